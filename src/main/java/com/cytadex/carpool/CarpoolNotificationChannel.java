/*
 * Notification channels the app posts to, each with an id, optional name and description string
 * resources, and an importance level. A resource of 0 means the string is absent. build creates
 * the system channel on first use on API 26 and later, then returns a NotificationCompat builder
 * for that channel. The builder's priority is derived from the same importance, which carries the
 * setting to older platforms. forChannelId maps an id string back to a constant, and CODER
 * serializes the constants.
 */
package com.cytadex.carpool;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.cytadex.commons.io.serialization.EnumSerializer;
import com.cytadex.commons.utils.AndroidCompat;
import com.cytadex.commons.utils.Preconditions;

public enum CarpoolNotificationChannel {
    GENERAL("general", R.string.carpool_notification_channel_general_name, R.string.carpool_notification_channel_general_description, 3),
    CARPOOL("carpool", R.string.carpool_notification_channel_carpool_name, R.string.carpool_notification_channel_carpool_description, 4),
    /**
     * With 0 for both resources, createChannelIfNeeded uses the id "debug" as the visible channel
     * name and sets no description.
     */
    DEBUG("debug", 0, 0, 3);
    
    /**
     * The serializer is given an explicit array of all three constants rather than values().
     */
    public static final EnumSerializer<CarpoolNotificationChannel> CODER = new EnumSerializer<>(CarpoolNotificationChannel.class,
            new CarpoolNotificationChannel[]{GENERAL, CARPOOL, DEBUG});
    private final int channelDescription;
    private final String channelId;
    private final int channelName;
    private final int importance;

    CarpoolNotificationChannel(String channelId, int channelName, int channelDescription, int importance) {
        Preconditions.checkNotNull(channelId, "channelId");
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelDescription = channelDescription;
        this.importance = importance;
    }

    /**
     * Creates the channel only when the manager has none with this id, so repeated build calls
     * leave an existing channel untouched. Below API 26, or without a NotificationManager, nothing
     * is created.
     */
    private void createChannelIfNeeded(Context context) {
        if (AndroidCompat.isApiLevelAtLeast(26)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (notificationManager != null && notificationManager.getNotificationChannel(this.channelId) == null) {
                String string = this.channelName != 0 ? context.getString(this.channelName) : this.channelId;
                NotificationChannel notificationChannel = new NotificationChannel(this.channelId, string, this.importance);
                if (this.channelDescription != 0) {
                    notificationChannel.setDescription(context.getString(this.channelDescription));
                }
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Shifts importance 1..5 down by three onto priorities -2..2; for example, CARPOOL's 4 becomes
     * 1 and GENERAL's 3 becomes 0. Any other value throws IllegalStateException.
     */
    private static int toCompatImportance(int i) {
        switch (i) {
            case 1:
                return -2;
            case 2:
                return -1;
            case 3:
                return 0;
            case 4:
                return 1;
            case 5:
                return 2;
            default:
                throw new IllegalStateException("Unknown notification channel importance: " + i);
        }
    }

    /**
     * Linear scan over the constants; returns null for an unknown id, and also for null, since
     * equals(null) is false.
     */
    public static CarpoolNotificationChannel forChannelId(String str) {
        for (CarpoolNotificationChannel carpoolNotificationChannel : values()) {
            if (carpoolNotificationChannel.channelId.equals(str)) {
                return carpoolNotificationChannel;
            }
        }
        return null;
    }

    public NotificationCompat.Builder build(Context context) {
        createChannelIfNeeded(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, this.channelId);
        builder.setPriority(toCompatImportance(this.importance));
        builder.setVisibility(1);
        return builder;
    }

    /**
     * Returns null below API 26, when there is no manager, or when the channel has not yet been
     * created by build.
     */
    public final NotificationChannel getChannel(Context context) {
        if (!AndroidCompat.isApiLevelAtLeast(26)) {
            return null;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        return notificationManager == null ? null : notificationManager.getNotificationChannel(this.channelId);
    }

    public final String getChannelId() {
        return this.channelId;
    }
}
