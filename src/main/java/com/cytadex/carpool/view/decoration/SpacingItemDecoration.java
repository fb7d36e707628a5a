package com.cytadex.carpool.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This class is responsible for the spacing logic after the last item in the list
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    private final boolean vertical;
    private final int spacing;

    /**
     * @param spacing Indicates the amount of spacing
     * @param vertical true if we need to insert the spacing after the last element at the bottom (LinearLayout vertical)
     *                 or false at the right side of the last element (LinearLayout horizontal)
     */
    public SpacingItemDecoration(int spacing, boolean vertical)
    {
        this.spacing = spacing;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Only the last item gets extra spacing; other sides and other items keep what the base
        // class set.
        super.getItemOffsets(outRect, view, parent, state);
        int itemCount = state.getItemCount();

        // Matches only the item at itemCount - 1, e.g. position 9 of 10 items; with no items
        // nothing matches.
        if (parent.getChildAdapterPosition(view) == itemCount - 1)
        {
            if (vertical)
            {
                outRect.bottom = spacing;
            }
            else
            {
                outRect.right = spacing;
            }
        }
    }
}
