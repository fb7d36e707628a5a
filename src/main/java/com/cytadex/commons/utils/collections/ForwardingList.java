/*
 * Implements List by handing every call, unchanged, to the list given at construction, so a
 * subclass can override only the operations it needs to watch or alter. The class keeps no state
 * of its own beyond that reference, so its size, order, contents, equality and hash code are those
 * of the wrapped list.
 */
package com.cytadex.commons.utils.collections;

import com.cytadex.commons.utils.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ForwardingList<E> implements List<E> {

    /**
     * Set once and never copied; changes made directly to the list passed in show through this
     * wrapper, and changes made here land in that list.
     */
    private final List<E> delegate;

    /**
     * Protected, so only subclasses and code in this package can build one.
     */
    protected ForwardingList(List<E> delegate) {
        Preconditions.checkNotNull(delegate, "list");
        this.delegate = delegate;
    }

    @Override
    public void add(int location, E object) {
        delegate.add(location, object);
    }

    @Override
    public boolean addAll(int location, Collection<? extends E> collection) {
        return delegate.addAll(location, collection);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(Object object) {
        return delegate.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate.containsAll(collection);
    }

    @Override
    public boolean equals(Object object) {
        // Asks the delegate to compare itself with the argument, so a wrapper is equal to a plain
        // list holding the same elements in the same order.
        return delegate.equals(object);
    }

    @Override
    public E get(int location) {
        return delegate.get(location);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int indexOf(Object object) {
        return delegate.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        // Iterators, list iterators and sub-lists come straight from the delegate, so changes made
        // through them skip any subclass override of add, remove or set in this class.
        return delegate.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return delegate.lastIndexOf(object);
    }

    @Override
    public ListIterator<E> listIterator() {
        return delegate.listIterator();
    }

    @Override
    public E remove(int location) {
        return delegate.remove(location);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return delegate.retainAll(collection);
    }

    @Override
    public E set(int location, E object) {
        return delegate.set(location, object);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public boolean add(E e) {
        return delegate.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        return delegate.addAll(c);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return delegate.listIterator(index);
    }

    @Override
    public boolean remove(Object object) {
        return delegate.remove(object);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return delegate.toArray(array);
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return delegate.subList(fromIndex, toIndex);
    }
}
