package com.cytadex.carpool.facebook;

import android.app.Application;

import com.facebook.FacebookSdk;

/**
 * Keeps Facebook SDK setup behind one static call.
 */
public class FacebookInitializer {
    public static void initialize(Application application) {
        // The SDK's own init provider is not merged into this app's manifest, so the SDK is
        // initialized here, with the app id from the manifest.
        FacebookSdk.sdkInitialize(application);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
    }
}
