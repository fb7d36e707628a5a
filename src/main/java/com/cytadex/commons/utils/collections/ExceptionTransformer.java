package com.cytadex.commons.utils.collections;

/**
 * A {@link Transformer} named for its exception type.
 */
public interface ExceptionTransformer<I, O, E extends Exception> extends Transformer<I, O, E> {

}
