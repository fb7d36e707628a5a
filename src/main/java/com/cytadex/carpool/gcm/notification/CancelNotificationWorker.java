/*
 * Background job that removes a shown push notification once its stored expiration time has
 * passed. It cancels the notification in the system tray and deletes its entry from the
 * notification store.
 */
package com.cytadex.carpool.gcm.notification;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cytadex.carpool.R;
import com.cytadex.carpool.gcm.GcmNotificationStore;

public class CancelNotificationWorker extends Worker {

    public CancelNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();

        androidx.work.Data input = getInputData();
        // Falls back to the shared id used for notifications that have no ride id.
        int notificationId = input.getInt("notification_id", R.id.gcm_notification);
        long expirationTime = GcmNotificationStore.getExpirationTime(context, notificationId);
        long now = System.currentTimeMillis();
        // Negative times mean the notification never expires. A time still in the future is left
        // alone, and the job ends with success without rescheduling. For example, with expiration
        // 1000 and now 1500 the notification is removed.
        if (expirationTime >= 0 && expirationTime <= now) {
            // Expiration time reached, remove the notification and its stored data
            String message = "Removing expired notification with id " + notificationId;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return ListenableWorker.Result.retry();
            }

            notificationManager.cancel(notificationId);

            GcmNotificationStore.remove(context, notificationId);
        }

        return ListenableWorker.Result.success();
    }
}
