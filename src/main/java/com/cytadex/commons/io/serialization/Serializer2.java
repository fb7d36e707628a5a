/*
 * DataWriter calls writeTo, which a plain serializer leaves as is and which calls write. Only
 * classes in this package can override writeTo, because it is package-private; VersionedSerializer
 * uses this to write a version first.
 */
package com.cytadex.commons.io.serialization;

import java.io.IOException;

/**
 * Writes values of type T to a {@link DataWriter}. A plain writer overrides {@link #write}; the
 * versioned bases ({@link VersionedSerializer}) write a version number first.
 */
public abstract class Serializer2<T> {

    /**
     * One int, no version.
     */
    public static final Serializer2<Integer> INTEGER = new Serializer2<Integer>() {
        @Override
        protected void write(Integer value, DataWriter writer) throws IOException {
            // Unboxing makes a null value throw NullPointerException.
            writer.writeInt(value);
        }
    };

    /**
     * The entry point {@link DataWriter} calls; the versioned bases add their header here.
     */
    void writeTo(T value, DataWriter writer) throws IOException {
        write(value, writer);
    }

    protected void write(T value, DataWriter writer) throws IOException {
        // Reached when no subclass overrides write or a versioned write hook.
        throw new UnsupportedOperationException(getClass().getName() + " cannot write");
    }
}
