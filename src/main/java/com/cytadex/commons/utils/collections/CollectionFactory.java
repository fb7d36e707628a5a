package com.cytadex.commons.utils.collections;

import java.util.Collection;

/**
 * Interface for objects that can create Collections of some given type.
 */
public interface CollectionFactory<T, C extends Collection<? super T>> {

    /**
     * estimatedSize is only a sizing hint, not a limit.
     */
    C create(int estimatedSize);
}
