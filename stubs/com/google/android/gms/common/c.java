// Stand-in for Play Services' GoogleApiAvailabilityLight (not served on Maven Central), under the
// name the callers use: p() is getInstance(), h(Context) is isGooglePlayServicesAvailable(Context).
// The stand-ins in stubs/ are always there, so services are always available.
package com.google.android.gms.common;

import android.content.Context;

public class c {

    private static final c INSTANCE = new c();

    public static c p() {
        return INSTANCE;
    }

    public int h(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
