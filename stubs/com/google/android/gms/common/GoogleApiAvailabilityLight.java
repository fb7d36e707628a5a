// Stand-in for Play Services' GoogleApiAvailabilityLight (not served on Maven Central). The
// stand-ins in stubs/ are always there, so services are always available.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Always SUCCESS in this stub; Play Services checks the services installed on the device.
 */
public class GoogleApiAvailabilityLight {

    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
