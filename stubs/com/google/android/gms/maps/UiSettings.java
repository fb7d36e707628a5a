// Stand-in for Play Services Maps' UiSettings (not served on Maven Central). a, b and c are the
// names the callers use for three of its on/off switches for the map's controls; the stand-in map
// draws no controls, so they change nothing.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }
}
