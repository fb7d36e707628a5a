// Stand-in for Play Services auth's GoogleAuthUtil. There is no Google sign-in here, so there is
// no token either.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws GoogleAuthException, IOException {
        // Null here; Play Services returns a token or throws.
        return null;
    }
}
