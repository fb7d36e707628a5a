/*
 * Builds the PendingIntents attached to GCM notifications and handles them when they fire. A click
 * or dismissal arrives as an intent carrying the notification and its id, and onHandleIntent
 * passes both to the NotificationHandler. That handler must be set before an intent is handled,
 * either by injectComponent or through GcmIntentServiceAccessor.
 */
package com.cytadex.carpool.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolApplicationComponent;
import com.cytadex.carpool.CarpoolIntentService;
import com.cytadex.carpool.R;
import com.cytadex.carpool.gcm.notification.GcmNotification;
import com.cytadex.carpool.gcm.notification.NotificationHandler;
import com.cytadex.commons.utils.ApplicationBugException;

/**
 * Handles clicks on and dismissals of GCM notifications.
 */
public class GcmIntentService extends CarpoolIntentService {

    private static final String logTag = GcmIntentService.class.getSimpleName();

    private static final String className = GcmIntentService.class.getName();
    /**
     * Action and extra names start with the full class name so they do not clash with other
     * components' intent keys.
     */
    private static final String actionPrefix = className + ".action";
    private static final String actionClicked = actionPrefix + ".gcm_notification_clicked";
    private static final String actionDismissed = actionPrefix + ".gcm_notification_dismissed";
    private static final String extraPrefix = className + ".extra";
    private static final String extraNotification = extraPrefix + ".gcm_notification";
    private static final String extraNotificationId = extraPrefix + ".notification_id";

    /**
     * Package-private so that component injection and GcmIntentServiceAccessor can set it.
     */
    NotificationHandler notificationHandler;

    public GcmIntentService() {
        super("GcmIntentService");
        setIntentRedelivery(true); // if service dies while handling the intent, then the system re-creates it and re-deliver the intent (so action isn't lost)
    }

    /**
     * Creates the intent fired when the notification is clicked.
     */
    public static PendingIntent createClickedIntent(Context context, GcmNotification notification, int notificationId) {
        Intent intent = new Intent(context, GcmIntentService.class);
        intent.setAction(actionClicked);
        intent.putExtra(extraNotificationId, notificationId);
        intent.putExtra(extraNotification, notification);
        // The notification id doubles as the request code, so each notification gets its own
        // PendingIntent. FLAG_CANCEL_CURRENT replaces an earlier one with the same id and action,
        // so the newest extras are used.
        return PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Creates the intent fired when the notification is dismissed.
     */
    public static PendingIntent createDismissedIntent(Context context, GcmNotification notification, int notificationId) {
        Intent intent = new Intent(context, GcmIntentService.class);
        // This action differs from the click intent's, which keeps the two PendingIntents of one
        // notification apart even though they share the request code.
        intent.setAction(actionDismissed);
        intent.putExtra(extraNotificationId, notificationId);
        intent.putExtra(extraNotification, notification);
        return PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void injectComponent(CarpoolApplicationComponent appComponent) {
        super.injectComponent(appComponent);
        appComponent.injectGcmIntentService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is reported to Crashlytics and otherwise ignored.
        if (intent == null) {
            FirebaseCrashlytics.getInstance().recordException(new ApplicationBugException("GcmCallbackService intent is null!"));
            return;
        }

        String action = intent.getAction();
        String logInfo = "onHandleIntent: " + action;

        if (actionClicked.equals(action)) {
            int notificationId = intent.getIntExtra(extraNotificationId, R.id.gcm_notification); // default when no id was given
            GcmNotification<?> notification = intent.getParcelableExtra(extraNotification);
            notificationHandler.onClick(this, notificationId, notification);
        } else if (actionDismissed.equals(action)) {
            int notificationId = intent.getIntExtra(extraNotificationId, R.id.gcm_notification); // default when no id was given
            GcmNotification<?> notification = intent.getParcelableExtra(extraNotification);
            notificationHandler.onDismiss(this, notificationId, notification);
        }
    }
}
