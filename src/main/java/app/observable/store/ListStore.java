package app.observable.store;

import android.content.Context;

import app.observable.ObservableList;

import com.cytadex.commons.utils.Preconditions;

import java.util.List;

public abstract class ListStore<T> extends Store<T> {

    protected final Context context;
    /**
     * Stays null until initialize runs; isInitialized and getList depend on that.
     */
    private ObservableList<T> observableList = null;

    protected ListStore(Context context) {
        Preconditions.checkNotNull(context, "context");
        this.context = context;
    }

    @Override
    public boolean isInitialized() {
        return observableList != null;
    }

    /**
     * @return the list this store maintains.
     * @throws IllegalStateException if this store has not been initialized.
     */
    public ObservableList<T> getList() {
        ensureInitialized();
        return observableList;
    }

    /**
     * Initialize the store, setting the given items as its internal list's content.
     * @param items the store's initial data.
     * @throws IllegalStateException if this store has already been initialized.
     */
    protected void initialize(List<T> items) {
        // May run only once. A second call throws instead of replacing the list that earlier
        // getList callers hold.
        if (isInitialized()) {
            throw new IllegalStateException("Store already initialized");
        }

        // Listeners hear only about changes made through this ObservableList.
        this.observableList = new ObservableList<>(items);
    }
}
