/*
 * A single static setter that writes a DriverRequestFactory into a PassengerConfirmationFragment's
 * field, replacing any earlier value.
 */
package com.cytadex.carpool.ridedetail;

import com.cytadex.carpool.driver.requests.DriverRequestFactory;

public final class PassengerConfirmationInjector {

    public static void injectDriverRequestFactory(PassengerConfirmationFragment requestConfirm, DriverRequestFactory rideRequests) {
        requestConfirm.rideRequests = rideRequests;
    }
}
