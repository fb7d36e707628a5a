/*
 * Provides static setters that assign SocialLoginFragment's two package-private dependencies, the
 * driver code manager and the request factory. It sits in the same package so that it can reach
 * those fields directly.
 */
package com.cytadex.carpool.registration;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.coupons.DriverCodeManager;

public final class SocialLoginFragmentInjector {
    public static void injectDriverCodeManager(SocialLoginFragment fragment, DriverCodeManager manager) {
        fragment.couponManager = manager;
    }

    public static void injectCarpoolRequestFactory(SocialLoginFragment fragment, CarpoolRequestFactory service) {
        fragment.socialRegistrationService = service;
    }
}
