/*
 * Adds the remaining ListIterator operations to IteratorWrapper, forwarding each to the same
 * wrapped list iterator; hasNext, next and remove come from IteratorWrapper, which keeps its own
 * reference to that delegate.
 */
package com.cytadex.commons.utils.collections;

import com.cytadex.commons.utils.Preconditions;

import java.util.ListIterator;

public class ForwardingListIterator<T> extends IteratorWrapper<T> implements ListIterator<T> {

    /**
     * Kept with the ListIterator type because the superclass field is typed only as Iterator.
     */
    private final ListIterator<T> delegate;

    public ForwardingListIterator(ListIterator<T> delegate) {
        // Java requires the super call first, so the superclass sees the delegate before this
        // class checks it.
        super(delegate);
        Preconditions.checkNotNull(delegate, "iterator");
        this.delegate = delegate;
    }

    @Override
    public void add(T object) {
        delegate.add(object);
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public T previous() {
        return delegate.previous();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void set(T object) {
        delegate.set(object);
    }
}
