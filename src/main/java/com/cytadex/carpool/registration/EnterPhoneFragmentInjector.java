/*
 * Assigns a UserContext to EnterPhoneFragment's registrationState field through a single static
 * helper.
 */
package com.cytadex.carpool.registration;

import com.cytadex.carpool.di.UserContext;

public final class EnterPhoneFragmentInjector {

  public static void injectUserContext(EnterPhoneFragment enterPhoneFragment, UserContext userContext) {
    enterPhoneFragment.registrationState = userContext;
  }
}
