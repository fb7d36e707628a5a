// Stand-in for Play Services Maps' StreetViewPanoramaOptions (not served on Maven Central). L0 is
// the name the callers use for panoramaCamera, N0 for a street-names / navigation switch that the
// stand-in panorama, drawing nothing, does not need.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaOptions {

    LatLng position;
    StreetViewPanoramaCamera camera;

    public StreetViewPanoramaOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public StreetViewPanoramaOptions L0(StreetViewPanoramaCamera camera) {
        this.camera = camera;
        return this;
    }

    public StreetViewPanoramaOptions N0(boolean enabled) {
        return this;
    }
}
