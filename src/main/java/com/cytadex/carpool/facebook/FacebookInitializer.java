package com.cytadex.carpool.facebook;

import android.app.Application;

import com.facebook.FacebookSdk;

/**
 * Keeps Facebook SDK setup behind one static call.
 */
public class FacebookInitializer {
    public static void initialize(Application application) {
        FacebookSdk.setAutoLogAppEventsEnabled(false);
    }
}
