/*
 * Writes the stream that DataReader reads back, through a DataOutputStream, so numbers are
 * big-endian. Composite values go through a Serializer2's writeTo, and each gets this writer, so a
 * serializer can nest further values. Every list-like method writes its count before the items,
 * and every nullable method writes a presence flag first.
 */
package com.cytadex.commons.io.serialization;

import android.util.SparseArray;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

/**
 * Writes primitives, strings and objects (through their serializers) to a stream, in the
 * layout {@link DataReader} reads back.
 */
public class DataWriter {

    private final DataOutput out;

    public DataWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public void writeInt(int value) throws IOException {
        out.writeInt(value);
    }

    public void writeLong(long value) throws IOException {
        out.writeLong(value);
    }

    public void writeFloat(float value) throws IOException {
        out.writeFloat(value);
    }

    public void writeShort(short value) throws IOException {
        out.writeShort(value);
    }

    public void writeByte(byte value) throws IOException {
        out.writeByte(value);
    }

    public void writeBoolean(boolean value) throws IOException {
        out.writeBoolean(value);
    }

    public void writeFloatArray(float[] values) throws IOException {
        // The length first, so readFloatArray knows how many floats to read.
        writeInt(values.length);
        for (float value : values) {
            writeFloat(value);
        }
    }

    /**
     * The UTF-8 byte count, then the bytes; a null string is written as the count -1.
     */
    public void writeString(String value) throws IOException {
        if (value == null) {
            writeInt(-1);
            return;
        }
        // The count is in bytes, not chars: "é" is written with the count 2.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        out.write(bytes);
    }

    public void writeNullableString(String value) throws IOException {
        // The flag leads, and writeString then adds its own count, so a present string is 1 + 4 +
        // n bytes.
        writeBoolean(value != null);
        if (value != null) {
            writeString(value);
        }
    }

    public <T> void writeObject(T value, Serializer2<? super T> serializer) throws IOException {
        // writeTo rather than write, so a versioned serializer can put its version in front.
        serializer.writeTo(value, this);
    }

    public <T> void write(T value, Serializer2<? super T> serializer) throws IOException {
        writeObject(value, serializer);
    }

    /**
     * A presence flag, then the value if there is one.
     */
    public <T> void writeNullableObject(T value, Serializer2<? super T> serializer) throws IOException {
        writeBoolean(value != null);
        if (value != null) {
            writeObject(value, serializer);
        }
    }

    public <T> void writeNullable(T value, Serializer2<? super T> serializer) throws IOException {
        writeNullableObject(value, serializer);
    }

    public <T> void writeList(List<? extends T> list, Serializer2<? super T> serializer) throws IOException {
        // A null list is not allowed here; writeNullableList handles null.
        writeCollection(list, serializer);
    }

    public <T> void writeNullableList(List<? extends T> list, Serializer2<? super T> serializer) throws IOException {
        writeBoolean(list != null);
        if (list != null) {
            writeCollection(list, serializer);
        }
    }

    /**
     * The size, then each item.
     */
    public <T> void writeCollection(Collection<? extends T> items, Serializer2<? super T> serializer) throws IOException {
        writeInt(items.size());
        for (T item : items) {
            // Each item goes through writeObject, so a versioned item carries its own version.
            writeObject(item, serializer);
        }
    }

    /**
     * The size, then each key and value.
     */
    public <T> void writeSparseArray(SparseArray<? extends T> array, Serializer2<? super T> serializer) throws IOException {
        // SparseArray indexes its entries in ascending key order, so keys are written sorted.
        int size = array.size();
        writeInt(size);
        for (int i = 0; i < size; i++) {
            writeInt(array.keyAt(i));
            writeObject(array.valueAt(i), serializer);
        }
    }
}
