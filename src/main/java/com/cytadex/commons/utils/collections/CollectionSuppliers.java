/*
 * Hands out a CollectionFactory whose create builds an ArrayList with that capacity.
 */
package com.cytadex.commons.utils.collections;

import java.util.ArrayList;

public final class CollectionSuppliers {

    public static <T> CollectionFactory<T, ArrayList<T>> arrayListSupplier() {
        return ArrayList::new;
    }

}
