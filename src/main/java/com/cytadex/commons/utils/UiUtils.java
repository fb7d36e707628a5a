/*
 * Static helpers for views that share no state: dp to pixel conversion, typed view lookup in a
 * dialog, theme-resolved styled attributes, single-edge compound drawables, and visibility that
 * follows an image or is applied to a batch of views.
 */
package com.cytadex.commons.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;

public class UiUtils {

    /**
     * Declared in the same order as the array from getCompoundDrawables (left, top, right,
     * bottom), so ordinal() indexes that array directly.
     */
    public enum Edge {LEFT, TOP, RIGHT, BOTTOM}

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // For example, 15 dp at density 2.625 is 39.375, which rounds to 39 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Dialog dialog, int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return (T) dialog.findViewById(id);
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable,
                                                    int defStyleAttr, int defStyleRes) {
        // Resolving through the context's theme lets theme attributes and the default style apply;
        // the caller owns the returned TypedArray and must recycle it.
        return context.getTheme().obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }

    /**
     * Sets the drawable of one edge; the other edges keep theirs.
     */
    public static void setCompoundDrawable(TextView textView, Edge edge, Drawable drawable) {
        Drawable[] drawables = textView.getCompoundDrawables();
        drawables[edge.ordinal()] = drawable;
        // Intrinsic bounds are applied to every edge, so the unchanged drawables are also resized
        // to their intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Hides the view when there is no drawable.
     */
    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
        // GONE rather than INVISIBLE, so an empty image takes no layout space.
        imageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
    }

    public static void setViewsVisibility(int visibility, Collection<? extends View> views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
