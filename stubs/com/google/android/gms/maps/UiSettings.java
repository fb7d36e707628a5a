// Stand-in for Play Services Maps' UiSettings (not served on Maven Central): three of its on/off
// switches for the map's gestures and controls; the stand-in map draws no controls, so they change
// nothing.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
