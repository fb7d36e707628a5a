package com.cytadex.commons.utils.collections;

import com.cytadex.commons.utils.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * A most-recent-first list capped at maxItemCount. Items are compared with equals.
 */
public class RecentItems<T> {

    private final List<T> items;
    private final int maxItemCount;

    public RecentItems(List<T> items, int maxItemCount) {
        Preconditions.checkNotNull(items, "list");
        // The caller's list is used directly, not copied. It is trimmed only on the next push.
        this.items = items;
        Preconditions.checkPositive(maxItemCount, "maxItemCount");
        this.maxItemCount = maxItemCount;
    }

    /**
     * Put this item at the beginning of the recent-items list
     *
     * @param item the item to be pushed into the top of the recent-items list
     */
    public void push(T item) {
        // Example with max 3: pushing a onto [b,c,d] gives [a,b,c], and pushing c onto [a,b,c]
        // gives [c,a,b].
        int index = items.indexOf(item);

        // remove duplicate entry of this item (if exists)
        if (index >= 0) {
            items.remove(index);
        }

        items.add(0, item);

        // remove excessive recent items, if exists
        while (items.size() > maxItemCount) {
            // Drops from the tail, so the oldest items go first.
            items.remove(items.size() - 1);
        }
    }

    /**
     * @return immutable list of recent-items
     */
    public List<T> getItems() {
        // A read-only view that still shows later pushes and clears.
        return Collections.unmodifiableList(items);
    }

    public void clear() {
        items.clear();
    }
}
