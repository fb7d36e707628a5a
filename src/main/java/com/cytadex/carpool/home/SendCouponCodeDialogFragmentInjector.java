/*
 * Single static setter that stores the injected DriverCodeManager in
 * SendCouponCodeDialogFragment's couponManager field, which the dialog uses to send codes.
 */
package com.cytadex.carpool.home;

import com.cytadex.carpool.coupons.DriverCodeManager;

/**
 * Injection setter for the field of SendCouponCodeDialogFragment.
 */
public final class SendCouponCodeDialogFragmentInjector {

    public static void injectDriverCodeManager(SendCouponCodeDialogFragment dialogFragment, DriverCodeManager driverCodeManager) {
        dialogFragment.couponManager = driverCodeManager;
    }
}
