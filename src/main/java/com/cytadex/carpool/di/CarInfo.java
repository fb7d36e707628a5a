/*
 * Gives read access to the car details kept in the user SharedPreferences: licence plate, model,
 * colour name and seat count, each under its own key held by a static PreferenceValue.
 * UserContext.Editor writes through the same static settings, so reads here see whatever the
 * editor last applied. isIncomplete combines three of the string getters.
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.prefs.PreferenceValue;

public class CarInfo {

    @NonNull
    private final SharedPreferences prefs;

    static final PreferenceValue<String> licencePlateSetting = new PreferenceValue.StringPreference("car_licence_plate", null);
    static final PreferenceValue<String> modelSetting = new PreferenceValue.StringPreference("car_model", null);
    static final PreferenceValue<String> colorNameSetting = new PreferenceValue.StringPreference("car_color_name", null);
    static final PreferenceValue<String> imageUrlSetting = new PreferenceValue.StringPreference("car_image_url", null);
    /**
     * -1 is the value read when no seat count has been stored; Editor.setNumOfSeats passes counts
     * through Preconditions.checkNonNegative before writing.
     */
    static final PreferenceValue<Integer> numOfSeatsSetting = new PreferenceValue.IntPreference("car_num_of_seats", -1);

    public CarInfo(@NonNull SharedPreferences pref) {
        prefs = pref;
    }

    @Nullable
    public String getColorName() {
        return colorNameSetting.load(prefs);
    }

    @Nullable
    public String getLicencePlate() {
        return licencePlateSetting.load(prefs);
    }

    @Nullable
    public String getModel() {
        return modelSetting.load(prefs);
    }

    public int getNumOfSeats() {
        return numOfSeatsSetting.load(prefs);
    }

    /**
     * @return true when the model, the colour name or the licence plate is missing
     */
    public boolean isIncomplete() {
        return StringUtils.isEmpty(getModel()) ||
                StringUtils.isEmpty(getColorName()) ||
                StringUtils.isEmpty(getLicencePlate());
    }

}
