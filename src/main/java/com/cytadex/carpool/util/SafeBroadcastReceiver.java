package com.cytadex.carpool.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.CarpoolApplicationComponent;

/**
 * Broadcast receiver that reports and swallows any failure of its handler.
 */
public abstract class SafeBroadcastReceiver extends BroadcastReceiver {
    /**
     * Final so subclasses cannot skip the guard. injectComponent runs outside the try, so its
     * exceptions still propagate. Only onSafeReceive is caught.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        injectComponent(CarpoolApplication.getInstance().getAppComponent());

        try {
            onSafeReceive(context, intent);
        } catch (Throwable t) {
            // The failure is reported and then swallowed, so the broadcast still completes
            // normally.
            FirebaseCrashlytics.getInstance().recordException(t);
            t.printStackTrace();
        }
    }

    protected void injectComponent(CarpoolApplicationComponent appComponent) {
    }

    protected abstract void onSafeReceive(Context context, Intent intent);
}
