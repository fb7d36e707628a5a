/*
 * Static setters that write a DriverRequestFactory and a RideManager into RideDetailActivity's
 * fields. Each call replaces whatever that field held before.
 */
package com.cytadex.carpool.ridedetail;

import com.cytadex.carpool.ride.RideManager;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;

public final class RideDetailInjector {

    public static void injectDriverRequestFactory(RideDetailActivity activity, DriverRequestFactory rideActions) {
        activity.rideActions = rideActions;
    }

    public static void injectRideManager(RideDetailActivity activity, RideManager rideManager) {
        activity.rideManager = rideManager;
    }
}
