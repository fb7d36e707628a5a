/*
 * Creates a Snackbar with Snackbar.make, then gives it the app's blue_light background resource
 * and white action text resolved from the anchor view's context; the caller must still call show.
 */
package com.cytadex.carpool.util;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.R;

public class SnackbarUtils {

    public static Snackbar makeSnackbar(View view, CharSequence text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        snackbar.getView()
                .setBackgroundResource(R.color.blue_light);

        snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.white));

        return snackbar;
    }
}
