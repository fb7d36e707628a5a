/*
 * Static setter that stores the supplied UserContext in SetPriceActivity's carpoolManager field.
 */
package com.cytadex.carpool.ride;

import com.cytadex.carpool.di.UserContext;

public final class SetPriceActivityInjector {

    public static void injectUserContext(SetPriceActivity activity, UserContext carpoolManager) {
        activity.carpoolManager = carpoolManager;
    }
}
