/*
 * Passes hasNext, next and remove to a wrapped iterator and also serves as its own Iterable, so it
 * can feed a for-each loop.
 */
package com.cytadex.commons.utils.collections;

import com.cytadex.commons.utils.Preconditions;

import java.util.Iterator;

public class IteratorWrapper<T> implements Iterator<T>, Iterable<T> {

    private final Iterator<? extends T> delegate;

    public IteratorWrapper(Iterator<? extends T> delegate) {
        Preconditions.checkNotNull(delegate, "iterator");
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public T next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    @Override
    public Iterator<T> iterator() {
        // Returns this, not a fresh iterator, so a second loop continues where the first stopped.
        return this;
    }
}
