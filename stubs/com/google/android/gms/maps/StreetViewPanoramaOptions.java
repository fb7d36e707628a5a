// Stand-in for Play Services Maps' StreetViewPanoramaOptions (not served on Maven Central): the
// position and panorama camera are kept; the user-navigation switch is not, as the stand-in
// panorama, drawing nothing, does not need it.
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

    public StreetViewPanoramaOptions panoramaCamera(StreetViewPanoramaCamera camera) {
        this.camera = camera;
        return this;
    }

    public StreetViewPanoramaOptions userNavigationEnabled(boolean enabled) {
        return this;
    }
}
