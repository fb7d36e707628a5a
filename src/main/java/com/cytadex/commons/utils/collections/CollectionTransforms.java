package com.cytadex.commons.utils.collections;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionTransforms {

    static {
        IdentityFunction identity = IdentityFunction.INSTANCE;
    }

    /**
     * Transform a collection into another collection rt.
     *
     * @param collection a collection to be transformed.
     * @param filter     a filter to select which items to transform
     * @param func       transformation function between items from the original collection to item in the target
     * @param rt         target collection that would hold the transformed values.
     * @param <I>        original object type at the original collection
     * @param <O>        transformed object type that will be stored at the target collection
     * @param <E>        an exception type associated with the transform function
     * @return rt (inserting the transformed items to rt)
     */
    public static <I, O, E extends Exception, RT extends Collection<? super O>> RT transformInto(Iterable<? extends I> collection,
                                                                                                 Predicate<? super I> filter,
                                                                                                 Transformer<I, O, E> func,
                                                                                                 RT rt) {

        // A null source leaves rt untouched and returns it.
        if (collection == null)
            return rt;

        // A null filter means every item is transformed.
        if (filter != null) {
            for (I item : collection) {
                if (filter.test(item)) {
                    // Every result is added, including nulls, so whether null is allowed depends
                    // on rt. Exceptions from func or filter propagate, leaving rt partly filled.
                    rt.add(func.transform(item));
                }
            }
        } else {
            for (I item : collection) {
                rt.add(func.transform(item));
            }
        }

        return rt;
    }

    /**
     * @return the transformed value of all collection items (same as transformFiltered with a null filter)
     */
    public static <I, O, E extends Exception> ArrayList<O> transformAll(Iterable<? extends I> collection, Transformer<I, O, E> func) {
        // A null filter keeps every item.
        return transformFiltered(collection, null /*filter*/, func);
    }

    public static <I, O, E extends Exception> ArrayList<O> transformAllAsArray(Iterable<? extends I> collection, Transformer<I, O, E> func) {
        return transformAll(collection, func);
    }

    /**
     * @return the transformed values of the collection items that match the given filter
     * (all items if the filter is null), or an empty list if the collection is null
     */
    public static <I, O, E extends Exception> ArrayList<O> transformFiltered(Iterable<? extends I> collection, Predicate<? super I> filter,
                                                                             Transformer<I, O, E> func) {

        if (collection == null) {
            // A null source gives a new empty list.
            return new ArrayList<>(0);
        }

        ArrayList<O> rt;
        if (collection instanceof Collection) {
            int size = ((Collection<?>) collection).size();
            // The size is an upper bound. A filter can leave the list with fewer items than its
            // capacity.
            rt = new ArrayList<>(size);
        } else // we don't know the amount of items before the transformation, so we're gonna use the default "list" size
        {
            rt = new ArrayList<>();
        }
        transformInto(collection, filter, func, rt);

        return rt;
    }
}
