/*
 * Reads big-endian primitives, length-prefixed UTF-8 strings and composite values from a stream
 * wrapped in DataInputStream. Composites are read by passing this reader to a Deserializer, so
 * nested values go on from the same stream position. Every read must match DataWriter's writes in
 * order and kind, or all later values are misread.
 */
package com.cytadex.commons.io.serialization;

import android.util.SparseArray;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what {@link DataWriter} wrote, in the same order.
 */
public class DataReader {

    private final DataInput in;

    public DataReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public int readInt() throws IOException {
        return in.readInt();
    }

    public long readLong() throws IOException {
        return in.readLong();
    }

    public float readFloat() throws IOException {
        return in.readFloat();
    }

    public short readShort() throws IOException {
        return in.readShort();
    }

    public byte readByte() throws IOException {
        return in.readByte();
    }

    public boolean readBoolean() throws IOException {
        return in.readBoolean();
    }

    public float[] readFloatArray() throws IOException {
        // The count comes first; a negative count makes the array allocation throw
        // NegativeArraySizeException.
        float[] values = new float[readInt()];
        for (int i = 0; i < values.length; i++) {
            values[i] = readFloat();
        }
        return values;
    }

    public String readString() throws IOException {
        int length = readInt();
        // writeString writes -1 for null; any negative count is read as null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        // readFully throws EOFException if the stream ends before the counted bytes.
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String readNullableString() throws IOException {
        // A false flag means no string follows, so a null costs one byte here.
        return readBoolean() ? readString() : null;
    }

    public <T> T readObject(Deserializer<? extends T> deserializer) throws IOException {
        // No version is read here; a VersionedSerializer reads its own version inside read.
        return deserializer.read(this);
    }

    public <T> T read(Deserializer<? extends T> deserializer) throws IOException {
        return readObject(deserializer);
    }

    public <T> T readNullableObject(Deserializer<? extends T> deserializer) throws IOException {
        // Matches writeNullableObject: a flag, then the value only when the flag is true.
        return readBoolean() ? readObject(deserializer) : null;
    }

    public <T> T readNullable(Deserializer<? extends T> deserializer) throws IOException {
        return readNullableObject(deserializer);
    }

    /**
     * Reads one value and drops it.
     */
    public void skip(Deserializer<?> deserializer) throws IOException {
        // Advances the stream past one value so the next read lines up.
        deserializer.read(this);
    }

    public <T> List<T> readList(Deserializer<? extends T> deserializer) throws IOException {
        return readArrayList(deserializer);
    }

    public <T> List<T> readNullableList(Deserializer<? extends T> deserializer) throws IOException {
        return readBoolean() ? readArrayList(deserializer) : null;
    }

    public <T> ArrayList<T> readArrayList(Deserializer<? extends T> deserializer) throws IOException {
        int size = readInt();
        // The size read is also the initial capacity, so a negative size makes ArrayList throw
        // IllegalArgumentException.
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(readObject(deserializer));
        }
        return list;
    }

    public <T> SparseArray<T> readSparseArray(Deserializer<? extends T> deserializer) throws IOException {
        int size = readInt();
        SparseArray<T> array = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            // The key comes before each value, as writeSparseArray writes it; a repeated key
            // replaces the earlier value.
            int key = readInt();
            array.put(key, readObject(deserializer));
        }
        return array;
    }
}
