/*
 * Reports whether the device has an active network that is currently connected.
 */
package com.cytadex.commons.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

public final class NetworkUtils {

    public static boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager and the absence of an active network both produce false.
        NetworkInfo activeNetwork =
                (connMgr != null) ? connMgr.getActiveNetworkInfo() : null;

        return (activeNetwork != null) && activeNetwork.isConnected();
    }
}
