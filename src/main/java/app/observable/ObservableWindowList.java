/*
 * Keeps a window over a delegate list that the RecentItems superclass bounds by maxItemCount.
 * After push or clear, it calls every registered listener with the window.
 */
package app.observable;

import com.cytadex.commons.utils.collections.RecentItems;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that notifies registered listeners when it changes.
 */
public class ObservableWindowList<E> extends RecentItems<E> {

    public interface Listener<E> {
        void onChanged(ObservableWindowList<E> list);
    }

    private final List<Listener> listeners = new ArrayList<>(1);

    /**
     * Disables notification calls when true.
     */
    private boolean suppressed = false;

    public ObservableWindowList(List<E> delegate, int maxItemCount) {
        super(delegate, maxItemCount);
    }

    public void addListener(Listener<E> listener) {
        listeners.add(listener);
    }

    @Override
    public void push(E o) {
        super.push(o);
        notifyListeners();
    }

    /**
     * While suppressed is true, push and clear still change the window but no listener is called,
     * and those changes are not reported later.
     */
    protected void notifyListeners() {
        if (suppressed) {
            return;
        }

        for (Listener listener : listeners) {
            listener.onChanged(this);
        }
    }

    @Override
    public void clear() {
        super.clear();
        notifyListeners();
    }
}
