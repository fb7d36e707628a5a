/*
 * Reads the user's profile from the user SharedPreferences: first and last name, rating, image
 * URL, status, company name and email, and a multiple-pickup flag. Each sits under a key held by a
 * static PreferenceValue that UserContext.Editor also writes. Getters load on every call, so they
 * reflect the last applied edit. getFullName and isIncomplete derive their results from the stored
 * strings.
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.prefs.PreferenceValue;

public class ProfileInfo {

    @NonNull
    private final SharedPreferences prefs;

    static final PreferenceValue<String> firstNameSetting = new PreferenceValue.StringPreference("profile_first_name", null);
    static final PreferenceValue<String> lastNameSetting = new PreferenceValue.StringPreference("profile_last_name", null);
    /**
     * Reads 0 when no rating has been stored; Editor.setRating passes values through checkInRange
     * with bounds 0 and 5 before writing.
     */
    static final PreferenceValue<Float> ratingSetting = new PreferenceValue.FloatPreference("profile_rating", 0F);
    static final PreferenceValue<String> imageUrlSetting = new PreferenceValue.StringPreference("profile_image_url", null);
    static final PreferenceValue<String> statusSetting = new PreferenceValue.StringPreference("profile_status", null);
    static final PreferenceValue<String> companyNameSetting = new PreferenceValue.StringPreference("company_name", null);
    static final PreferenceValue<String> companyEmailSetting = new PreferenceValue.StringPreference("company_email", null);
    /**
     * Reads true when unset; Editor.setAllowMultiplePickupPoints writes it.
     */
    static final PreferenceValue<Boolean> allowMultiplePickupPointsSetting = new PreferenceValue.BooleanPreference("allow_multiple_pickup_points", true);

    public ProfileInfo(@NonNull SharedPreferences pref) {
        prefs = Preconditions.checkNotNull(pref, "userPrefs");
    }

    @Nullable
    public String getCompanyEmail() {
        return companyEmailSetting.load(prefs);
    }

    @Nullable
    public String getCompanyName() {
        return companyNameSetting.load(prefs);
    }

    @Nullable
    public String getFirstName() {
        return firstNameSetting.load(prefs);
    }

    @Nullable
    public String getImageUrl() {
        return imageUrlSetting.load(prefs);
    }

    @Nullable
    public String getLastName() {
        return lastNameSetting.load(prefs);
    }

    @Nullable
    public String getFullName() {
        String firstName = getFirstName();
        String lastName = getLastName();
        // Empty or missing parts are dropped: first "A" with last null gives "A", and both set
        // gives "A B". If the first name is empty, the last name is returned as is, even when it
        // is also null or empty.
        if (StringUtils.isEmpty(firstName)) {
            return lastName;
        } else if (StringUtils.isEmpty(lastName)) {
            return firstName;
        } else {
            return firstName + " " + lastName;
        }
    }

    /**
     * @return  float in the range [0-5]
     */
    public float getRating() {
        return ratingSetting.load(prefs);
    }

    @Nullable
    public String getStatus() {
        return statusSetting.load(prefs);
    }

    /**
     * @return true when the status is missing
     */
    public boolean isIncomplete() {
        return StringUtils.isEmpty(getStatus());
    }

}
