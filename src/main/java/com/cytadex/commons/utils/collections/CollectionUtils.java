package com.cytadex.commons.utils.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class CollectionUtils {

    /**
     * Fill a {@link Map} from a collection using a given key {@link Transformer}.
     *
     * @param collection     The collection containing the map values
     * @param keyTransformer A transformer to create a key for each value in a collection
     * @param <V>            value type
     * @return a new map
     */
    public static <K, V> Map<K, V> toMap(Collection<V> collection, NonThrowingTransformer<? super V, K> keyTransformer) {
        // The map is presized to the collection size. When two values share a key, the later one
        // wins.
        return fillMap(collection, keyTransformer, new androidx.collection.ArrayMap<K, V>(collection.size()));
    }

    /**
     * Fill a {@link Map} from a collection using a given key {@link Transformer}.
     *
     * @param collection     The collection containing the map values
     * @param keyTransformer A transformer to create a key for each value in a collection
     * @param map            the map to be filled
     * @param <V>            value type
     * @return the filled map
     */
    public static <K, V, RT extends Map<K, V>> Map<K, V> fillMap(Collection<V> collection, NonThrowingTransformer<? super V, K> keyTransformer, RT map) {
        // Values are put in iteration order, so on duplicate keys the last value replaces earlier
        // ones.
        for (V value : collection) {
            map.put(keyTransformer.transform(value), value);
        }
        return map;
    }

    public static <T> boolean containsItem(Collection<? super T> collection, T item) {
        return collection.contains(item);
    }

    /**
     * Determines how many times the <code>matchCollection</code> items appear in the <code>mainCollection</code>.
     *
     * @param mainCollection  a collection
     * @param matchCollection another collection
     * @param <T>             the collections type
     * @return the number of match-items that appear in the main collection
     */
    public static <T> int countMatches(Collection<T> mainCollection, Collection<T> matchCollection) {
        int total = 0;
        // A null or empty collection on either side gives 0.
        if (isNullOrEmpty(mainCollection) || isNullOrEmpty(matchCollection)) {
            return total;
        }

        // Duplicates in matchCollection are counted again. For main [a,a,b] and match [a,a], the
        // result is 2+2=4.
        for (T matchItem : matchCollection) {
            total += Collections.frequency(mainCollection, matchItem);
        }
        return total;
    }

    /**
     * Returns null both for a missing key and for a key mapped to null.
     */
    public static <K, V> V getValue(Map<? super K, ? extends V> map, K key) {
        return map.get(key);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Formats {1=x, 2=y} as "[[1,x], [2,y]]", in the map's own iteration order.
     */
    public static String mapToString(Map<?, ?> map) {
        if (map == null) {
            return "null";
        }

        if (map.isEmpty()) {
            return "empty";
        }

        StringBuilder mapStr = new StringBuilder();
        mapStr.append('[');
        boolean first = true;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (first) {
                // Clears the flag after the first entry so later entries get a ", " separator.
                first = !first;
            } else {
                mapStr.append(", ");
            }
            mapStr.append('[');
            mapStr.append(entry.getKey());
            mapStr.append(',');
            mapStr.append(entry.getValue());
            mapStr.append(']');
        }
        mapStr.append(']');

        return mapStr.toString();
    }
}
