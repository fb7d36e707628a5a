/*
 * Static helpers that set PhoneValidationFragment's dependencies by direct field assignment, one
 * field per method, with no checks on the values passed in.
 */
package com.cytadex.carpool.registration;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.coupons.DriverCodeManager;

public final class PhoneValidationFragmentInjector {

  /**
   * The DriverCodeManager lands in the couponManager field.
   */
  public static void injectDriverCodeManager(PhoneValidationFragment phoneValidationFragment, DriverCodeManager driverCodeManager) {
    phoneValidationFragment.couponManager = driverCodeManager;
  }

  public static void injectCarpoolRequestFactory(PhoneValidationFragment phoneValidationFragment, CarpoolRequestFactory carpoolRequestFactory) {
    // The CarpoolRequestFactory goes into verificationService.
    phoneValidationFragment.verificationService = carpoolRequestFactory;
  }
}
