/*
 * Contract the recorder reads from each record: target stream, compression flag, partition key and
 * raw payload bytes.
 */
package com.cytadex.carpool.aws.kinesis;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public interface KinesisRecordable {

    @NonNull
    KinesisStream getStream();

    boolean isCompressed();

    @NonNull
    String getPartitionKey();

    void writeTo(@NonNull OutputStream destination);
}
