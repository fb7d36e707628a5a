/*
 * Base record that partitions by the current user key and sends uncompressed payloads; subclasses
 * supply the stream and the bytes.
 */
package com.cytadex.carpool.aws.kinesis;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AbstractKinesisRecord implements KinesisRecordable {
    private final Context appContext;

    protected AbstractKinesisRecord(@NonNull Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Resolved on each call, so the key follows login changes.
     */
    @Override
    @NonNull
    public String getPartitionKey() {
        return KinesisUserKeys.resolveUserKey(appContext);
    }

    @Override
    public boolean isCompressed() {
        return false;
    }
}
