/*
 * Saves Kinesis records on background threads and can submit them afterwards. Each task serializes
 * its records into Thrift envelopes, gzipping the payload first when asked, and stores them
 * through one lazily built client. It submits only when requested and online. The singleton, its
 * pool and the client are shared by all tasks, and failures go to Crashlytics rather than to
 * callers.
 */
package com.cytadex.carpool.aws.kinesis;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.aws.credentials.CredentialsProvider;
import com.cytadex.commons.utils.PriorityThreadFactory;
import com.cytadex.commons.utils.NetworkUtils;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.kinesis.MVKinesisRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransport;

public class KinesisRecorder {

    private static final String TAG = "d";
    private static final KinesisRecorder INSTANCE = new KinesisRecorder();

    /**
     * A cached pool can run several save tasks at once, which is why getClient must be
     * synchronized.
     */
    private final Executor executor = Executors.newCachedThreadPool(PriorityThreadFactory.createDefault());
    private KinesisRecorderClient client;

    private KinesisRecorder() {
    }

    @NonNull
    public static KinesisRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Built on first use under the instance lock so concurrent tasks share one client. Storage is
     * capped at 15 * 1024 * 1024 = 15,728,640 bytes in the private kinesis directory.
     */
    @NonNull
    private synchronized KinesisRecorderClient getClient() {
        if (client == null) {
            File directory = CarpoolApplication.getInstance().getDir("kinesis", Context.MODE_PRIVATE);
            KinesisRecorderConfig config = new KinesisRecorderConfig().withMaxStorageSize(15L * 1024 * 1024);
            client = new KinesisRecorderClient(directory, Regions.EU_WEST_1, CredentialsProvider.getInstance(), config);
        }
        return client;
    }

    /**
     * Wraps one record in a singleton collection and takes the same asynchronous path as
     * saveRecords.
     */
    public <K extends KinesisRecordable> void saveRecord(@NonNull K record, boolean submit) {
        saveRecords(Collections.singleton(record), submit);
    }

    /**
     * Returns at once; saving and any submission happen on the executor, and the caller gets no
     * result or error.
     */
    public <K extends KinesisRecordable> void saveRecords(@NonNull Collection<K> records, boolean submit) {
        Runnable task = new RecordSaveTask(records, submit);
        executor.execute(task);
    }

    private class RecordSaveTask implements Runnable {
        private final Collection<? extends KinesisRecordable> records;
        private final boolean submit;

        private RecordSaveTask(@NonNull Collection<? extends KinesisRecordable> records, boolean submit) {
            this.records = Preconditions.checkNotNull(records, "records");
            this.submit = submit;
        }

        @Override
        public void run() {
            try {
                // One buffer per task, reused for every record; serializeRecord resets it before
                // each use.
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                for (KinesisRecordable record : records) {
                    saveOne(record, stream);
                }
                Context context = CarpoolApplication.getInstance();
                // Submission comes only after all records are saved, and only if asked and a
                // network is connected; otherwise the records are just stored.
                if (submit && NetworkUtils.isNetworkConnected(context)) {
                    getClient().submitAllRecords();
                }
            } catch (Exception error) {
                FirebaseCrashlytics.getInstance().recordException(error);
            }
        }

        private void saveOne(@NonNull KinesisRecordable record, @NonNull ByteArrayOutputStream stream) {
            try {
                byte[] serialized = serializeRecord(record, stream);
                String streamName = record.getStream().getName();
                String partitionKey = record.getPartitionKey();
                if (serialized != null) {
                    getClient().saveRecord(serialized, streamName, partitionKey);
                }
            } catch (IOException | TException e) {
                FirebaseCrashlytics.getInstance().recordException(new IOException("Failed to save kinesisable record", e));
            }
        }

        @Nullable
        private byte[] serializeRecord(@NonNull KinesisRecordable r, @NonNull ByteArrayOutputStream stream) throws IOException, TException {
            boolean compressed = r.isCompressed();
            stream.reset();
            OutputStream source = compressed ? new GZIPOutputStream(stream) : stream;
            r.writeTo(source);
            source.flush();
            if (compressed) {
                /* close as well in order to compress (code executes once per record to send to kinesis) */
                source.close();
            }
            byte[] buffer = stream.toByteArray();
            // A compressed record always has gzip header and trailer bytes, so only an
            // uncompressed empty payload returns null.
            if (buffer.length == 0) /* no buffer --> no payload */ {
                return null;
            }
            // The envelope holds a fixed string, the compression flag and the payload copied out
            // by toByteArray, so the buffer can safely be reset next.
            MVKinesisRecord record = new MVKinesisRecord("1.18.0.57", compressed, ByteBuffer.wrap(buffer));
            // The same buffer now receives the Thrift binary encoding of the envelope, which
            // becomes the stored bytes.
            stream.reset();
            TTransport transport = new TIOStreamTransport(stream);
            TProtocol tp = new TBinaryProtocol(transport);
            record.write(tp);
            transport.flush();
            return stream.toByteArray();
        }
    }
}
