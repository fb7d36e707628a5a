package com.cytadex.commons.utils.collections;

import com.cytadex.commons.utils.Pair2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base for hash map implementations with collections as values.
 *
 * @param <K> The type of the map keys
 * @param <V> The type of the collection items
 * @param <C> The type of collection that stores the values
 */
public abstract class CollectionHashMap<K, V, C extends Collection<V>> extends HashMap<K, C> implements Iterable<Pair2<K, V>> {

    /**
     * Put all the values into a {@link Collection} associated with the given key in this map.
     *
     * @param key    The key of the {@link Collection}
     * @param values The values to be put into the {@link Collection}
     * @return true if this {@link Collection} changed as a result of the call.
     */
    public boolean putAllValues(K key, Collection<? extends V> values) {
        // Empty input returns early so that no empty collection is ever created and stored for the
        // key.
        if (values.isEmpty()) {
            return false;
        }
        Collection<V> collection = get(key);
        if (collection == null) {
            collection = createCollection();
            // The unchecked cast holds only while createCollection returns a C.
            put(key, (C) collection);
        }
        return collection.addAll(values);
    }

    @Override
    public boolean isEmpty() {
        if (super.isEmpty()) {
            return true;
        }

        Collection<C> values = values();
        for (Collection<V> vCollection : values) {
            if (!vCollection.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Iterates over every value of every collection in this map.
     *
     * @return an iterator of (key, value) pairs
     */
    @Override
    public Iterator<Pair2<K, V>> iterator() {
        return new EntryIterator();
    }

    /**
     * Walks the entries one key at a time and yields a (key, value) pair per value. Removing the
     * last value of a key also drops that key.
     */
    private class EntryIterator implements Iterator<Pair2<K, V>> {

        private K currentKey = null;
        private Iterator<V> currentValues = null;
        private Iterator<Map.Entry<K, C>> outerIterator = CollectionHashMap.this.entrySet().iterator();

        public EntryIterator() {
            // Loads the first entry up front. currentValues stays null only when the map had no
            // entries.
            advance();
        }

        private boolean advance() {
            if (outerIterator.hasNext()) {
                Map.Entry<K, C> entry = outerIterator.next();
                currentKey = entry.getKey();
                currentValues = entry.getValue().iterator();
                return true;
            }
            return false;
        }

        @Override
        public Pair2<K, V> next() {
            // hasNext moves on past every entry whose values have run out or are empty.
            hasNext();
            return new Pair2<>(currentKey, currentValues.next());
        }

        @Override
        public boolean hasNext() {
            if (currentValues == null) {
                return false;
            }

            while (!currentValues.hasNext()) {
                if (!advance()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void remove() {
            // When a key's collection becomes empty, outerIterator.remove() deletes the entry it
            // returned last, which is the current key's.
            currentValues.remove();
            if (CollectionUtils.getValue(CollectionHashMap.this, currentKey).isEmpty()) {
                outerIterator.remove();
            }
        }
    }

    protected abstract C createCollection();

    public static class ArrayListHashMap<K, V> extends CollectionHashMap<K, V, ArrayList<V>> {
        @Override
        protected ArrayList<V> createCollection() {
            // Each new list starts with capacity 1 and grows as values are added.
            return new ArrayList<>(1);
        }
    }
}
