/*
 * Static setters that store the injected UserContext and RideManager in SplashScreenActivity's
 * accountManager and ridePresenter fields.
 */
package com.cytadex.carpool.home;

import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.ride.RideManager;

/**
 * Injection setters for the fields of SplashScreenActivity.
 */
public final class SplashScreenActivityInjector {

    public static void injectUserContext(SplashScreenActivity activity, UserContext userContext) {
        activity.accountManager = userContext;
    }

    public static void injectRideManager(SplashScreenActivity activity, RideManager rideManager) {
        activity.ridePresenter = rideManager;
    }
}
