/*
 * Maps one item to another; CollectionTransforms applies it to each selected item.
 */
package com.cytadex.commons.utils.collections;

public interface Transformer<I, O, E extends Exception> {

    O transform(I item);
}
