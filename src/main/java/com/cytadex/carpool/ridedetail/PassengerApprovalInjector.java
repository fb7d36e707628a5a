/*
 * Static setters that store a DriverRequestFactory and a UserContext straight into a
 * PassengerApprovalFragment's fields; each call overwrites whatever value the field held before.
 */
package com.cytadex.carpool.ridedetail;

import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;

public final class PassengerApprovalInjector {

    public static void injectDriverRequestFactory(PassengerApprovalFragment approval, DriverRequestFactory rideRequests) {
        approval.rideRequests = rideRequests;
    }

    public static void injectUserContext(PassengerApprovalFragment approval, UserContext driverSettings) {
        approval.driverSettings = driverSettings;
    }
}
