package com.cytadex.commons.utils.collections;

import java.util.ListIterator;

/**
 * A {@link ForwardingListIterator} that calls the template method {@link #onChanged()} after any operation that might have caused a change
 * in the underlying list.
 * <p>
 * In this implementation the following operations notify about a change:
 * <ul>
 *  <li>{@link #add(Object)}</li>
 *  <li>{@link #remove()}</li>
 *  <li>{@link #set(Object)}</li>
 * </ul>
 */
public abstract class ChangeNotifyingListIterator<E> extends ForwardingListIterator<E> {

    /**
     * Only add, remove and set notify. next and previous do not.
     */
    public ChangeNotifyingListIterator(ListIterator<E> delegate) {
        super(delegate);
    }

    /**
     * template callback definition, will be called after any action that performed any possible change in the backed list iterator.
     */
    protected abstract void onChanged();

    @Override
    public void add(E object) {
        super.add(object);
        // Called only after the delegate call returns. If the delegate throws, onChanged is
        // skipped.
        onChanged();
    }

    @Override
    public void remove() {
        super.remove();
        onChanged();
    }

    @Override
    public void set(E object) {
        super.set(object);
        onChanged();
    }
}
