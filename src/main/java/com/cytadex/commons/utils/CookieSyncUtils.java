package com.cytadex.commons.utils;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * Suppressed because CookieSyncManager is deprecated.
 */
@SuppressWarnings("deprecation")
public final class CookieSyncUtils {

    /**
     * Used only on the pre-Lollipop path. Every use skips it when null.
     */
    @Nullable
    private static CookieSyncManager cookieSyncManager;

    @SuppressLint("NewApi")
    private static final Runnable flushCookiesTask = () -> {
        try {
            CookieManager.getInstance().flush();
        } catch (Throwable t) {
            Timber.d(t, "Failed to flush cookies");
        }
    };

    /**
     * Synchronizes the stored cookies for one sync period.
     * <p/>
     * On API levels >= 21 the cookies are flushed in the background instead.
     * <p/>
     * See {@link CookieSyncManager#sync()}.
     */
    public static void syncCookies() {
        // Before Lollipop cookies go through CookieSyncManager; from Lollipop CookieManager.flush
        // is used instead.
        if (isLegacyCookieSync()) {
            if (cookieSyncManager != null) cookieSyncManager.sync();
        } else {
            AsyncTask.execute(flushCookiesTask);
        }
    }
    /**
     * Tells the CookieSyncManager to stop synchronizing cookies.
     * <p/>
     * See {@link CookieSyncManager#stopSync()}.
     */
    public static void stopSync() {
        if (cookieSyncManager != null) cookieSyncManager.stopSync();
    }

    /**
     * Tells the CookieSyncManager to start synchronizing cookies.
     * <p/>
     * See {@link CookieSyncManager#startSync()}.
     */
    public static void startSync() {
        if (cookieSyncManager != null) cookieSyncManager.startSync();
    }

    private static boolean isLegacyCookieSync() {
        return !AndroidCompat.isApiLevelAtLeast(Build.VERSION_CODES.LOLLIPOP);
    }
}
