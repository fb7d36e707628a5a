// Stand-in for Play Services Maps' BitmapDescriptor (not served on Maven Central): the image of a
// marker, kept as its resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
