/*
 * Base for Thrift server-message records: every such record is fixed to the message stream, and
 * subclasses build the MVServerMessage payload.
 */
package com.cytadex.carpool.aws.kinesis;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telmezo.cytadex.protocol.kinesis.MVServerMessage;

public abstract class ServerMessageRecord extends ThriftKinesisRecord<MVServerMessage> {
    protected ServerMessageRecord(@NonNull Context context) {
        super(context);
    }

    @Override
    @NonNull
    public final KinesisStream getStream() {
        return KinesisStream.MESSAGE;
    }
}
