package com.cytadex.carpool.home;

import com.cytadex.carpool.coupons.DriverCodeManager;

/**
 * A helper class for the {@link com.cytadex.carpool.home.ConfirmedReferralCodeDialogFragment ConfirmedReferralCodeDialogFragment}.<br />
 * Used to inject a driver code manager into the ConfirmedReferralCodeDialogFragment.
 */
final public class ConfirmedReferralCodeDialogHelper {
	/**
	 * Sets a given {@link com.cytadex.carpool.coupons.DriverCodeManager DriverCodeManager} to a given {@link
	 * com.cytadex.carpool.home.ConfirmedReferralCodeDialogFragment ConfirmedReferralCodeDialogFragment}.
	 *
	 * @param dialogFragment The {@code ConfirmedReferralCodeDialogFragment} to manipulate.
	 * @param codeManager The {@code DriverCodeManager} to set.
	 */
	public static void injectDriverCodeManager(ConfirmedReferralCodeDialogFragment dialogFragment, DriverCodeManager codeManager) {
		// Overwrites any manager already set on the fragment; a null codeManager is stored as is.
		dialogFragment.couponManager = codeManager;
	}
}
