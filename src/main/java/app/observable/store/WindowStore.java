package app.observable.store;

import com.cytadex.commons.utils.Preconditions;

import app.observable.ObservableWindowList;

/**
 * Maintains a fixed-size window over the list of another store.
 */
public class WindowStore<T> extends DelegatingStore<T, ListStore<T>> {

    private final int maxItemCount;

    private ObservableWindowList<T> window = null;

    /**
     * @param maxItemCount the maximum number of items in the window.
     */
    public WindowStore(ListStore<T> delegate, int maxItemCount) {
        super(delegate);
        // maxItemCount must be positive.
        Preconditions.checkPositive(maxItemCount, "maxItemCount");
        this.maxItemCount = maxItemCount;
    }

    @Override
    public boolean prepare() {
        // The delegate is prepared first, because delegate.getList() throws IllegalStateException
        // until the delegate is initialized.
        boolean r = super.prepare();
        // Each call to prepare builds a new window and replaces the previous one.
        window = new ObservableWindowList<>(delegate.getList(), maxItemCount);
        return r;
    }

    /**
     * @return the window this store maintains.
     * @throws IllegalStateException if this store has not been initialized.
     */
    public ObservableWindowList<T> getWindow() {
        ensureInitialized();
        return window;
    }
}
