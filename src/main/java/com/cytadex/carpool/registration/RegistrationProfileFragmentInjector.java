/*
 * Gives RegistrationProfileFragment its CarpoolRequestFactory by assigning it to the
 * registrationService field in one static call.
 */
package com.cytadex.carpool.registration;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;

public final class RegistrationProfileFragmentInjector {

  public static void injectCarpoolRequestFactory(RegistrationProfileFragment registrationProfileFragment, CarpoolRequestFactory carpoolRequestFactory) {
    registrationProfileFragment.registrationService = carpoolRequestFactory;
  }
}
