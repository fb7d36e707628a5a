/*
 * Writes a value into a parcel as one byte array. The value is first serialized by a DataWriter
 * into memory, so ParcelHelper can read the same bytes back with the matching deserializer.
 */
package com.cytadex.commons.io.serialization;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes a value into a parcel as one byte array in the serializer's layout, which
 * {@link ParcelHelper} reads back.
 */
public class ParcelWriter {

    /**
     * @throws BadParcelableException if the serializer fails.
     */
    public static <T> void writeToParcel(Parcel dest, T value, Serializer2<? super T> serializer) {
        // Buffered in memory first, so the parcel gets nothing when writing fails partway.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            new DataWriter(bytes).writeObject(value, serializer);
        } catch (IOException e) {
            // Unchecked, so it can be thrown from Parcelable.writeToParcel, which declares no
            // IOException.
            throw new BadParcelableException(e);
        }
        // One length-prefixed array, which createByteArray reads back in ParcelHelper.
        dest.writeByteArray(bytes.toByteArray());
    }

    public static <T> void write(Parcel dest, T value, Serializer2<? super T> serializer) {
        writeToParcel(dest, value, serializer);
    }
}
