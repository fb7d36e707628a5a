// Stand-in for Play Services Maps' StreetViewPanoramaLocation (not served on Maven Central): where
// a panorama stands.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLocation {

    public final LatLng position;

    public StreetViewPanoramaLocation(LatLng position) {
        this.position = position;
    }
}
