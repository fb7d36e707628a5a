/*
 * Reads whether the user has a bank account from the user SharedPreferences, using the key held by
 * bankAccountExistsSetting, which UserContext.Editor.setBankAccountExists also writes.
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.prefs.PreferenceValue;

public class BankAccountPrefs {

    @NonNull
    private final SharedPreferences prefs;

    /**
     * Defaults to false when the key has never been written.
     */
    static final PreferenceValue<Boolean> bankAccountExistsSetting = new PreferenceValue.BooleanPreference("is_bank_account_exist", false);

    public BankAccountPrefs(@NonNull SharedPreferences pref) {
        prefs = Preconditions.checkNotNull(pref, "userPrefs");
    }

    public boolean hasBankAccount() {
        return bankAccountExistsSetting.load(prefs);
    }

}
