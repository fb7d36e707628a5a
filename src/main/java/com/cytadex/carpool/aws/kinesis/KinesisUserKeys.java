/*
 * Derives the Kinesis partition key: the logged-in user's id, or a device-based fallback.
 */
package com.cytadex.carpool.aws.kinesis;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.commons.utils.ObjectUtils;

public class KinesisUserKeys {
    @NonNull
    public static String resolveUserKey(@NonNull Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext instanceof CarpoolApplication) {
            UserContext userContext = ((CarpoolApplication)appContext).getAppComponent().getUserContext();
            // Falls back when the context isn't the carpool application, no user is logged in, or
            // the id is null; for example, Android ID abc gives no_user_android:abc.
            String key = userContext.isLoggedIn() ? userContext.getUserInfo().getUserId() : null;
            if (key != null)
                return key;
        }
        return "no_user_android:" + ObjectUtils.getAndroidId(context);
    }
}
