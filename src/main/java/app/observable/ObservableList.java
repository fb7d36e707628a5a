/*
 * Wraps a delegate list so that each change made through the overridden methods, including
 * removals through its iterators, is followed by a call to every registered listener. Each
 * override first makes the change via the forwarding superclass and then notifies, so listeners
 * see the updated list. If the change throws, no notification is sent.
 */
package app.observable;

import com.cytadex.commons.utils.collections.ChangeNotifyingListIterator;
import com.cytadex.commons.utils.collections.ForwardingList;
import com.cytadex.commons.utils.collections.IteratorWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A list that notifies registered listeners when it changes.
 */
public class ObservableList<E> extends ForwardingList<E> {

    /**
     * Listeners get only the list itself, not what changed, so they must re-read its contents.
     */
    public interface Listener<E> {
        void onChanged(ObservableList<E> list);
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice per change.
     */
    private final List<Listener> listeners = new ArrayList<>(1);

    public ObservableList(List<E> delegate) {
        super(delegate);
    }

    public void addListener(Listener<E> listener) {
        listeners.add(listener);
    }

    @Override
    public void add(int i, E e) {
        super.add(i, e);
        notifyListeners();
    }

    @Override
    public boolean addAll(int i, Collection<? extends E> collection) {
        // Like the other overrides, this notifies even when the call returns false and nothing
        // changed, for example when adding an empty collection.
        boolean r = super.addAll(i, collection);
        notifyListeners();
        return r;
    }

    protected void notifyListeners() {
        // This loops over the live ArrayList, so adding a listener from inside onChanged makes its
        // iterator throw ConcurrentModificationException.
        for (Listener listener : listeners) {
            listener.onChanged(this);
        }
    }

    @Override
    public void clear() {
        super.clear();
        notifyListeners();
    }

    @Override
    public Iterator<E> iterator() {
        // Only remove is overridden, so removals made while iterating also notify.
        return new IteratorWrapper<E>(super.iterator()) {
            @Override
            public void remove() {
                super.remove();
                notifyListeners();
            }
        };
    }

    @Override
    public ListIterator<E> listIterator() {
        // Routes the wrapping iterator's onChanged hook to notifyListeners, so edits made through
        // a list iterator reach the same listeners.
        return new ChangeNotifyingListIterator<E>(super.listIterator()) {
            @Override
            protected void onChanged() {
                notifyListeners();
            }
        };
    }

    @Override
    public E remove(int i) {
        E r = super.remove(i);
        notifyListeners();
        return r;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean r = super.removeAll(collection);
        notifyListeners();
        return r;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean r = super.retainAll(collection);
        notifyListeners();
        return r;
    }

    @Override
    public E set(int i, E e) {
        E r = super.set(i, e);
        notifyListeners();
        return r;
    }

    @Override
    public List<E> subList(int i, int i1) {
        // Always throws, so there is no sublist view whose edits could skip notification.
        throw new UnsupportedOperationException("subList is not currently supported (because it's hard)");
    }

    @Override
    public ListIterator<E> listIterator(int i) {
        // Same as listIterator(), but the iterator starts at index i.
        return new ChangeNotifyingListIterator<E>(super.listIterator(i)) {
            @Override
            protected void onChanged() {
                notifyListeners();
            }
        };
    }

    @Override
    public boolean add(E o) {
        boolean r = super.add(o);
        notifyListeners();
        return r;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        boolean r = super.addAll(collection);
        notifyListeners();
        return r;
    }

    @Override
    public boolean remove(Object o)  {
        boolean r = super.remove(o);
        notifyListeners();
        return r;
    }
}
