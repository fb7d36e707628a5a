/*
 * Reads the driver's ride-confirmation settings from the user SharedPreferences: an auto-confirm
 * flag, a confirmation status stored as an int, and three rate figures. UserContext.Editor writes
 * the same static keys, one at a time or in bulk through setDriverConfirmationSettings.
 * hasUnsetRates reports whether any of the three rate figures still holds its -1 default.
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.prefs.PreferenceValue;

public class DriverConfirmationInfo {

    @NonNull
    private final SharedPreferences prefs;

    static final PreferenceValue<Boolean> allowAutoConfirmSetting = new PreferenceValue.BooleanPreference("allow_auto_confirm", false);
    static final PreferenceValue<Integer> approvalRateSetting = new PreferenceValue.IntPreference("ride_approval_rate", -1);
    static final PreferenceValue<Integer> responseRateSetting = new PreferenceValue.IntPreference("ride_response_rate", -1);
    static final PreferenceValue<Integer> responseTimeSetting = new PreferenceValue.IntPreference("ride_response_time", -1);
    /**
     * Holds an int that Editor.setDriverConfirmationSettings fills with an enum ordinal; reads 0
     * when nothing was stored.
     */
    static final PreferenceValue<Integer> confirmationStatusSetting = new PreferenceValue.IntPreference("ride_confirmation_status", 0);

    public DriverConfirmationInfo(@NonNull SharedPreferences pref) {
        prefs = Preconditions.checkNotNull(pref, "thePrefs");
    }

    public int getConfirmationStatus() {
        return confirmationStatusSetting.load(prefs);
    }

    public int getApprovalRate() {
        return approvalRateSetting.load(prefs);
    }

    public int getResponseRate() {
        return responseRateSetting.load(prefs);
    }

    public int getResponseTime() {
        return responseTimeSetting.load(prefs);
    }

    public boolean isAutoConfirmAllowed() {
        return allowAutoConfirmSetting.load(prefs);
    }

    /**
     * Example: approval 80, response 90 and time -1 give true, since one unset figure is enough.
     */
    public boolean hasUnsetRates() {
        return getApprovalRate() == -1 || getResponseRate() == -1 || getResponseTime() == -1;
    }

}
