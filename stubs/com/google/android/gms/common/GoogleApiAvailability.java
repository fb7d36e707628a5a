// Stand-in for Play Services' GoogleApiAvailability (not served on Maven Central), which takes
// isGooglePlayServicesAvailable from GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Missing (1), out of date (2), disabled (3) and invalid (9) services are the ones a user can
     * mend.
     */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /**
     * No notification: isGooglePlayServicesAvailable() never reports an error here.
     */
    public void showErrorNotification(Context context, int errorCode) {
    }
}
