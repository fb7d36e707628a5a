/*
 * Measures a linear RecyclerView so it can wrap its items. onMeasure measures every adapter item
 * through measureChild, adding sizes along the orientation and taking the cross-axis size from the
 * first item only. If both totals fit strictly inside the offered sizes, it reports them, or the
 * exact sizes, and otherwise LinearLayoutManager measures as usual. measureChild writes into the
 * shared measuredSize buffer, which onMeasure reads right after each call.
 */
package com.cytadex.commons.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HeightAwareLinearLayoutManager extends LinearLayoutManager {
    /**
     * Scratch width and height pair, overwritten for each item; it holds one item at a time, not a
     * running total.
     */
    private int[] measuredSize = new int[2];

    /**
     * Passes a null context, so the orientation comes from LinearLayoutManager's defaults or a
     * later setOrientation call.
     */
    protected HeightAwareLinearLayoutManager() {
        super(null);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int size = 0;
        int width = 0;
        for (int i = 0, count = getItemCount(); i < count; ++i) {
            measureChild(recycler,
                    i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSize);
            if (getOrientation() == HORIZONTAL) {
                width += measuredSize[0];
                if (i == 0) {
                    size = measuredSize[1];
                }
            } else {
                size += measuredSize[1];
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }

        // For a vertical list of three items 100 wide and 40 tall, size is 120 and width 100; with
        // AT_MOST 500 height and EXACTLY 300 width the result is 300 by 120. A total equal to the
        // offered size fails the strict test and falls back to super.
        if (size < heightSize && width < widthSize) {
            setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                    heightMode == View.MeasureSpec.EXACTLY ? heightSize : size);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        View child = recycler.getViewForPosition(position);
        super.measureChildWithMargins(child, 0, 0);
        if (child == null) {
            return;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                getPaddingLeft() + getPaddingRight() + getLeftDecorationWidth(child)
                        + getRightDecorationWidth(child), p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                getPaddingTop() + getPaddingBottom() + getTopDecorationHeight(child)
                        + getBottomDecorationHeight(child), p.height);
        child.measure(childWidthSpec, childHeightSpec);

        // Margins are added to the decorated size, so each value is the full space the item takes
        // in the list.
        measuredDimension[0] = getDecoratedMeasuredWidth(child) + p.leftMargin
                + p.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(child) + p.bottomMargin
                + p.topMargin;
        // The view was fetched only to be measured, so it goes back to the recycler right away.
        recycler.recycleView(child);
    }
}
