package app.observable.store;

import android.os.AsyncTask;

/**
 * A repository of data.
 * @see ListStore
 */
public abstract class Store<T> {

    /**
     * Performs any necessary setup.
     */
    public abstract boolean prepare();

    /**
     * Loads data into memory.
     */
    public abstract boolean loadData();

    /**
     * Runs {@link #loadData()} on a background thread.
     */
    public void refreshAsync() {
        // The boolean result of loadData is discarded, so callers get no signal that loading
        // finished or failed.
        AsyncTask.execute(this::loadData);
    }

    /**
     * @return whether this store has been initialized.
     */
    public abstract boolean isInitialized();

    /**
     * @throws IllegalStateException if this store has not been initialized.
     */
    protected void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Attempting to use a store that has not been initialized");
        }
    }
}
