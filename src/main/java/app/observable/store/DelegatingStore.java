/*
 * Forwards prepare, loadData and isInitialized to the wrapped store, so a subclass shares its data
 * and initialization state. WindowStore extends prepare by calling super first.
 */
package app.observable.store;

import com.cytadex.commons.utils.Preconditions;

/**
 * Uses the data of another store, {@link #delegate}.
 */
public abstract class DelegatingStore<T, S extends Store<T>> extends Store<T> {

    protected final S delegate;

    public DelegatingStore(S delegate) {
        Preconditions.checkNotNull(delegate, "store");
        this.delegate = delegate;
    }

    @Override
    public boolean prepare() {
        return delegate.prepare();
    }

    @Override
    public boolean loadData() {
        return delegate.loadData();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
