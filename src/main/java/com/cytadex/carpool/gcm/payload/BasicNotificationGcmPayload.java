/*
 * Shared notification handling for payloads whose notification is just a title and a text.
 * createNotification builds one from the push data map, and writeNotification/readNotification
 * store and restore it as two nullable strings, title first, so a subclass adds only its own
 * fields, visitor dispatch and type.
 */
package com.cytadex.carpool.gcm.payload;

import com.cytadex.carpool.gcm.notification.BasicGcmNotification;
import com.cytadex.carpool.gcm.notification.GcmNotification;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;

import java.io.IOException;
import java.util.Map;

public abstract class BasicNotificationGcmPayload extends GcmPayload {
    public BasicNotificationGcmPayload(String gcmId) {
        super(gcmId);
    }

    @Override
    public GcmNotification<?> createNotification(Map<String, String> payload) {
        // Absent "title" or "text" keys give null, which the nullable string writes accept.
        String title = payload.get("title");
        String text = payload.get("text");

        return new BasicGcmNotification(this, title, text);
    }

    @Override
    public GcmNotification<?> readNotification(DataReader io) throws IOException {
        String title = io.readNullableString();
        String text = io.readNullableString();

        return new BasicGcmNotification(this, title, text);
    }

    @Override
    public void writeNotification(GcmNotification notification, DataWriter io) throws IOException {
        // Only notifications built by this class fit this cast; any other type fails with
        // ClassCastException.
        BasicGcmNotification basicNotification = (BasicGcmNotification) notification;

        io.writeNullableString(basicNotification.getTitle());
        io.writeNullableString(basicNotification.getText());
    }
}
