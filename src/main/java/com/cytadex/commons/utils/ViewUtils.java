/*
 * Thin wrappers around deprecated View and ViewTreeObserver calls, one setting a background
 * drawable and one removing a global layout listener. The deprecation warnings are suppressed here
 * so callers do not have to suppress them.
 */
package com.cytadex.commons.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

public class ViewUtils {

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable background) {
        view.setBackgroundDrawable(background);
    }

    @SuppressWarnings("deprecation")
    public static void removeGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
    }

}
