// Stand-in for the Places SDK's Places (not served on Maven Central): the client it makes
// searches the places that a run or test registers with PlacesClient.register.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        // Both arguments go unused here, while the Places SDK keeps the key for its requests.
        initialized = true;
    }

    /**
     * Places must be initialized first.
     */
    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }
}
