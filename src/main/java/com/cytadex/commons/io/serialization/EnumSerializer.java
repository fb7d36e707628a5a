package com.cytadex.commons.io.serialization;

import java.io.IOException;

/**
 * Writes an enum constant as its index in the given order, so the order must never change;
 * new constants go at its end.
 */
public class EnumSerializer<E extends Enum<E>> extends Serializer<E> {

    /**
     * Only used to name the type in error messages.
     */
    private final Class<E> type;
    /**
     * Held as given; changing the array afterwards changes the indexes that are read and written.
     */
    private final E[] order;

    public EnumSerializer(Class<E> type, E[] order) {
        this.type = type;
        this.order = order;
    }

    @Override
    protected void write(E value, DataWriter writer) throws IOException {
        // Searched by identity; a null value matches nothing and gets the IOException.
        for (int i = 0; i < order.length; i++) {
            if (order[i] == value) {
                writer.writeInt(i);
                return;
            }
        }
        throw new IOException(value + " is not in the order of " + type.getName());
    }

    @Override
    public E read(DataReader reader) throws IOException {
        int index = reader.readInt();
        // Rejects an index outside the order, for example 5 when there are three constants.
        if (index < 0 || index >= order.length) {
            throw new IOException("No " + type.getName() + " at index " + index);
        }
        return order[index];
    }
}
