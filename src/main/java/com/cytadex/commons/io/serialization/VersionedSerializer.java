/*
 * Puts a version int before each value and checks it on reading. Each hook passes the value to the
 * next, so a subclass overrides the one it prefers. DataWriter reaches writeTo, which writes the
 * version and then starts the write chain. DataReader calls read, which reads the version, asks
 * the support hooks whether to accept it, and then passes it down the read chain. A writer and
 * reader of the same type must agree on the version numbers: a writer at version 2 pairs with a
 * supportsVersion that accepts 1 and 2, so older files still load.
 */
package com.cytadex.commons.io.serialization;

import java.io.IOException;

/**
 * Writes a version number before each value and checks it before reading one. The subclasses
 * name their hooks in several ways; each hook calls the next until one is overridden:
 * write, serialize, writeData, writeValue; read, readData, deserialize, readValue;
 * isVersionSupported, isSupportedVersion, supportsVersion.
 */
public abstract class VersionedSerializer<T> extends Serializer<T> {

    /**
     * Used only in the unsupported-version message.
     */
    private final String typeName;
    private final int version;

    public VersionedSerializer(Class<T> type, int version) {
        this(type.getName(), version);
    }

    protected VersionedSerializer(String typeName, int version) {
        this.typeName = typeName;
        this.version = version;
    }

    @Override
    void writeTo(T value, DataWriter writer) throws IOException {
        // The version comes before the data, which is why read can check it first.
        writer.writeInt(version);
        write(value, writer);
    }

    @Override
    protected void write(T value, DataWriter writer) throws IOException {
        serialize(value, writer);
    }

    protected void serialize(T value, DataWriter writer) throws IOException {
        writeData(value, writer);
    }

    protected void writeData(T value, DataWriter writer) throws IOException {
        writeValue(value, writer);
    }

    protected void writeValue(T value, DataWriter writer) throws IOException {
        // Serializer2.write throws UnsupportedOperationException, so one of the four write hooks
        // must be overridden.
        super.write(value, writer);
    }

    /**
     * @throws IOException if the version read is not supported.
     */
    @Override
    public T read(DataReader reader) throws IOException {
        int readVersion = reader.readInt();
        if (!isVersionSupported(readVersion)) {
            throw new IOException("Unsupported version " + readVersion + " of " + typeName);
        }
        // The version read, not this instance's, is passed on, so a reader can branch on older
        // layouts.
        return read(reader, readVersion);
    }

    protected T read(DataReader reader, int version) throws IOException {
        return readData(reader, version);
    }

    protected T readData(DataReader reader, int version) throws IOException {
        return deserialize(reader, version);
    }

    protected T deserialize(DataReader reader, int version) throws IOException {
        return readValue(reader, version);
    }

    protected T readValue(DataReader reader, int version) throws IOException {
        // Falls back to Deserializer.deserialize, which throws unless a subclass overrides it.
        return deserialize(reader);
    }

    protected boolean isVersionSupported(int version) {
        return isSupportedVersion(version);
    }

    protected boolean isSupportedVersion(int version) {
        return supportsVersion(version);
    }

    /**
     * A subclass names the versions it reads; none by default.
     */
    protected boolean supportsVersion(int version) {
        // With this default every read throws an IOException.
        return false;
    }
}
