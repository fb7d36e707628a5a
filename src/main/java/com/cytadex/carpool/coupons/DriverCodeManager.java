/*
 * Keeps a driver's referral code and coupon progress in SharedPreferences and sends the coupon
 * request through the injected CarpoolRequestFactory. A code arrives through setDriverCodeFromMap,
 * and requestCouponIfNeeded or requestCoupon sends it. The wrapped listener marks the code
 * completed and stores the price only for a REFERRAL reply, then passes every callback on to the
 * caller's listener. At most one request is tracked in pendingRequest: a new request or
 * cancelPendingRequest cancels it, and onFinish clears it.
 */
package com.cytadex.carpool.coupons;

import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.commons.io.serialization.SerializationUtils;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.async.Cancellable;
import com.cytadex.commons.utils.prefs.PreferenceValue;

import java.util.Map;

public class DriverCodeManager {

    /**
     * These preference keys are static and shared by every instance; the code defaults to an empty
     * string, which is treated as no code.
     */
    private static PreferenceValue<String> driverCodePrefsKey = new PreferenceValue.StringPreference("cytadex_driver_code_prefs_name", "");
    private static PreferenceValue<Boolean> driverCodeCompletedPrefsKey = new PreferenceValue.BooleanPreference("cytadex_driver_code_completed_prefs_name", false);
    private static PreferenceValue<Boolean> referralCodeSeenPrefsKey = new PreferenceValue.BooleanPreference("referral_code_seen_prefs_name", false);

    /**
     * In-memory copy of the referral price; null means it has not yet been read from the file.
     */
    private PriceInfo referralPriceInfo;

    private SharedPreferences preferences;
    private CarpoolRequestFactory couponService;
    private Cancellable pendingRequest = null;

    public DriverCodeManager(SharedPreferences preferences, CarpoolRequestFactory couponService) {
        this.preferences = preferences;
        this.couponService = couponService;
    }

    private boolean hasDriverCode() {
        return !StringUtils.isEmpty(driverCodePrefsKey.load(preferences));
    }

    private boolean isReferralCodeSeen() {
        return referralCodeSeenPrefsKey.load(preferences);
    }

    /**
     * Writes to the same file name that getReferralPriceInfo reads, and updates the cache first so
     * that later reads in this process skip the file.
     */
    private void saveReferralPriceInfo(PriceInfo priceInfo) {
        referralPriceInfo = priceInfo;
        SerializationUtils.write(CarpoolApplication.getInstance(), "driver_referral_coupon_file_name", priceInfo, PriceInfo.serializer);
    }

    public void markReferralCodeSeen() {
        referralCodeSeenPrefsKey.save(preferences, true);
    }

    public String getDriverCode() {
        return driverCodePrefsKey.load(preferences);
    }

    public PriceInfo getReferralPriceInfo() {
        // The file is read only while the cache is null, so a read that yields null is retried on
        // the next call.
        if (referralPriceInfo == null) {
            referralPriceInfo = SerializationUtils.read(CarpoolApplication.getInstance(), "driver_referral_coupon_file_name", PriceInfo.deserializer);
        }
        return referralPriceInfo;
    }

    public boolean isDriverCodeCompleted() {
        // Both the completed flag and a non-empty code are needed, so a completed flag left with
        // an empty code reads as not completed.
        return driverCodeCompletedPrefsKey.load(preferences) && !StringUtils.isEmpty(driverCodePrefsKey.load(preferences));
    }

    public void setDriverCodeFromMap( Map<String, Object> keyValueData) {
        // Missing, non-String or empty values are ignored, so a code that is already stored is
        // never cleared from here.
        Object codeObj = keyValueData.get("cytadex_driver_code");

        if (codeObj instanceof String) {
            String code = (String) codeObj;
            if (!StringUtils.isEmpty(code)) {
                driverCodePrefsKey.save(preferences, code);
            }
        }
    }

    /**
     * Request coupon with code from prefs.
     *
     * @return true when a coupon request was sent, false otherwise
     */
    public boolean requestCouponIfNeeded(RequestListener<AssignCouponRequest, AssignCouponResponse> listener) {
        String code = driverCodePrefsKey.load(preferences);
        if (StringUtils.isEmpty(code))
            return false;

        // Once a REFERRAL reply has marked the code completed, no further request is sent for it.
        if (!driverCodeCompletedPrefsKey.load(preferences)) {
            requestCoupon(code, listener);
            return true;
        } else
            return false;
    }

    /**
     * Performs coupon request. Cancels pending request.
     * @param code driver referral code
     * @param listener invoked when request is completed
     */
    public void requestCoupon(String code, RequestListener<AssignCouponRequest, AssignCouponResponse> listener) {
        // Cancelling the earlier request first keeps only one request tracked.
        if (pendingRequest != null)
            pendingRequest.cancel(true);

        pendingRequest = couponService.requestCoupon(code, new RequestListener<AssignCouponRequest, AssignCouponResponse>() {
            @Override
            public void onResponse(AssignCouponRequest request, AssignCouponResponse response) {
                CouponType type = response.getCouponType();
                PriceInfo priceInfo = response.getCouponPrice();

                // Only a REFERRAL reply marks the code completed and saves it. A SOCIAL reply
                // leaves the prefs unchanged, so requestCouponIfNeeded sends the code again later.
                // A null price is only logged to Crashlytics, and the code is still marked
                // completed.
                if (type.equals(CouponType.REFERRAL)) {
                    if (priceInfo != null) {
                        saveReferralPriceInfo(priceInfo);
                    } else {
                        FirebaseCrashlytics.getInstance().log("success received coupon code but price info is null");
                    }

                    driverCodeCompletedPrefsKey.save(preferences, true);
                    driverCodePrefsKey.save(preferences, code);
                }

                if (listener != null)
                    listener.onResponse(request, response);
            }

            @Override
            public void onError(AssignCouponRequest request, VolleyError exception) {
                if (listener != null)
                    listener.onError(request, exception);
            }

            @Override
            public void onFinish(AssignCouponRequest request) {
                // Once the request has finished it is no longer tracked, so cancelPendingRequest
                // can no longer cancel it.
                pendingRequest = null;
                if (listener != null)
                    listener.onFinish(request);
            }
        });
    }

    /**
     * Cancels pending request in case one has been sent.
     *
     * @return true if a request was cancelled, or if a driver code is stored and the referral code was not seen yet
     */
    public boolean cancelPendingRequest() {
        // When a request is pending, it is cancelled and the method returns true. Otherwise the
        // result says whether a code is stored and markReferralCodeSeen has not yet been called.
        if (pendingRequest != null) {
            pendingRequest.cancel(true);
            pendingRequest = null;
            return true;
        } else
            return hasDriverCode() && !isReferralCodeSeen();
    }
}
