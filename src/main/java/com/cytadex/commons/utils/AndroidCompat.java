/*
 * Wraps Android calls whose form depends on the running API level. Each method compares
 * Build.VERSION.SDK_INT with a threshold, calling the newer method when the device is new enough
 * and the older one otherwise, which is why the class suppresses the NewApi lint check.
 */
package com.cytadex.commons.utils;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;

import java.util.Locale;

@SuppressLint("NewApi")
public class AndroidCompat {

    @NonNull
    public static Locale getLocale(@NonNull Configuration conf) {
        // On API 24 and above this takes the first entry of the configuration's locale list; below
        // that it reads the older single locale field.
        return isApiLevelAtLeast(24) ? conf.getLocales().get(0) : conf.locale;
    }

    public static boolean isApiLevelAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public static void pullEdge(final EdgeEffect edgeEffect, final float deltaDistance, final float displacement) {
        if (AndroidCompat.isApiLevelAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            edgeEffect.onPull(deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance);
        }
    }
}
