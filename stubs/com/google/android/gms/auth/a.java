// Stand-in for Play Services auth's GoogleAuthUtil, under the name the caller uses: b(Context,
// Account, String) is getToken. There is no Google sign-in here, so there is no token either.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;

public final class a {

    private a() {
    }

    public static String b(Context context, Account account, String scope) throws GoogleAuthException, IOException {
        return null;
    }
}
