/*
 * Base for classes whose annotated fields ButterKnife binds to an activity, dialog or view. Each
 * bind first releases the previous binding, so at most one is held at a time, and unbind may be
 * called any number of times.
 */
package com.cytadex.carpool.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class ButterKnifeBinder {
    private Unbinder unbinder = null;

    public final void bindToActivity(@NonNull Activity activity) {
        unbind();
        unbinder = ButterKnife.bind(this, activity);
    }

    public final void bindToDialog(@NonNull Dialog dialog) {
        unbind();
        unbinder = ButterKnife.bind(this, dialog);
    }

    public final void bindToView(@NonNull View view) {
        unbind();
        unbinder = ButterKnife.bind(this, view);
    }

    public final void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
