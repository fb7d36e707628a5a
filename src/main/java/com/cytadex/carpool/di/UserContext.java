/*
 * Bundles the user-data wrappers with the Context and the shared "user" preferences. Readers get
 * the wrapper objects through getters, and those wrappers load fresh values on each call. Writers
 * call edit() for an Editor and chain setters that stage values on a SharedPreferences.Editor
 * under the wrappers' own static keys. apply() then writes the staged values and broadcasts a
 * local intent. Receivers registered through registerReceiver hear that intent, and each
 * registration lasts until a matching unregisterReceiver.
 */
package com.cytadex.carpool.di;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.carpool.MVConfirmationRate;
import com.telmezo.cytadex.protocol.carpool.MVDriverConfirmationSettings;

public class UserContext {

    /**
     * Used to reach LocalBroadcastManager, here and in each Editor created by edit().
     */
    @NonNull
    private final Context context;

    /**
     * The same file the wrappers read; edit() opens editors on it.
     */
    @NonNull
    private final SharedPreferences prefs;

    @NonNull
    private final UserInfo userInfo;

    @NonNull
    private final ProfileInfo profileInfo;

    @NonNull
    private final CarInfo carInfo;

    @NonNull
    private final BankAccountPrefs bankAccountInfo;

    @NonNull
    private final DriverConfirmationInfo driverConfirmationInfo;

    /**
     * Every argument is passed through checkNotNull before it is stored.
     */
    public UserContext(@NonNull Context context,
                       @NonNull SharedPreferences prefs,
                       @NonNull UserInfo userInfo,
                       @NonNull ProfileInfo profileInfo,
                       @NonNull CarInfo carInfo,
                       @NonNull BankAccountPrefs bankAccountInfo,
                       @NonNull DriverConfirmationInfo driverConfirmationInfo) {
        this.context = Preconditions.checkNotNull(context, "context");
        this.prefs = Preconditions.checkNotNull(prefs, "userPrefs");
        this.userInfo = Preconditions.checkNotNull(userInfo, "userInfo");
        this.profileInfo = Preconditions.checkNotNull(profileInfo, "profileInfo");
        this.carInfo = Preconditions.checkNotNull(carInfo, "carInfo");
        this.bankAccountInfo = Preconditions.checkNotNull(bankAccountInfo, "bankAccountInfo");
        this.driverConfirmationInfo = Preconditions.checkNotNull(driverConfirmationInfo, "driverConfirmationInfo");
    }

    /**
     * Each call returns a new Editor with its own staging area; values set on one editor are not
     * visible to other editors or to the getters until its apply() runs.
     */
    @NonNull
    public Editor edit() {
        return new Editor(context, prefs);
    }

    /**
     * Only a null id, the default of UserInfo.userIdSetting, counts as logged out.
     */
    public boolean isLoggedIn() {
        return userInfo.getUserId() != null;
    }

    @NonNull
    public BankAccountPrefs getBankAccountInfo() {
        return bankAccountInfo;
    }

    @NonNull
    public CarInfo getCarInfo() {
        return carInfo;
    }

    @NonNull
    public DriverConfirmationInfo getDriverConfirmationInfo() {
        return driverConfirmationInfo;
    }

    @NonNull
    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    @NonNull
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The filter uses the same action string that Editor.apply broadcasts; the receiver stays
     * registered until unregisterReceiver is called with the same instance.
     */
    public void registerReceiver(@NonNull BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(Preconditions.checkNotNull(receiver, "receiver"),
                new IntentFilter("com.cytadex.carpool.user.user_context"));
    }

    public void unregisterReceiver(@NonNull BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(Preconditions.checkNotNull(receiver, "receiver"));
    }

    /**
     * Setters return this so calls can be chained, as in
     * edit().setFirstName(a).setLastName(b).apply(); staged values reach neither the preferences
     * nor the receivers before apply().
     */
    public static class Editor {

        @NonNull
        private final SharedPreferences.Editor editor;

        @NonNull
        private final Context context;

        /**
         * Set by every setter through markChanged and never cleared, so a second apply() on the
         * same editor writes and broadcasts again.
         */
        private boolean changed = false;

        public Editor(@NonNull Context context,
                      @NonNull SharedPreferences prefs) {
            this.context = Preconditions.checkNotNull(context, "context");
            editor = Preconditions.checkNotNull(prefs, "userPrefs").edit();
        }

        @NonNull
        private Editor markChanged() {
            changed = true;
            return this;
        }

        public void apply() {
            // With no setter called, apply() neither writes nor broadcasts, so an empty edit does
            // not wake receivers.
            if (!changed) {
                return;
            }

            // SharedPreferences.Editor.apply updates memory before returning, so receivers that
            // reload through the wrappers see the new values even while the disk write is still
            // pending.
            editor.apply();
            // Let registered receivers know that the user context changed
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.cytadex.carpool.user.user_context"));
        }

        @NonNull
        public Editor setAllowAutoConfirm(boolean allowAutoConfirm) {
            DriverConfirmationInfo.allowAutoConfirmSetting.write(editor, allowAutoConfirm);
            return markChanged();
        }

        @NonNull
        public Editor setAllowMultiplePickupPoints(boolean allowMultiplePickupPoints) {
            ProfileInfo.allowMultiplePickupPointsSetting.write(editor, allowMultiplePickupPoints);
            return markChanged();
        }

        @NonNull
        public Editor setRideApprovalRate(int approvalRate) {
            DriverConfirmationInfo.approvalRateSetting.write(editor, approvalRate);
            return markChanged();
        }

        @NonNull
        public Editor setCarColorName(@Nullable String carColorName) {
            CarInfo.colorNameSetting.write(editor, carColorName);
            return markChanged();
        }

        @NonNull
        public Editor setCarImageUrl(@Nullable String carImageUrl) {
            CarInfo.imageUrlSetting.write(editor, carImageUrl);
            return markChanged();
        }

        @NonNull
        public Editor setCarModel(@Nullable String carModel) {
            CarInfo.modelSetting.write(editor, carModel);
            return markChanged();
        }

        @NonNull
        public Editor setNumOfSeats(int numOfSeats) {
            // The count passes through Preconditions.checkNonNegative before it is stored.
            CarInfo.numOfSeatsSetting.write(editor, Preconditions.checkNonNegative(numOfSeats, "numOfSeats"));
            return markChanged();
        }

        @NonNull
        public Editor setCarLicencePlate(@Nullable String carLicencePlate) {
            CarInfo.licencePlateSetting.write(editor, carLicencePlate);
            return markChanged();
        }

        @NonNull
        public Editor setCompanyEmail(@Nullable String companyEmail) {
            ProfileInfo.companyEmailSetting.write(editor, companyEmail);
            return markChanged();
        }

        @NonNull
        public Editor setCompanyName(@Nullable String companyName) {
            ProfileInfo.companyNameSetting.write(editor, companyName);
            return markChanged();
        }

        /**
         * Copies the server settings in one chain: the flag and status always, and the three rates
         * only when a confirmation rate is present. A null rate therefore leaves previously stored
         * rates as they were. The status is stored as its enum ordinal, so its meaning follows the
         * enum's declaration order, and a null status throws at ordinal().
         */
        @NonNull
        public Editor setDriverConfirmationSettings(@NonNull MVDriverConfirmationSettings value) {
            setAllowAutoConfirm(value.isAllowAutoConfirm());
            setConfirmationStatus(value.getConfirmationStatus().ordinal());

            MVConfirmationRate confirmationRate = value.getConfirmationRate();
            if (confirmationRate != null) {
                setRideApprovalRate(confirmationRate.getApprovalRate());
                setResponseRate(confirmationRate.getResponseRate());
                setResponseTime(confirmationRate.getResponseTime());
            }

            // The inner setters already mark the editor changed; this final call returns the
            // editor for chaining.
            return markChanged();
        }

        @NonNull
        public Editor setConfirmationStatus(int confirmationStatus) {
            DriverConfirmationInfo.confirmationStatusSetting.write(editor, confirmationStatus);
            return markChanged();
        }

        @NonNull
        public Editor setFirstName(@Nullable String firstName) {
            ProfileInfo.firstNameSetting.write(editor, firstName);
            return markChanged();
        }

        @NonNull
        public Editor setBankAccountExists(boolean isExists) {
            BankAccountPrefs.bankAccountExistsSetting.write(editor, isExists);
            return markChanged();
        }

        @NonNull
        public Editor setLastName(@Nullable String lastName) {
            ProfileInfo.lastNameSetting.write(editor, lastName);
            return markChanged();
        }

        /**
         * The id is narrowed to short to match UserInfo.metroIdSetting; a value that narrows to -1
         * reads back from UserInfo.getMetroId as null.
         */
        @NonNull
        public Editor setMetroId(@NonNull ServerId metroId) {
            UserInfo.metroIdSetting.write(editor, (short) Preconditions.checkNotNull(metroId, "metroId").getValue());
            return markChanged();
        }

        @NonNull
        public Editor setPhoneNumber(@Nullable String phoneNumber) {
            UserInfo.phoneNumberSetting.write(editor, phoneNumber);
            return markChanged();
        }

        @NonNull
        public Editor setProfileImageUrl(@Nullable String imageUrl) {
            ProfileInfo.imageUrlSetting.write(editor, imageUrl);
            return markChanged();
        }

        @NonNull
        public Editor setRating(float rating) {
            // Passed through checkInRange with bounds 0 and 5, the range ProfileInfo.getRating
            // documents.
            ProfileInfo.ratingSetting.write(editor, Preconditions.checkInRange(0F, 5F, rating, "rating"));
            return markChanged();
        }

        @NonNull
        public Editor setResponseRate(int responseRate) {
            DriverConfirmationInfo.responseRateSetting.write(editor, responseRate);
            return markChanged();
        }

        @NonNull
        public Editor setResponseTime(int responseTime) {
            DriverConfirmationInfo.responseTimeSetting.write(editor, responseTime);
            return markChanged();
        }

        @NonNull
        public Editor setProfileStatus(@Nullable String status) {
            ProfileInfo.statusSetting.write(editor, status);
            return markChanged();
        }

        @NonNull
        public Editor setUserId(@NonNull String userId) {
            // Writing a non-null id is what makes isLoggedIn return true once apply() has run.
            UserInfo.userIdSetting.write(editor, Preconditions.checkNotNull(userId, "userId"));
            return markChanged();
        }
    }
}
