/*
 * Returns the primary locale of a context's current resource configuration, leaving the API-level
 * branching to AndroidCompat.getLocale.
 */
package com.cytadex.commons.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LocaleUtils {

    @NonNull
    public static Locale getLocale(@NonNull Context context) {
        return AndroidCompat.getLocale(context.getResources().getConfiguration());
    }
}
