/*
 * Decides whether a push notification is shown, shows it, and cleans up after it is clicked,
 * dismissed or expires. show checks ride-related payloads for relevance, picks an id, and builds
 * the notification with click and dismiss intents from GcmIntentService. It then records the
 * expiration time and the pending push id in GcmNotificationStore and schedules a cancellation job
 * when one is needed. onClick and onDismiss clear the pending push id, drop the stored entry and
 * send analytics. The three entry points are synchronized on the handler and must run off the main
 * thread, because the relevance check blocks on a Future.
 */
package com.cytadex.carpool.gcm.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.analytics.AnalyticsFlowKey;
import com.cytadex.carpool.analytics.AnalyticsManager;
import com.cytadex.carpool.gcm.GcmIntentService;
import com.cytadex.carpool.gcm.GcmNotificationStore;
import com.cytadex.carpool.gcm.payload.GcmPayload;
import com.cytadex.carpool.gcm.payload.RidePayload;
import com.cytadex.carpool.gcm.payload.RideRequestPayload;
import com.cytadex.carpool.driver.requests.IsStillRelevantResponse;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.commons.utils.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class NotificationHandler {

    /**
     * Removes the notification with the given ID. Negative IDs are ignored.
     *
     * @param context        Context
     * @param notificationId ID of notification to remove
     */
    public static void cancelNotification(@NonNull Context context, int notificationId) {
        if (notificationId < 0) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an id that is not currently shown does nothing.
        notificationManager.cancel(notificationId);
    }

    private boolean isRelevant(ServerId rideId, @Nullable String requestId) {
        Future<IsStillRelevantResponse> isRelevantResponse = CarpoolApplication.getInstance().getAppComponent().getDriverRequestManager().fetchPassengerRideSync(rideId, requestId);
        try {
            // get blocks until the relevance answer arrives, which is why callers must be off the
            // main thread.
            return isRelevantResponse.get().isRelevant();
        } catch (InterruptedException e) {
            // Treat as relevant when the answer can't be obtained
            String message = "could not get relevancy indication for ride: " + rideId.getValue() + " and passenger: " + requestId;
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(message));
            return true;
        } catch (ExecutionException e) {
            String message = "could not get relevancy indication for ride: " + rideId.getValue() + " and passenger: " + requestId;
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(message));
            return true;
        }
    }

    private void scheduleCancellation(Context context, int notificationId, long expirationTime) {
        Data.Builder data = new Data.Builder();
        data.putInt("notification_id", notificationId);

        long now = System.currentTimeMillis();
        // The delay is measured from now. For example, an expiration time of now plus 60000 gives
        // a one-minute delay before the worker checks.
        long delay = expirationTime - now;

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CancelNotificationWorker.class);
        // The tag groups all cancellation jobs so they can be found together in WorkManager.
        builder = builder.addTag("cancel_notification_work");
        builder = builder.setInputData(data.build());
        builder = builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
        OneTimeWorkRequest workRequest = builder.build();

        WorkManager.getInstance(context).enqueue(workRequest);
    }

    private int getNotificationId(GcmPayload gcmPayload) {
        final int notificationId;
        // Ride and ride request pushes use the ride id, so a newer push for the same ride replaces
        // the earlier notification; for example, ride id 42 gives notification id 42. All other
        // types share one resource id, so each replaces the last one.
        switch (gcmPayload.getType()) {
            case "ride":
                RidePayload ridePayload = (RidePayload) gcmPayload;
                notificationId = ridePayload.getRideId().getValue();
                break;
            case "ride_request":
                RideRequestPayload rideRequestPayload = (RideRequestPayload) gcmPayload;
                notificationId = rideRequestPayload.getRideId().getValue();
                break;
            default:
                notificationId = R.id.gcm_notification;
        }
        return notificationId;
    }

    private void trackPushClicked(Context context, String pushId, boolean isSuccessful) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.PUSH_CLICKED);
        eventBuilder.putString(AnalyticsAttributeKey.PUSH_ID, pushId);
        eventBuilder.putBoolean(AnalyticsAttributeKey.SUCCESS, isSuccessful);
        AnalyticsEvent event = eventBuilder.build();

        AnalyticsManager.getInstance(context).sendEvents(context, AnalyticsFlowKey.PUSH, false, event);
        String message = "Submit payload message clicked, push id=" + pushId + " success=" + isSuccessful;
    }

    private void trackPushDismissed(Context context, String pushId) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.PUSH_DISMISSED);
        eventBuilder.putString(AnalyticsAttributeKey.PUSH_ID, pushId);
        AnalyticsEvent event = eventBuilder.build();

        AnalyticsManager.getInstance(context).sendEvents(context, AnalyticsFlowKey.PUSH, false, event);
        String message = "Submit payload message dismissed, push id=" + pushId;
    }

    private boolean shouldDisplay(GcmPayload gcmPayload) {
        // Only the two ride-related types are checked; every other type is shown without a
        // relevance call.
        boolean relevant = true;
        if (gcmPayload.getType().equals("ride_request")) {
            RideRequestPayload requestPayload = (RideRequestPayload) gcmPayload;
            relevant = isRelevant(requestPayload.getRideId(), requestPayload.getPassengerId());
        } else if (gcmPayload.getType().equals("ride")) {
            RidePayload gcmPayloadDriver = (RidePayload) gcmPayload;
            // Ride pushes carry no passenger, so null is passed as the request id.
            relevant = isRelevant(gcmPayloadDriver.getRideId(), null);
        }
        return relevant;
    }

    public synchronized void show(@NonNull Context context,
                                  @NonNull GcmNotification notification) {
        // Fails fast on the main thread, since shouldDisplay may block on the relevance request.
        Preconditions.checkNotMainThread();
        GcmPayload gcmPayload = notification.getPayload();
        String message = "Receiving new GCM notification, type=" + gcmPayload.getType();

        if (!shouldDisplay(gcmPayload)) {
            // An irrelevant push is dropped entirely: nothing is shown, stored or scheduled.
            return;
        }

        int notificationId = getNotificationId(gcmPayload);

        // Both intents are given the notification and the id it is posted under.
        PendingIntent pendingIntent = GcmIntentService.createClickedIntent(context, notification, notificationId);

        PendingIntent deleteIntent = GcmIntentService.createDismissedIntent(context, notification, notificationId);

        Notification notification2 = notification.createNotification(context, notificationId, pendingIntent, deleteIntent);
        // Posting under an id that is already shown updates that notification instead of adding a
        // new one.
        NotificationManagerCompat.from(context).notify(notificationId, notification2);

        long expirationTime = notification.getExpirationTime();
        // The expiration is stored even when negative, so CancelNotificationWorker later reads the
        // exact value and skips removal.
        GcmNotificationStore.putExpirationTime(context, notificationId, expirationTime);
        GcmNotificationStore.setPendingPushId(context, gcmPayload.getGcmId());
        // Only positive times schedule a job, so the -1 from a basic notification schedules none.
        if (expirationTime > 0) {
            scheduleCancellation(context, notificationId, expirationTime);
        }
    }

    public synchronized void onClick(@NonNull Context context,
                                     int notificationId,
                                     @NonNull GcmNotification notification) {
        Preconditions.checkNotMainThread();
        String message = "Receiving GCM notification clicked, type=" + notification.getPayload().getType();
        boolean success = true;
        try {
            notification.execute(context);
        } catch (Exception e) {
            // Any failure while opening screens is caught and recorded, so the cleanup in finally
            // still runs.
            success = false;
            FirebaseCrashlytics.getInstance().recordException(new ApplicationBugException("Error executing GCM notification", e));
        } finally {
            // Cleanup runs whether or not execute succeeded. It clears the pending id, removes the
            // notification from the tray and the store, and tracks the click with its outcome.
            GcmNotificationStore.setPendingPushId(context, null);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
            GcmNotificationStore.remove(context, notificationId);
            trackPushClicked(context, notification.getPayload().getGcmId(), success);
        }
    }

    public synchronized void onDismiss(@NonNull Context context,
                                       int notificationId,
                                       @NonNull GcmNotification notification) {
        Preconditions.checkNotMainThread();
        // A notification the user dismissed is already gone from the tray, so only the stored
        // state is cleared and the dismissal tracked.
        GcmNotificationStore.setPendingPushId(context, null);
        String message = "Receiving GCM notification dismissed, type=" + notification.getPayload().getType();
        GcmNotificationStore.remove(context, notificationId);
        trackPushDismissed(context, notification.getPayload().getGcmId());
    }
}
