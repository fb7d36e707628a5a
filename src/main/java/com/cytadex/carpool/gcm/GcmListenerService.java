/*
 * Receives Firebase push messages, turns their data map into a GcmPayload and fans it out. A
 * notification is shown unless it has expired, the payload is broadcast locally to receivers
 * registered for its type, and the payload visitor handles it. Afterwards a received or
 * parse-error analytics event is sent, and only the received path also reports the push to the
 * server. Handling failures are caught and logged to Crashlytics so analytics still runs. A new
 * token clears the saved one before it is sent to the server.
 */
package com.cytadex.carpool.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.PatternMatcher;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.analytics.AnalyticsFlowKey;
import com.cytadex.carpool.analytics.AnalyticsManager;
import com.cytadex.carpool.gcm.notification.GcmNotification;
import com.cytadex.carpool.gcm.payload.GcmPayload;
import com.cytadex.commons.utils.ApplicationBugException;
import com.telmezo.cytadex.protocol.kinesis.MVPushType;

import java.util.Map;

/**
 * Class that will handle GCM messages.
 */
public class GcmListenerService extends FirebaseMessagingService {

    private static final String logTag = GcmListenerService.class.getSimpleName();

    /**
     * Visitor that each parsed payload accepts after it has been shown and broadcast.
     */
    private final GcmPayload.PayloadVisitor payloadListener = new PushPayloadHandler(this);

    private static final Uri payloadUri = Uri.parse("cytadex_carpool://payload"); // an arbitrary uri that can be used to filter push messages

    private static Uri buildPayloadUri(String messageType) {
        return payloadUri.buildUpon().appendEncodedPath(messageType).build();
    }

    /** Creates an intent filter matching payload broadcasts of the specified type. */
    public static IntentFilter createPayloadFilter(String messageType) {
        Uri uri = buildPayloadUri(messageType);

        // Matches on the broadcast action plus scheme, host and the literal path, so a receiver
        // sees only payloads of its own type.
        IntentFilter ret = new IntentFilter("com.cytadex.carpool.PAYLOAD_BROADCAST_ACTION");
        ret.addDataScheme(uri.getScheme());
        ret.addDataAuthority(uri.getHost(), null);
        ret.addDataPath(uri.getPath(), PatternMatcher.PATTERN_LITERAL);

        return ret;
    }

    public static String getPushType(Map<String, String> data) {
        String collapseKey = data.get("collapse_key");
        String presentationType = data.get("presentation_type");

        MVPushType pushType;
        // A missing or do_not_collapse collapse key means a displayed push, classed by its
        // presentation type. Any other collapse key makes it a command whatever the presentation,
        // so collapse_key sync with presentation_type pop-up gives COMMAND.
        if (collapseKey == null || "do_not_collapse".equals(collapseKey)) {
            if ("pop-up".equals(presentationType)) {
                pushType = MVPushType.POPUP;
            } else if ("message-bar".equals(presentationType)) {
                pushType = MVPushType.MESSAGE_BAR;
            } else {
                pushType = MVPushType.NOTIFICATION;
            }
        } else {
            pushType = MVPushType.COMMAND;
        }

        // Returns the enum's numeric value as a string for the analytics attribute.
        return String.valueOf(pushType.getValue());
    }

    private void sendReceivedAnalytics(Context context, String from, Map<String, String> data) {
        String pushId = data.get("id");

        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.PUSH_RECEIVED);
        builder.putString(AnalyticsAttributeKey.PUSH_ID, pushId);
        builder.putString(AnalyticsAttributeKey.PUSH_TYPE, getPushType(data));

        // The server is told about the push only on this success path.
        markPushHandled(pushId);

        AnalyticsManager.getInstance(context).sendEvents(context, AnalyticsFlowKey.PUSH, false,
                builder.build()
        );

        String logInfo = "Submit payload message received, push id=" + pushId;
    }

    private void sendParseErrorAnalytics(Context context, String from, Map<String, String> data) {
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.PUSH_PARSE_ERROR);

        // data is checked for null, and a missing id is simply left out of the event.
        String pushId = data == null ? null : data.get("id");
        if (pushId != null) {
            builder.putString(AnalyticsAttributeKey.PUSH_ID, pushId);
        }

        AnalyticsManager.getInstance(context).sendEvents(context, AnalyticsFlowKey.PUSH, false,
                builder.build()
        );

        String logInfo = "Submit payload message error, push id=" + pushId;
    }

    private void dispatchNotification(Map<String, String> data, GcmPayload gcmPayload) {
        GcmNotification<?> notification = gcmPayload.createNotification(data);

        // Expired notifications are not shown
        long expirationTime = notification.getExpirationTime();
        // A negative expiration time means no expiry. A non-negative one in the past drops only
        // the notification, because handlePayload still broadcasts and visits the payload.
        if (expirationTime >= 0 && expirationTime < System.currentTimeMillis()) {
            return;
        }

        CarpoolApplication.getInstance().getAppComponent().getNotificationHelper().show(this, notification);
    }

    private void handlePayload(Map<String, String> data) {
        // Throws if the type is unknown or a field fails to parse, and onMessageReceived catches
        // that.
        GcmPayload gcmPayload = GcmPayloadParser.parsePayload(data);

        String logInfo = gcmPayload.getType() + " payload message received";

        dispatchNotification(data, gcmPayload);

        broadcastPayload(gcmPayload);
        gcmPayload.accept(payloadListener);
    }

    /** will add the specified {@code receiver} for the payload messages of the specified {@code messageType} */
    public static void registerPayloadReceiver(Context context, BroadcastReceiver receiver, String messageType) {
        IntentFilter filter = createPayloadFilter(messageType);

        // Registration goes through LocalBroadcastManager, so only broadcasts sent in this process
        // through broadcastPayload reach the receiver. Unregistering must also go through
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    private void broadcastPayload(GcmPayload gcmPayload) {
        Intent intent = new Intent("com.cytadex.carpool.PAYLOAD_BROADCAST_ACTION", buildPayloadUri(gcmPayload.getType()));
        intent.putExtra("payload", gcmPayload);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Reports the push as received; failures are ignored.
     */
    private void markPushHandled(String pushId) {
        try {
            ((CarpoolApplication) getApplication()).getAppComponent().getCarpoolRequestFactory().sendPushReceived(pushId);
        } catch (Exception ex) {
            // ignored
        }
    }

    /**
     * GCM message received. Distribute the message according to its payload's type.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Map<String, String> data = message.getData();

        // Determine and handle the payload according to message type
        boolean successHandlePayload = true;
        // Handling runs in its own try so a bad payload still leads to a parse-error event below.
        try {
            handlePayload(data);
        } catch (Exception ex) {
            successHandlePayload = false;
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log("From: " + from + ", Push id: " + ((data == null) ? "none" : data.get("id")));
            crashlytics.recordException(new ApplicationBugException("Error reading a GCM message", ex));
        }

        // even if failed to handle payload, report that the push was received
        try {
            // Analytics failures are caught as well, so they do not escape this method either.
            if (successHandlePayload) {
                sendReceivedAnalytics(this, from, data);
            } else {
                sendParseErrorAnalytics(this, from, data);
            }
        } catch (Exception ex) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log("From: " + from + ", successfully: " + successHandlePayload);

            crashlytics.recordException(new ApplicationBugException("Error sending GCM receive analytics", ex));
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        String logInfo = "onNewToken: " + token;

        // Clear the saved token, then send the new one to the server
        GcmNotificationStore.saveToken(this, null);
        // sendTokenToServer saves the token again only after the server accepts it, so until then
        // the saved token stays null.
        GcmTokenManager.sendTokenToServer(this, token);
    }
}
