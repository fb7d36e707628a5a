/*
 * Wraps one private SharedPreferences file with static getters and setters. Each setter saves with
 * apply, so the disk write happens in the background while later reads in the process already see
 * the new value. Expiration times are kept under keys built from the notification id.
 */
package com.cytadex.carpool.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file that holds the push token, its synced flag, the pending push id and the
 * expiration time of each shown notification.
 */
public final class GcmNotificationStore {
    private static final String PREFERENCES_NAME = "gcm_notification_prefs";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_SYNCED = "token_synced";
    private static final String KEY_PENDING_PUSH_ID = "pending_push_id";
    /**
     * Example: notification id 12 is stored under expiration_12.
     */
    private static final String KEY_EXPIRATION_PREFIX = "expiration_";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null token also clears the synced flag, so the next requestToken looks the token up and
     * sends it again.
     */
    public static void saveToken(Context context, String token) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (token == null) {
            // The removal and the cleared flag go in one apply, so the file never holds one
            // without the other.
            editor.remove(KEY_TOKEN).putBoolean(KEY_TOKEN_SYNCED, false);
        } else {
            // A new non-null token leaves the synced flag as it was.
            editor.putString(KEY_TOKEN, token);
        }
        editor.apply();
    }

    public static String getSavedToken(Context context) {
        return getPreferences(context).getString(KEY_TOKEN, null);
    }

    public static void markTokenSynced(Context context) {
        getPreferences(context).edit().putBoolean(KEY_TOKEN_SYNCED, true).apply();
    }

    public static boolean isTokenSynced(Context context) {
        // False when never marked, for example on a fresh install.
        return getPreferences(context).getBoolean(KEY_TOKEN_SYNCED, false);
    }

    public static void setPendingPushId(Context context, String pushId) {
        // A null id is the same as removing the key, as SharedPreferences treats putString with
        // null.
        getPreferences(context).edit().putString(KEY_PENDING_PUSH_ID, pushId).apply();
    }

    public static void putExpirationTime(Context context, int notificationId, long expirationTime) {
        getPreferences(context).edit().putLong(KEY_EXPIRATION_PREFIX + notificationId, expirationTime).apply();
    }

    /**
     * A notification with no stored time counts as never expiring (-1).
     */
    public static long getExpirationTime(Context context, int notificationId) {
        return getPreferences(context).getLong(KEY_EXPIRATION_PREFIX + notificationId, -1L);
    }

    public static void remove(Context context, int notificationId) {
        // Only the expiration entry goes; the token keys stay.
        getPreferences(context).edit().remove(KEY_EXPIRATION_PREFIX + notificationId).apply();
    }
}
