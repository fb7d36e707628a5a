/*
 * Static helpers that give RegistrationActivity its UserContext and CarpoolRequestFactory by
 * writing its fields directly. Each call sets a different field, so the two calls can run in
 * either order.
 */
package com.cytadex.carpool.registration;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.UserContext;

public final class RegistrationActivityInjector {

  public static void injectUserContext(RegistrationActivity registrationActivity, UserContext userContext) {
    // The UserContext goes into userSession.
    registrationActivity.userSession = userContext;
  }

  public static void injectCarpoolRequestFactory(RegistrationActivity registrationActivity, CarpoolRequestFactory carpoolRequestFactory) {
    // The request factory lands in the registrationService field.
    registrationActivity.registrationService = carpoolRequestFactory;
  }
}
