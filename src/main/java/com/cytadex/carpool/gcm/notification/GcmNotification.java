/*
 * Wraps a push payload into something that can be shown as a system notification, acted on when
 * clicked, and parcelled across components. Subclasses build the Android notification and report
 * an expiration time. Clicks are routed through the payload's accept method to a visitor that
 * opens the matching screens with a back stack. Serialization writes the payload first and lets
 * the payload write, and later read, the notification-specific fields, so the payload type decides
 * which subclass is restored; the older version 0 layout is still read as a basic notification.
 */
package com.cytadex.carpool.gcm.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;

import com.cytadex.carpool.R;
import com.cytadex.carpool.gcm.GcmPayloadParser;
import com.cytadex.carpool.gcm.payload.BasicNotificationGcmPayload;
import com.cytadex.carpool.gcm.payload.GcmPayload;
import com.cytadex.carpool.gcm.payload.InfoPayload;
import com.cytadex.carpool.gcm.payload.RidePayload;
import com.cytadex.carpool.gcm.payload.RideRequestPayload;
import com.cytadex.carpool.gcm.payload.UpdateAutoConfirmationPayload;
import com.cytadex.carpool.gcm.payload.UrlPayload;
import com.cytadex.carpool.gcm.rideconfirmation.DailyRidePlanConfirmationPayload;
import com.cytadex.carpool.gcm.rideconfirmation.RidePlanConfirmationPayload;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.ride.RideReminderSettingsActivity;
import com.cytadex.carpool.ridedetail.PassengerRideDetailsActivity;
import com.cytadex.carpool.ridedetail.RideDetailActivity;
import com.cytadex.carpool.web.WebViewActivity;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.FileUtils;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.HashCodes;

import java.io.IOException;

/**
 * A notification built from a GCM payload that can be displayed to the user.
 */
public abstract class GcmNotification<P extends GcmPayload> implements Parcelable {

    /**
     * This payload is the identity of the notification: equality and hash code depend only on it.
     */
    protected final P payload;

    public GcmNotification(@NonNull P payload) {
        Preconditions.checkNotNull(payload, "payload");
        this.payload = payload;
    }

    public abstract Notification createNotification(@NonNull Context context, int notificationId, @NonNull PendingIntent contentIntent, @NonNull PendingIntent deleteIntent);

    /**
     * Milliseconds since the epoch at which the shown notification should be removed, or a
     * negative value for never.
     */
    public abstract long getExpirationTime();

    @NonNull
    public P getPayload() {
        return payload;
    }

    public void execute(@NonNull Context context) {
        // A new visitor is created for each click and bound to the given context; its visit method
        // for the payload's type starts the activities.
        payload.accept(new NotificationClickVisitor(context));
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof GcmNotification)) {
            return false;
        }
        GcmNotification n = (GcmNotification) o;
        // Two notifications with equal payloads are equal even if they are different subclasses or
        // hold different text.
        return payload.equals(n.payload);
    }

    @Override
    public int hashCode() {
        return HashCodes.hashObject(payload);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels reuse the versioned serializer below, so parcel contents follow the same layout
        // that DESERIALIZER reads back.
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }


    public static class NotificationClickVisitor extends GcmPayload.AbstractPayloadVisitor {
        private final Context context;

        public NotificationClickVisitor(Context context) {
            super("GcmNotificationVisitor");
            Preconditions.checkNotNull(context, "context");
            this.context = context;
        }

        @Override
        public void visitUrl(@NonNull UrlPayload payload) {
            Context context = this.context;
            // Web pages open in the in-app web view above the home page. Any other URL is treated
            // as a file and offered to external apps through a chooser.
            if (payload.isWebPage()) {
                final TaskStackBuilder builder = TaskStackBuilder.create(context);
                Intent homePageIntent = Intent.makeMainActivity(new ComponentName(context, HomePageActivity.class));
                // Home goes in first so that pressing back from the web view lands on the home
                // page instead of leaving the app.
                builder.addNextIntent(homePageIntent);

                Intent intent = WebViewActivity.createIntent(context, payload.getUrl(), payload.getLabel());
                builder.addNextIntent(intent);
                builder.startActivities();
            } else {
                Uri uri = Uri.parse(payload.getUrl());
                Intent intent = FileUtils.createViewIntent(uri);
                Intent chooser = Intent.createChooser(intent, context.getText(R.string.open_file_chooser));
                // The context may not be an activity, and starting an activity from a non-activity
                // context requires a new task.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);
            }
        }

        @Override
        public void visitUpdateAutoConfirmation(@NonNull UpdateAutoConfirmationPayload payload) {
            final TaskStackBuilder builder = TaskStackBuilder.create(context);
            Intent homePageIntent = Intent.makeMainActivity(new ComponentName(context, HomePageActivity.class));
            builder.addNextIntent(homePageIntent);
            // Settings open on top of the home page, so back returns there.
            Intent settingsIntent = RideReminderSettingsActivity.createIntent(context, true);
            builder.addNextIntent(settingsIntent);
            builder.startActivities();
        }

        @Override
        public void visitDailyRidePlanConfirmation(@NonNull DailyRidePlanConfirmationPayload payload) {
            final TaskStackBuilder builder = TaskStackBuilder.create(context);
            Intent homePageIntent = Intent.makeMainActivity(new ComponentName(context, HomePageActivity.class));
            builder.addNextIntent(homePageIntent);
            // Daily plan confirmations only bring up the home page.
            builder.startActivities();
        }

        @Override
        public void visitRide(@NonNull RidePayload payload) {
            final TaskStackBuilder builder = TaskStackBuilder.create(context);
            Intent rideDetailIntent = RideDetailActivity.createIntentWithReload(context, payload.getRideId(), true);
            // The parent stack declared for the ride detail screen is placed beneath it, so back
            // navigation follows the app's screen hierarchy.
            builder.addNextIntentWithParentStack(rideDetailIntent);
            builder.startActivities();
        }

        @Override
        public void visitRideRequest(@NonNull RideRequestPayload payload) {
            final TaskStackBuilder builder = TaskStackBuilder.create(context);
            Intent rideDetailIntent = RideDetailActivity.createIntentWithReload(context, payload.getRideId(), true);
            builder.addNextIntentWithParentStack(rideDetailIntent);
            Intent ridePassengerInformationIntent = PassengerRideDetailsActivity.createIntentWithReload(context, payload.getRideId(), payload.getPassengerId(), true);
            // The passenger screen for this request sits on top of the ride detail screen, so back
            // from it shows the whole ride.
            builder.addNextIntent(ridePassengerInformationIntent);
            builder.startActivities();
        }

        @Override
        public void visitRidePlanConfirmation(@NonNull RidePlanConfirmationPayload payload) {
            final TaskStackBuilder builder = TaskStackBuilder.create(context);
            // Unlike the ride payload, this opens ride details through the factory that takes no
            // reload argument.
            Intent rideDetailIntent = RideDetailActivity.createIntent(context, payload.getRideId());
            builder.addNextIntentWithParentStack(rideDetailIntent);
            builder.startActivities();
        }

        @Override
        public void visitInfo(@NonNull InfoPayload payload) {
            final TaskStackBuilder builder = TaskStackBuilder.create(context);
            Intent homePageIntent = Intent.makeMainActivity(new ComponentName(context, HomePageActivity.class));
            builder.addNextIntent(homePageIntent);
            // Info payloads only bring up the home page.
            builder.startActivities();
        }

    }

    /**
     * Constructed with 1, the newest version the deserializer accepts. The payload is written
     * through the payload parser and then writes the fields of its own notification subclass.
     */
    public static final Serializer2<GcmNotification<?>> SERIALIZER = new SerializerBase<GcmNotification<?>>(1) {
        @Override
        protected void write(@NonNull GcmNotification<?> value, @NonNull DataWriter writer) throws IOException {
            writer.writeObject(value.payload, GcmPayloadParser.PARSER);
            value.payload.writeNotification(value, writer);
        }
    };

    public static final Deserializer<GcmNotification<?>> DESERIALIZER = new DeserializerBase<GcmNotification<?>>(GcmNotification.class.getName()) {

        @NonNull
        @Override
        protected GcmNotification<?> read(@NonNull DataReader reader, int version) throws IOException {
            // Version 0 stored title and text before the payload and always described a basic
            // notification, so it is rebuilt directly. The payload must be a basic notification
            // payload or the cast fails.
            if (version == 0) {
                String title = reader.readString();
                String text = reader.readString();
                GcmPayload payload = reader.readObject(GcmPayloadParser.PARSER);
                return new BasicGcmNotification((BasicNotificationGcmPayload) payload, title, text);
            }
            GcmPayload payload = reader.readObject(GcmPayloadParser.PARSER);
            // From version 1 on, the payload comes first and reads the rest, choosing the
            // notification subclass it belongs to.
            return payload.readNotification(reader);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Versions newer than 1 are reported as unsupported instead of being misread.
            return version <= 1;
        }
    };

    public static final Creator<GcmNotification<?>> CREATOR = new Creator<GcmNotification<?>>() {

        @Override
        public GcmNotification<?> createFromParcel(Parcel in) {
            return ParcelHelper.readFromParcel(in, DESERIALIZER);
        }

        @NonNull
        @Override
        public GcmNotification<?>[] newArray(int size) {
            return new GcmNotification[size];
        }
    };
}
