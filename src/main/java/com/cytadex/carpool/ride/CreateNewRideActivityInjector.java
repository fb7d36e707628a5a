/*
 * Copies the supplied RideManager into the activity's rideRepository field, and does nothing else.
 */
package com.cytadex.carpool.ride;

public final class CreateNewRideActivityInjector {

    public static void injectRideManager(CreateNewRideActivity activity, RideManager rideManager) {
        activity.rideRepository = rideManager;
    }
}
