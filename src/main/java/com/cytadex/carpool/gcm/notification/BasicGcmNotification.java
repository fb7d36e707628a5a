/*
 * A notification with a fixed title and text that is built on the app's carpool channel and never
 * expires, with the click and dismiss intents supplied by the caller. It is restored from a parcel
 * through the shared GcmNotification deserializer, so parcel round trips go through the payload
 * parser.
 */
package com.cytadex.carpool.gcm.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.cytadex.carpool.CarpoolNotificationChannel;
import com.cytadex.carpool.R;
import com.cytadex.carpool.gcm.payload.BasicNotificationGcmPayload;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.utils.ResourceUris;

public class BasicGcmNotification extends GcmNotification<BasicNotificationGcmPayload> {

    protected final String title;

    protected final String text;

    public BasicGcmNotification(@NonNull BasicNotificationGcmPayload payload, @NonNull String title, @NonNull String text) {
        super(payload);
        this.title = title;
        this.text = text;
    }

    @Override
    public Notification createNotification(@NonNull Context context, int notificationId, @NonNull PendingIntent contentIntent, @NonNull PendingIntent deleteIntent) {
        // Starting from the channel's builder places the notification on that channel.
        NotificationCompat.Builder builder = CarpoolNotificationChannel.CARPOOL.build(context);
        builder.setColor(ResourcesCompat.getColor(context.getResources(), R.color.orange, null));
        builder.setSmallIcon(R.drawable.carpool_push_icon);
        builder.setContentTitle(title);
        builder.setTicker(title);
        builder.setContentText(text);
        builder.setSound(ResourceUris.getResourceUri(context, R.raw.beepbeep));
        // Sound is left out of the defaults so that the custom beep set above is not replaced by
        // the system sound.
        builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        builder.setContentIntent(contentIntent);
        builder.setDeleteIntent(deleteIntent);

        return builder.build();
    }

    /**
     * A negative time means no expiry: the handler schedules no cancellation and the cancel worker
     * skips values below zero.
     */
    @Override
    public long getExpirationTime() {
        // Never expires
        return -1L;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    // Serialization

    public static final Parcelable.Creator<BasicGcmNotification> CREATOR = new Parcelable.Creator<BasicGcmNotification>() {

        @Override
        public BasicGcmNotification createFromParcel(Parcel in) {
            // The shared deserializer may return any notification subclass, so the parcel must
            // hold a basic one or the cast throws ClassCastException.
            return (BasicGcmNotification) ParcelHelper.readFromParcel(in, DESERIALIZER);
        }

        @NonNull
        @Override
        public BasicGcmNotification[] newArray(int size) {
            return new BasicGcmNotification[size];
        }
    };
}
