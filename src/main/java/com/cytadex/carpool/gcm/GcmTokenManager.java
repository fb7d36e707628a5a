/*
 * Keeps the server's copy of the Firebase push token current for a logged-in user. requestToken
 * fetches the instance token only while the store says it is unsynced. handleInstanceToken then
 * marks it synced if it equals the saved token and otherwise sends it. A successful send marks the
 * token synced and saves it.
 */
package com.cytadex.carpool.gcm;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.api.request2.UpdatePushTokenResponse;

public final class GcmTokenManager {

    static void sendTokenToServer(final Context context, final String gcmToken) {
        // Skip when the user is not logged in.
        if (!CarpoolApplication.getInstance().getAppComponent().getUserContext().isLoggedIn()) {
            return;
        }

        try {
            // Blocks the calling thread until the response arrives, and requestToken runs this on
            // AsyncTask.SERIAL_EXECUTOR.
            UpdatePushTokenResponse response = CarpoolApplication.getInstance().getAppComponent().getCarpoolRequestFactory().updatePushToken(gcmToken).get();
            // On a failed response nothing is marked or saved.
            if (response.isSuccess()) {
                String logRet = "Sent GCM registration token (" + gcmToken + ") to the server";
                GcmNotificationStore.markTokenSynced(context);
                GcmNotificationStore.saveToken(context, gcmToken);
            }

        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    private static void handleInstanceToken(Context context, InstanceIdResult result) {
        // Send the token only if it differs from the saved one.
        String actualToken = GcmNotificationStore.getSavedToken(context);
        String token = result.getToken();

        // A null saved token never equals the fetched one, so in that case the token is always
        // sent.
        if (token.equals(actualToken)) {
            GcmNotificationStore.markTokenSynced(context);

        } else {
            sendTokenToServer(context, token);
        }

    }

    public static void requestToken(Context context) {
        String logInfo = "GCM token: " + GcmNotificationStore.getSavedToken(context);

        // Skip when the user is not logged in.
        if (!CarpoolApplication.getInstance().getAppComponent().getUserContext().isLoggedIn()) {
            return;
        }

        // The application context is captured so the later callback does not hold on to the
        // caller's context.
        final Context applicationContext = context.getApplicationContext();
        boolean tokenSynced = GcmNotificationStore.isTokenSynced(applicationContext);
        if (!tokenSynced) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(
                    AsyncTask.SERIAL_EXECUTOR,
                    result -> handleInstanceToken(applicationContext, result)
            );
        }
    }

}
