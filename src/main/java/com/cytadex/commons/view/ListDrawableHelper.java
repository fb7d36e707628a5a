/*
 * Draws a drawable clipped to a band of limited height, either just below a given view or at the
 * visible top of a ListView once its content has scrolled away from the top. The two placement
 * methods work out position and height limit, then hand off to drawClippedDrawable.
 */
package com.cytadex.commons.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

/**
 * Helper for drawing clipped drawables below views and at the top of a {@link android.widget.ListView}.
 */
public class ListDrawableHelper
{

    public static void drawClippedDrawable(Canvas canvas, Drawable drawable, int x, int width, int y, int maxHeight)
    {
        // When the height limit is smaller, the bounds shift up by the difference so only the
        // drawable's bottom part falls inside the clip: intrinsic 12 and max 5 give bounds from
        // y-7 to y+5 and show the bottom 5 px.
        final int drawableHeight = drawable.getIntrinsicHeight();
        final int height = Math.min(drawableHeight, maxHeight);
        drawable.setBounds(x, y - (drawableHeight - height), x + width, y + height);
        canvas.save();
        canvas.clipRect(x, y, x + width, y + height);
        drawable.draw(canvas);
        canvas.restore();
    }

    public static void drawBelowView(Canvas canvas, Drawable drawable, View view, int offset, int maxHeight)
    {
        final int x = (int) view.getX();
        // getX and getY include the view's translation, so the band follows a moved view.
        final int y = (int) view.getY() + view.getHeight() + offset;
        drawClippedDrawable(canvas, drawable, x, view.getWidth(), y, maxHeight);
    }

    public static void drawAtListTop(Canvas canvas, Drawable drawable, ListView listView)
    {
        final int firstVisibleItem = listView.getFirstVisiblePosition();
        if (firstVisibleItem < 0)
        {
            return;
        }

        int childCount = listView.getChildCount();
        if (childCount == 0)
        {
            return;
        }

        final View child =  listView.getChildAt(0);

        final int offset;
        // For the first item, offset is how far it has scrolled above the list's top padding
        // (padding 8, child top -4 gives 12); for any later item, the full drawable height is
        // allowed; 0 means the list is at its top and nothing is drawn.
        if (firstVisibleItem == 0)
        {
            offset = listView.getListPaddingTop() - child.getTop();
        }
        else
        {
            offset = Integer.MAX_VALUE;
        }

        if (offset == 0)
        {
            return;
        }

        final int x = listView.getPaddingLeft();
        final int width = listView.getWidth() - x - listView.getPaddingRight();
        // Adding scrollY keeps the band at the visible top of the list.
        final int y = listView.getScrollY() + listView.getPaddingTop();
        ListDrawableHelper.drawClippedDrawable(canvas, drawable, x, width, y, offset);
    }

}
