/*
 * Writes values of several classes as one stream. Each value is written as the id registered for
 * its exact class, then that class's own serializer output. read takes the id and uses the
 * matching deserializer. Builder collects the entries, and build copies them into an immutable-use
 * registry.
 */
package com.cytadex.commons.io.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes values of several classes: the id registered for the value's class, then the value
 * with that class's serializer. Reading dispatches on the id.
 */
public class SerializerRegistry<T> extends Serializer<T> {

    /**
     * Raw types, so entries for different classes fit in one map; the casts are unchecked.
     */
    private static class Entry {
        final int id;
        final Serializer2 serializer;
        final Deserializer deserializer;

        Entry(int id, Serializer2 serializer, Deserializer deserializer) {
            this.id = id;
            this.serializer = serializer;
            this.deserializer = deserializer;
        }
    }

    private final Map<Class<?>, Entry> byClass;
    private final Map<Integer, Entry> byId;

    /**
     * Package-private; instances come from Builder.build.
     */
    SerializerRegistry(Map<Class<?>, Entry> byClass, Map<Integer, Entry> byId) {
        this.byClass = byClass;
        this.byId = byId;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void write(T value, DataWriter writer) throws IOException {
        // Looked up by exact runtime class: a subclass of a registered class is not found, and a
        // null value throws NullPointerException.
        Entry entry = byClass.get(value.getClass());
        if (entry == null) {
            throw new IOException("No serializer registered for " + value.getClass().getName());
        }
        writer.writeInt(entry.id);
        // writeTo, so a versioned serializer writes its version after the id.
        entry.serializer.writeTo(value, writer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T read(DataReader reader) throws IOException {
        int id = reader.readInt();
        Entry entry = byId.get(id);
        if (entry == null) {
            throw new IOException("No deserializer registered for id " + id);
        }
        // The id alone picks the deserializer, so a wrong id reads the bytes with the wrong
        // layout.
        return (T) entry.deserializer.read(reader);
    }

    public static class Builder<T> {

        private final Map<Class<?>, Entry> byClass = new HashMap<>();
        private final Map<Integer, Entry> byId = new HashMap<>();

        public <X extends T> Builder<T> register(int id, Class<X> type, Serializer2<? super X> serializer,
                                                 Deserializer<? extends X> deserializer) {
            Entry entry = new Entry(id, serializer, deserializer);
            // Each id and each class should be registered once. Registering id 1 for A and then
            // for B leaves A writing 1 while 1 reads as B.
            byClass.put(type, entry);
            byId.put(id, entry);
            return this;
        }

        public Serializer<T> build() {
            // Copies, so register calls made after build do not change the built registry.
            return new SerializerRegistry<>(new HashMap<>(byClass), new HashMap<>(byId));
        }
    }
}
