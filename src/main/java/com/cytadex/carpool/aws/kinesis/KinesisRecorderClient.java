/*
 * Keeps a disk queue of records and posts them over HTTP. saveRecord writes each record to its own
 * file, named by time and a counter, and refuses it when the directory's total size would pass the
 * configured limit. submitAllRecords lists the files in name order, posts each one's bytes to the
 * base URL plus its stream name, and deletes each file after a 2xx answer. Both methods are
 * synchronized, so a save cannot interleave with a submission on the same client.
 */
package com.cytadex.carpool.aws.kinesis;

import androidx.annotation.NonNull;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;

/**
 * Queues records on disk, one file per record, and submits them in the order they were saved.
 * Records go to {@code <base><stream>} where the base is the "carpool.kinesis" system property
 * (ending in "/kinesis/"); without it they stay queued.
 */
public class KinesisRecorderClient {

    private final File directory;
    private final AWSCredentialsProvider credentialsProvider;
    /**
     * Byte limit on the sum of the record files' lengths, read from the config once.
     */
    private final long maxStorageSize;
    /**
     * Keeps names unique within one millisecond; it is not stored, so each new client starts it at
     * 0.
     */
    private int sequence = 0;

    public KinesisRecorderClient(@NonNull File directory, @NonNull Regions region, @NonNull AWSCredentialsProvider credentialsProvider, @NonNull KinesisRecorderConfig config) {
        this.directory = directory;
        this.credentialsProvider = credentialsProvider;
        this.maxStorageSize = config.getMaxStorageSize();
    }

    /**
     * A record that would take the queue past the configured size is not saved.
     */
    public synchronized void saveRecord(@NonNull byte[] data, @NonNull String streamName, @NonNull String partitionKey) throws IOException {
        long used = 0;
        for (File file : listRecords()) {
            used += file.length();
        }
        // Example: with 900 bytes queued, a limit of 1000 and 150 new bytes, 1050 > 1000 and the
        // record is refused; a total of exactly 1000 is accepted.
        if (used + data.length > maxStorageSize) {
            throw new IOException("Kinesis record storage is full");
        }
        // Zero-padded to 13 and 6 digits so that plain name sorting in listRecords follows save
        // order; a time of 42 with sequence 7 gives 0000000000042_000007.
        String name = String.format(Locale.US, "%013d_%06d", System.currentTimeMillis(), sequence++ % 1000000);
        File file = new File(directory, name);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeUTF(streamName);
            out.writeUTF(partitionKey);
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            // Removes the partly written file so that it does not stay in the queue.
            file.delete();
            throw e;
        }
    }

    /**
     * Each record is deleted once the server accepts it. The first failure stops the submission
     * and leaves that record and the later ones queued.
     */
    public synchronized void submitAllRecords() throws IOException {
        String base = System.getProperty("carpool.kinesis");
        File[] records = listRecords();
        // With no base URL nothing is sent, the records stay queued, and no credentials are
        // fetched.
        if (base == null || records.length == 0) {
            return;
        }
        // Fetched once and used for every record in this pass.
        AWSCredentials credentials = credentialsProvider.getCredentials();
        for (File file : records) {
            String streamName;
            String partitionKey;
            byte[] data;
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                streamName = in.readUTF();
                partitionKey = in.readUTF();
                // The length written by saveRecord sizes the buffer; readFully throws if the file
                // ends early, and that exception ends the pass.
                data = new byte[in.readInt()];
                in.readFully(data);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(base + streamName).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                connection.setRequestProperty("Partition-Key", partitionKey);
                if (credentials instanceof AWSSessionCredentials) {
                    connection.setRequestProperty("X-Amz-Security-Token", ((AWSSessionCredentials) credentials).getSessionToken());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                int code = connection.getResponseCode();
                // Any status outside 200 to 299 throws, which ends the loop before the delete
                // below and leaves this file and all later ones queued.
                if (code / 100 != 2) {
                    throw new IOException("Kinesis submit to " + streamName + " failed: HTTP " + code);
                }
            } finally {
                connection.disconnect();
            }
            file.delete();
        }
    }

    @NonNull
    private File[] listRecords() {
        // Only regular files count as records; listFiles returns null when the directory is
        // missing or cannot be read.
        File[] files = directory.listFiles(File::isFile);
        if (files == null) {
            return new File[0];
        }
        // Files sort by path, and the fixed-width time and counter in each name make that the save
        // order.
        Arrays.sort(files);
        return files;
    }
}
