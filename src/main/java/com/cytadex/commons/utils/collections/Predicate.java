/*
 * Single-method test that picks items, as transformInto's filter does.
 */
package com.cytadex.commons.utils.collections;

public interface Predicate<T> {

    boolean test(T item);
}
