/*
 * Reads back the byte array that ParcelWriter put into a parcel. It runs a DataReader over that
 * array with the given deserializer. The parcel must be at the position where writeToParcel wrote
 * the array.
 */
package com.cytadex.commons.io.serialization;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads a value that {@link ParcelWriter} wrote into a parcel.
 */
public class ParcelHelper {

    /**
     * @throws BadParcelableException if the deserializer fails.
     */
    public static <T> T readFromParcel(Parcel source, Deserializer<? extends T> deserializer) {
        try {
            // The whole value lies in this one array, so a deserializer that reads too far gets an
            // EOFException.
            return new DataReader(new ByteArrayInputStream(source.createByteArray())).readObject(deserializer);
        } catch (IOException e) {
            // Unchecked, so Parcelable creators need no throws clause.
            throw new BadParcelableException(e);
        }
    }

    public static <T> T read(Parcel source, Deserializer<? extends T> deserializer) {
        return readFromParcel(source, deserializer);
    }
}
