/*
 * Gives RegistrationRideScheduleFragment its DriverRequestFactory by writing the package-visible
 * rideService field, which submitRideRequests uses to send the schedule requests.
 */
package com.cytadex.carpool.registration;

import com.cytadex.carpool.driver.requests.DriverRequestFactory;

public final class RegistrationRideScheduleFragmentInjector {

  public static void injectDriverRequestFactory(RegistrationRideScheduleFragment registrationRideScheduleFragment, DriverRequestFactory driverRequestFactory) {
    registrationRideScheduleFragment.rideService = driverRequestFactory;
  }
}
