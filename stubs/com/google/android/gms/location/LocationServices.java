// Stand-in for Play Services location's LocationServices (not served on Maven Central): the fused
// location API, handing on to Android's LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
