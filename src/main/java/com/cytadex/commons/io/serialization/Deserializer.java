/*
 * Lets DataReader read one value of T by calling read with itself. read passes to deserialize, and
 * deserialize throws, so an implementation that overrides neither fails with
 * UnsupportedOperationException at its first read.
 */
package com.cytadex.commons.io.serialization;

import java.io.IOException;

/**
 * Reads values of type T from a {@link DataReader}. Override either {@link #read} or
 * {@link #deserialize}; {@link DataReader} calls {@link #read}.
 */
public interface Deserializer<T> {

    /**
     * One int, no version.
     */
    Deserializer<Integer> INTEGER = new Deserializer<Integer>() {
        @Override
        public Integer read(DataReader reader) throws IOException {
            // Matches Serializer2.INTEGER: four bytes and nothing before them.
            return reader.readInt();
        }
    };

    /**
     * Reads no data and gives null.
     */
    Deserializer<Object> DEFAULT = new Deserializer<Object>() {
        @Override
        public Object read(DataReader reader) {
            // No bytes are consumed, so the stream position stays the same.
            return null;
        }
    };

    default T read(DataReader reader) throws IOException {
        return deserialize(reader);
    }

    default T deserialize(DataReader reader) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " cannot read");
    }
}
