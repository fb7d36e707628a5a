/*
 * Static setters that put a DriverRequestFactory and a RideManager straight into a
 * PassengerRideDetailsActivity's fields, one per call. A repeated call overwrites the earlier
 * value.
 */
package com.cytadex.carpool.ridedetail;

import com.cytadex.carpool.ride.RideManager;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;

public final class PassengerRideDetailsInjector {

    public static void injectDriverRequestFactory(PassengerRideDetailsActivity activity, DriverRequestFactory carpoolRepository) {
        activity.carpoolRepository = carpoolRepository;
    }

    public static void injectRideManager(PassengerRideDetailsActivity activity, RideManager rideLoader) {
        activity.rideLoader = rideLoader;
    }
}
