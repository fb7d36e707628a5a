/*
 * Keeps one value per file in the app's files directory. Writing goes to a temporary file that
 * replaces the real one by rename. Reading gives null both when the file is missing and when an
 * IOException occurs, so callers cannot tell the two apart.
 */
package com.cytadex.commons.io.serialization;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps one value per file in the app's files directory.
 */
public class SerializationUtils {

    /**
     * @return the value, or null if the file is missing or cannot be read.
     */
    public static <T> T read(Context context, String name, Deserializer<? extends T> deserializer) {
        File file = new File(context.getFilesDir(), name);
        // A missing file is the usual first-run case and gives null without opening anything.
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return new DataReader(in).readObject(deserializer);
        } catch (IOException e) {
            // Only IOException is caught; a runtime exception from the deserializer, such as an
            // unknown currency code, reaches the caller.
            return null;
        }
    }

    /**
     * @return whether the value was written.
     */
    public static <T> boolean write(Context context, String name, T value, Serializer2<? super T> serializer) {
        File file = new File(context.getFilesDir(), name);
        // name + ".tmp" holds the new data, so the old file stays whole until the rename.
        File tmp = new File(context.getFilesDir(), name + ".tmp");
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
            new DataWriter(out).writeObject(value, serializer);
        } catch (IOException e) {
            // Drops the partial temporary file.
            tmp.delete();
            return false;
        }
        // The result is false when the rename fails.
        return tmp.renameTo(file);
    }

    public static boolean delete(Context context, String name) {
        // Gives false also when the file does not exist.
        return new File(context.getFilesDir(), name).delete();
    }
}
