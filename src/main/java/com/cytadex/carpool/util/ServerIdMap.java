/*
 * HashMap keyed by ServerId, filled from items that report their own id. When two items share an
 * id, the later one replaces the earlier one.
 */
package com.cytadex.carpool.util;

import java.util.HashMap;
import java.util.Iterator;

public class ServerIdMap<T> extends HashMap<ServerId, T> {
    public static <T extends ServerIdentifiable> ServerIdMap<T> fromIterable(Iterable<T> iterable) {
        return fromIterator(iterable.iterator());
    }

    public static <T extends ServerIdentifiable> ServerIdMap<T> fromIterator(Iterator<T> iterator) {
        ServerIdMap<T> serializableMap = new ServerIdMap<>();
        while (iterator.hasNext()) {
            T item = iterator.next();
            serializableMap.put(item.getServerId(), item);
        }

        return serializableMap;
    }
}
