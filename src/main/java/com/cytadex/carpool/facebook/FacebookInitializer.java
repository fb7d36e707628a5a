package com.cytadex.carpool.facebook;

import android.app.Application;

import com.facebook.g_2;

/**
 * Keeps Facebook SDK setup behind one static call.
 */
public class FacebookInitializer {
    public static void initialize(Application application) {
        g_2.F(false);
    }
}
