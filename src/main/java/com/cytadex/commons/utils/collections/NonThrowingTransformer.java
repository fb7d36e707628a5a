package com.cytadex.commons.utils.collections;

/**
 * Sub-interface of {@link Transformer} whose exception type is {@link RuntimeException}.
 */
public interface NonThrowingTransformer<I, O> extends Transformer<I, O, RuntimeException> {
    
}
