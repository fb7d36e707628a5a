package com.cytadex.carpool.googleauth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.cytadex.commons.utils.ArrayUtils;

import java.io.IOException;

public class GoogleAuthHelper {

    /**
     * get first account, return null if none exist
     */
    private static Account findAccount(Context context) {
        // Only accounts of type "com.google" are considered, and the first one returned wins.
        Account[] accountsList = AccountManager.get(context).getAccountsByType("com.google");
        return ArrayUtils.isEmpty(accountsList) ? null : accountsList[0];
    }

    /**
     * Fetch auth token for first google account. if none exists null will be returned.
     */
    public static String fetchAuthToken(Context context) throws GoogleAuthException, IOException {
        Account account = findAccount(context);
        // No Google account is not an error: null is returned instead.
        if (account == null) {
            return null;
        }

        // Auth and network failures from the token call propagate to the caller.
        return com.google.android.gms.auth.GoogleAuthUtil.getToken(context, account, "audience:server:client_id:YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
    }
}
