package com.cytadex.commons.utils;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Reorders children by writing into the ViewGroup's own mChildren array in place. Subclasses
 * choose the permutation through getCustomChildIndex.
 */
public abstract class ViewGroupChildOrder {
    private final ViewGroup viewGroup;
    private View[] savedChildren = null;
    private boolean reordered = false;

    protected ViewGroupChildOrder(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    /**
     * Looked up once and then shared by all instances.
     */
    private static Field childrenField;

    private View[] getChildrenArray() {
        try {
            if (childrenField == null) {
                childrenField = ViewGroup.class.getDeclaredField("mChildren");
                childrenField.setAccessible(true);
            }
            return (View[]) childrenField.get(viewGroup);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when the lookup or read threw. The stack trace has already been printed by
        // then.
        throw new IllegalStateException("Unable to retrieve mChildren");
    }

    public static boolean isBeforeApi17() {
        return !AndroidCompat.isApiLevelAtLeast(17);
    }

    /**
     * Returns the child that was at the given index when the children were saved.
     *
     * @param index the index in the saved children
     * @return the saved child
     */
    public View getSavedChild(int index) {
        return savedChildren[index];
    }

    public boolean isReordered() {
        return reordered;
    }

    /**
     * @param childCount is the number of children in the ViewGroup
     * @param i is the position to fill (0..n-1)
     * @return the index of the saved child that is placed at position i
     */
    protected abstract int getCustomChildIndex(int childCount, int i);

    /**
     * The children should have already been {@link #saveChildren() saved}.
     */
    public void applyCustomOrder() {
        // Reads come from savedChildren, not self, so slots overwritten earlier in this loop are
        // never read again.
        View[] self = getChildrenArray();
        // Only the first getChildCount() slots are written, because the array can be longer than
        // the child count.
        int n = viewGroup.getChildCount();

        // copy children to new index
        for (int i = 0; i < n; i++) {
            int index = getCustomChildIndex(n, i);
            self[i] = savedChildren[index];
        }
        reordered = true;
    }

    public void restoreOrder() {
        View[] self = getChildrenArray();

        // restore custom order to original
        int n = self.length;
        for (int i = 0; i < n; i++) {
            self[i] = savedChildren[i];
        }
        // Drops the snapshot's references. saveChildren must run again before the next
        // applyCustomOrder.
        for (int i = 0; i < savedChildren.length; i++) {
            savedChildren[i] = null;
        }
        reordered = false;
    }

    public void saveChildren() {
        View[] self = getChildrenArray();
        final int n = self.length;
        // Keeps the existing snapshot array when its length still matches the child array's
        // length.
        if (savedChildren == null || savedChildren.length != n) {
            savedChildren = new View[n];
        }

        for (int i = 0; i < n; i++) {
            savedChildren[i] = self[i];
        }
    }
}
