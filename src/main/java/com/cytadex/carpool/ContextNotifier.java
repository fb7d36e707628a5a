/*
 * Holds one non-null Context and passes it to every registered ContextListener, in the order they
 * were added, each time notifyListeners is called; no listener is ever removed.
 */
package com.cytadex.carpool;

import android.content.Context;

import com.cytadex.commons.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class ContextNotifier {
    private final Context context;
    private final List<ContextListener> listeners = new ArrayList<>();

    ContextNotifier(Context context) {
        super();
        this.context = Preconditions.checkNotNull(context, "context");
    }

    public void addListener(ContextListener listener) {
        this.listeners.add(listener);
    }

    void notifyListeners() {
        // Iterating a copy lets a listener add another listener from inside its callback without a
        // ConcurrentModificationException; a listener added that way is first called on the next
        // notifyListeners.
        List<ContextListener> listeners = new ArrayList<>(this.listeners);
        for (ContextListener listener : listeners) {
            listener.onContextAvailable(this.context);
        }
    }

    public interface ContextListener {
        void onContextAvailable(Context context);
    }
}
