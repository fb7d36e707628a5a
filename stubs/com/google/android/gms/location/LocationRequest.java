// Stand-in for Play Services location's LocationRequest (not served on Maven Central).
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int priority = 102;
    int numUpdates = Integer.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        // No check in this stub; Play Services throws IllegalArgumentException for a count of zero
        // or less.
        this.numUpdates = numUpdates;
        return this;
    }
}
