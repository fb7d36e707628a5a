/*
 * Single static setter that stores the injected RideManager in RidesFragment's ridePresenter
 * field.
 */
package com.cytadex.carpool.home;

import com.cytadex.carpool.ride.RideManager;

/**
 * Injection setter for the RideManager that RidesFragment lists the rides from.
 */
public final class RidesFragmentInjector {

    public static void injectRideManager(RidesFragment fragment, RideManager rideManager) {
        fragment.ridePresenter = rideManager;
    }
}
