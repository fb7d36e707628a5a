/*
 * Static setters that write each injected object straight into a field of HomePageActivity, one
 * setter per dependency.
 */
package com.cytadex.carpool.home;

import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.ride.RideManager;

/**
 * Injection setters for the fields of HomePageActivity.
 */
public final class HomePageActivityInjector {

    public static void injectUserContext(HomePageActivity activity, UserContext userContext) {
        activity.userContext = userContext;
    }

    public static void injectRideManager(HomePageActivity activity, RideManager rideManager) {
        activity.rideManager = rideManager;
    }

    public static void injectDriverCodeManager(HomePageActivity activity, DriverCodeManager driverCodeManager) {
        // Stored in the activity's couponManager field.
        activity.couponManager = driverCodeManager;
    }
}
