/*
 * Helpers for right-to-left layouts that mirror child and rectangle coordinates horizontally when
 * a view is RTL and set a TextView's compound drawables. Left and right drawable setters map the
 * LEFT and RIGHT edges to the start and end slots, so the icon follows the reading direction on
 * API 17 and above. The two isRtl overloads read the direction from different sources: the Context
 * one reads the resource configuration, and the View one reads the view's resolved layout
 * direction.
 */
package com.cytadex.commons.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class LayoutDirection {
    public static boolean isLtr(Context context) {
        return !isRtl(context);
    }

    public static boolean isLtr(View view) {
        return !isRtl(view);
    }

    @SuppressLint("NewApi")
    public static boolean isRtl(Context context) {
        // Below API 17 this always reports LTR, because the configuration's layout direction is
        // only read once the level check passes.
        return AndroidCompat.isApiLevelAtLeast(17) && (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    }

    @SuppressLint("InlinedApi")
    public static boolean isRtl(View view) {
        // Reads the direction through ViewCompat, so this overload needs no explicit API check.
        return androidx.core.view.ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Coordinates are given as if the layout were LTR. In RTL the box is reflected across the
     * container while keeping its width: with containerWidth 100, left 10 and right 30, the view
     * is laid out at left 70 and right 90. Top and bottom are never changed.
     */
    public static void layoutChild(View container, int containerWidth, View view, int unmirroredLeft, int unmirroredTop, int unmirroredRight, int unmirroredBottom) {
        int left;
        int right;
        if (isRtl(container)) {
            right = containerWidth - unmirroredLeft;
            left = right - (unmirroredRight - unmirroredLeft);
        } else {
            left = unmirroredLeft;
            right = unmirroredRight;
        }
        view.layout(left, unmirroredTop, right, unmirroredBottom);
    }

    public static Rect computeRtlRect(View view, int containerWidth, Rect outRect, int unmirroredLeft, int unmirroredTop, int unmirroredRight, int unmirroredBottom) {
        // A caller may pass a Rect to reuse; a null gets a fresh one, and either way the filled
        // Rect is returned.
        if (outRect == null) {
            outRect = new Rect();
        }
        outRect.set(unmirroredLeft, unmirroredTop, unmirroredRight, unmirroredBottom);
        if (isRtl(view)) {
            // Applies the same mirroring as layoutChild, but it tests the given view's direction
            // rather than a container's.
            outRect.right = containerWidth - unmirroredLeft;
            outRect.left = outRect.right - (unmirroredRight - unmirroredLeft);
        }
        return outRect;
    }

    public static void setCompoundDrawable(TextView textView, UiUtils.Edge edge, Drawable drawable) {
        // On API 17 and above, the relative start and end slots are used, so LEFT and RIGHT swap
        // sides on screen in RTL.
        if (AndroidCompat.isApiLevelAtLeast(17)) {
            applyCompoundDrawable(textView, edge, drawable);
        } else {
            UiUtils.setCompoundDrawable(textView, edge, drawable);
        }
    }

    public static void setRightDrawableResource(TextView textView, int right) {
        Drawable drawable;
        // A resource id of 0 clears the right drawable instead of looking up a resource.
        if (right == 0) {
            drawable = null;
        } else {
            drawable = ContextCompat.getDrawable(textView.getContext(), right);
        }
        setRightDrawable(textView, drawable);
    }

    public static void setRightDrawable(TextView textView, Drawable right) {
        setCompoundDrawable(textView, UiUtils.Edge.RIGHT, right);
    }

    @TargetApi(17)
    private static void applyCompoundDrawable(TextView textView, UiUtils.Edge edge, Drawable drawable) {
        // The current drawables are read first so that only the chosen edge changes. The array
        // order is start, top, end, bottom.
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        Drawable drawableStart = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableEnd = drawables[2];
        Drawable drawableBottom = drawables[3];
        switch (edge) {
            case LEFT:
                drawableStart = drawable;
                break;
            case TOP:
                drawableTop = drawable;
                break;
            case RIGHT:
                drawableEnd = drawable;
                break;
            case BOTTOM:
                drawableBottom = drawable;
                break;
        }
        // Each drawable gets bounds from its intrinsic size, so callers need not set bounds
        // beforehand.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom);
    }

    public static void setLeftDrawableResource(TextView textView, int left) {
        Drawable drawable;
        // A resource id of 0 clears the left drawable.
        if (left == 0) {
            drawable = null;
        } else {
            drawable = ContextCompat.getDrawable(textView.getContext(), left);
        }
        setLeftDrawable(textView, drawable);
    }

    public static void setLeftDrawable(TextView textView, Drawable left) {
        setCompoundDrawable(textView, UiUtils.Edge.LEFT, left);
    }
}
