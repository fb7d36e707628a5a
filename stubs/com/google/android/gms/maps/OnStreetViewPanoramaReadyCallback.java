// Stand-in for Play Services Maps' OnStreetViewPanoramaReadyCallback (not served on Maven
// Central).
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
