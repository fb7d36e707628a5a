/*
 * Static setters that store dependencies directly into InitRideActivity's fields, one assignment
 * per method, with no null checks.
 */
package com.cytadex.carpool.ride;

import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.di.UserContext;

public final class InitRideActivityInjector {

    public static void injectDriverRequestFactory(InitRideActivity activity, DriverRequestFactory priceService) {
        activity.priceService = priceService;
    }

    /**
     * The UserContext argument lands in the field named rideManager, not in a field named after
     * its type.
     */
    public static void injectUserContext(InitRideActivity activity, UserContext rideManager) {
        activity.rideManager = rideManager;
    }
}
