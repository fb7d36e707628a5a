/*
 * Joins the write side (Serializer2) and the read side (Deserializer) in one type, so one instance
 * can be passed to both DataWriter and DataReader.
 */
package com.cytadex.commons.io.serialization;

import java.io.IOException;

/**
 * Writes and reads values of type T, so one instance serves both directions.
 */
public abstract class Serializer<T> extends Serializer2<T> implements Deserializer<T> {

    /**
     * A string that may be null, no version.
     */
    public static final Serializer<String> STRING = new Serializer<String>() {
        @Override
        protected void write(String value, DataWriter writer) throws IOException {
            // No presence flag: writeString itself writes -1 for null, and readString turns it
            // back into null.
            writer.writeString(value);
        }

        @Override
        public String read(DataReader reader) throws IOException {
            return reader.readString();
        }
    };
}
