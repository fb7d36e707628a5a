/*
 * Reads the basic identity fields from the user SharedPreferences: the user id, a metro id and a
 * phone number, each under a static PreferenceValue that UserContext.Editor also writes.
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.prefs.PreferenceValue;

/**
 * Most basic, static user information.
 */
public class UserInfo {

    @NonNull
    private final SharedPreferences prefs;

    static final PreferenceValue<String> userIdSetting = new PreferenceValue.StringPreference("user_id", null);
    /**
     * -1 marks an unset metro; getMetroId turns it into null rather than a ServerId.
     */
    static final PreferenceValue<Short> metroIdSetting = new PreferenceValue.ShortPreference("metro_id", (short) -1);
    static final PreferenceValue<String> phoneNumberSetting = new PreferenceValue.StringPreference("phone_number", null);

    public UserInfo(@NonNull SharedPreferences pref) {
        prefs = Preconditions.checkNotNull(pref, "userPrefs");
    }

    @Nullable
    public ServerId getMetroId() {
        // Example: a stored 12 gives new ServerId(12), while a missing key loads the -1 default
        // and yields null.
        short metroId = metroIdSetting.load(prefs);
        if (metroId == -1) {
            return null;
        }
        return new ServerId(metroId);
    }

    @Nullable
    public String getPhoneNumber() {
        return phoneNumberSetting.load(prefs);
    }

    @Nullable
    public String getUserId() {
        return userIdSetting.load(prefs);
    }

}
