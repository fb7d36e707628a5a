// Stand-in for the Places SDK's Place (not served on Maven Central): a place a run or test
// registers with PlacesClient.register.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Every getter returns what the constructor was given, whatever fields were asked for, where the
 * Places SDK gives null for fields not requested.
 */
public final class Place {

    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG, VIEWPORT, TYPES
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final LatLngBounds viewport;

    /**
     * The viewport may be null.
     */
    public Place(String id, String name, String address, LatLng latLng, LatLngBounds viewport) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.viewport = viewport;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public LatLngBounds getViewport() {
        return viewport;
    }
}
