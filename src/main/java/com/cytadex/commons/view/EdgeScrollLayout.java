/*
 * Scrolls a view group along one axis chosen at construction, using a gesture detector for drags
 * and flings and an OverScroller for animated motion. Touch events go to the gesture detector,
 * which either moves the position directly through setScroll or starts a fling. computeScroll then
 * advances the scroller on each frame and applies its offset. Past either end, a start and an end
 * EdgeEffect are pulled or absorb velocity, and draw paints them over the content. Subclasses
 * supply getContentSize, which bounds every clamp; an optional interceptor can veto drags, flings
 * and scroller offsets, and listeners hear each scroll change.
 */
package com.cytadex.commons.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EdgeEffect;
import android.widget.ListView;
import android.widget.OverScroller;

import com.cytadex.commons.utils.AndroidCompat;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is a view group used to mimic a {@link ListView} behavior, using custom drawing.
 */
public abstract class EdgeScrollLayout
    extends ViewGroup
{
    /**
     * Default interceptor that never intercepts; setScrollInterceptor falls back to it on null, so
     * scrollInterceptor is never null when the gesture and scroll code consult it.
     */
    public static final ScrollInterceptor NO_OP_INTERCEPTOR = new ScrollInterceptor() {
        @Override
        public boolean interceptScrollOffset(EdgeScrollLayout view, OverScroller scroller, int offset)
        {
            return false;
        }

        @Override
        public boolean interceptScroll(EdgeScrollLayout view, float delta)
        {
            return false;
        }

        @Override
        public boolean interceptFling(EdgeScrollLayout view, float velocity)
        {
            return false;
        }
    };

    /**
     * Notified from onScrollChanged; a listener that returns true is dropped during that same
     * pass.
     */
    private List<ScrollListener> scrollListeners = new ArrayList<>(1);
    private ScrollInterceptor scrollInterceptor = NO_OP_INTERCEPTOR;
    /**
     * Selects X or Y everywhere: positions, sizes, velocities and the orientation of the edge
     * effects.
     */
    private final boolean horizontal;
    private final OverScroller scroller;
    private final GestureDetectorCompat gestureDetector;
    private final EdgeEffect startEdgeEffect;
    private final EdgeEffect endEdgeEffect;
    /**
     * Set once an edge effect has been pulled or has absorbed velocity, so computeScroll absorbs
     * into it at most once; it is cleared in computeScroll after the effect finishes.
     */
    private boolean startEdgeActive = false;
    private boolean endEdgeActive = false;

    public EdgeScrollLayout(Context context, boolean horizontal, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.horizontal = horizontal;

        this.scroller = new OverScroller(context);
        this.gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e)
            {
                // A new touch stops any running fling and lets glowing edges fade; returning false
                // keeps onInterceptTouchEvent from taking the down event away from children.
                releaseEdgeEffects();
                scroller.forceFinished(true);
                ViewCompat.postInvalidateOnAnimation(EdgeScrollLayout.this);
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                // Fling velocity is positive when the finger moves toward larger coordinates,
                // which should move the content toward the start, hence the negation: velocityY
                // 2000 (finger moving down) becomes -2000, a fling toward scroll 0.
                final float velocity = horizontal ? -velocityX : -velocityY;
                final boolean scrollable = canScrollBy(velocity);

                // If the fling was intercepted, we return true if was indeed OK to scroll, but we do nothing.
                if (scrollInterceptor.interceptFling(EdgeScrollLayout.this, velocity))
                    return scrollable;

                // If we are not allowed to scroll, consume no more ticks.
                if (!scrollable)
                {
                    return false;
                }

                releaseEdgeEffects();
                flingScroll(Math.round(velocity));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                // The detector's distance is the previous minus the current touch position, so it
                // already carries the scroll direction: at scroll 100, a finger moving up 30 px
                // gives distanceY 30 and a target of 130 before clamping.
                final float delta = horizontal ? distanceX : distanceY;
                final int targetScroll = (int) (getScroll() + delta);

                // We only scroll if the gesture runs mostly along the scroll axis and the content overflows.
                final boolean scrollable = (horizontal ? Math.abs(distanceY) - Math.abs(distanceX) < 0 : Math.abs(distanceY) - Math.abs(distanceX) > 0) && isOverflowing();

                // If the scroll was intercepted, we return true if was indeed OK to scroll, but we do nothing.
                if (scrollInterceptor.interceptScroll(EdgeScrollLayout.this, delta))
                    return scrollable;

                // If we are not allowed to scroll, consume no more ticks.
                if (!scrollable)
                {
                    return false;
                }

                // A target below 0 or above contentSize - size lies past an end; the excess is
                // shown only as an edge pull.
                final int size = getSize();
                final int contentSize = getContentSize();

                // Pull the edge effects when scrolling past either end
                if (targetScroll < 0)
                {
                    // Offset is the touch position across the scroll axis as a fraction of the
                    // view, so the glow centres under the finger; the pull amount is delta as a
                    // fraction of size, negated at the start where delta is negative (size 1000,
                    // delta -50 gives 0.05).
                    final float offset;
                    if (horizontal)
                    {
                        offset = e2.getY() / getHeight();
                    }
                    else
                    {
                        offset = e2.getX() / getWidth();
                    }
                    AndroidCompat.pullEdge(startEdgeEffect, -(delta / size), offset);
                    startEdgeActive = true;
                    invalidate();
                }
                if ((targetScroll > contentSize - size))
                {
                    final float offset;
                    if (horizontal)
                    {
                        offset = e2.getY() / getHeight();
                    }
                    else
                    {
                        offset = e2.getX() / getWidth();
                    }
                    AndroidCompat.pullEdge(endEdgeEffect, delta / size, offset);
                    endEdgeActive = true;
                    invalidate();
                }

                // setScroll clamps, so the view itself never moves past either end.
                setScroll(targetScroll);

                return true;
            }
        });

        this.startEdgeEffect = new EdgeEffect(context);
        this.endEdgeEffect = new EdgeEffect(context);
    }

    /**
     * Removing through the iterator lets a listener unregister by returning true without breaking
     * the loop.
     */
    private void notifyScrollListeners(int scroll)
    {
        final Iterator<ScrollListener> iterator = scrollListeners.iterator();
        while (iterator.hasNext())
        {
            if (iterator.next().onScrolled(this, scroll))
            {
                iterator.remove();
            }
        }
    }

    /**
     * Releasing lets any pulled effect animate back to rest.
     */
    private void releaseEdgeEffects()
    {
        startEdgeEffect.onRelease();
        endEdgeEffect.onRelease();
    }

    @Override
    protected int computeHorizontalScrollRange()
    {
        // On the scrolling axis the range is the content size, which feeds scroll bars and the
        // accessibility max scroll.
        return horizontal ? getContentSize() : super.computeHorizontalScrollRange();
    }

    @Override
    public void computeScroll()
    {
        // computeScrollOffset returns false once the scroller has stopped, so nothing below runs
        // between animations.
        if (!scroller.computeScrollOffset())
        {
            return;
        }

        final int currentScroll = horizontal ? scroller.getCurrX() : scroller.getCurrY();
        // getCurrVelocity is a magnitude, which is the form onAbsorb takes.
        final int velocity = (int) scroller.getCurrVelocity();

        final int prevSize = getSize();
        final int prevContentSize = getContentSize();
        setScroll(currentScroll);
        // If applying the scroll changed the view or content size, the bounds the current fling
        // was started with no longer match, so a new fling is started from here with the current
        // bounds.
        if ((prevSize != getSize()) || (prevContentSize != getContentSize()))
        {
            flingScroll(velocity);
            return;
        }

        // An intercepting handler sees each applied offset; returning true skips the edge handling
        // and the frame scheduling below.
        if (scrollInterceptor.interceptScrollOffset(this, scroller, currentScroll))
            return;

        // When the scroll position reached one of the ends, hand the over-scrolling off to the edge effect.
        boolean needsRepaint = false;
        // The scroller's raw value can overshoot the ends by the fling's overscroll allowance; the
        // first frame past the start hands its velocity to the edge effect and stops the fling,
        // and the flag prevents a second absorb until the effect has finished.
        if ((currentScroll < 0) && (startEdgeEffect.isFinished()) && (!startEdgeActive))
        {
            startEdgeEffect.onAbsorb(velocity);
            startEdgeActive = true;
            scroller.forceFinished(true);
            needsRepaint = true;
        }
        else if (startEdgeEffect.isFinished())
        {
            startEdgeActive = false;
        }

        if ((currentScroll > getContentSize() - getSize()) && (endEdgeEffect.isFinished()) && (!endEdgeActive))
        {
            endEdgeEffect.onAbsorb(velocity);
            endEdgeActive = true;
            scroller.forceFinished(true);
            needsRepaint = true;
        }
        else if (endEdgeEffect.isFinished())
        {
            endEdgeActive = false;
        }

        // awakenScrollBars returns true when it has already invalidated; otherwise another frame
        // is requested so computeScroll keeps being called while the scroller runs.
        if (!awakenScrollBars())
        {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        else if (needsRepaint)
        {
            ViewCompat.postInvalidateOnAnimation(this);
        }

        super.computeScroll();
    }

    @Override
    protected int computeVerticalScrollRange()
    {
        return horizontal ? super.computeVerticalScrollRange() : getContentSize();
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        // Subclasses can turn the edge effects off through this hook.
        if (!shouldDrawEdgeEffects()) return;

        final boolean needsRedraw;
        final int width = getWidth();
        final int height = getHeight();
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        // right and bottom hold the padded width and height (width 500 with 10 px padding on each
        // side gives 480), used as the effect's size.
        final int right = width - left - getPaddingRight();
        final int bottom = height - top - getPaddingBottom();
        final int contentSize = getContentSize();

        int restoreCount;
        if (!startEdgeEffect.isFinished())
        {
            restoreCount = canvas.save();
            // EdgeEffect glows downward from the top of its canvas; rotating by 90 and flipping Y
            // maps its width onto the view's Y axis and its glow inward from the left edge.
            if (horizontal)
            {
                startEdgeEffect.setSize(bottom, right);
                canvas.translate(left, top);
                canvas.rotate(90, 0, 0);
                canvas.scale(1, -1);
            }
            else
            {
                startEdgeEffect.setSize(right, bottom);
                canvas.translate(left, top);
            }

            // draw returns true while the effect is still animating, which drives the frame
            // request at the end.
            needsRedraw = startEdgeEffect.draw(canvas);

            canvas.restoreToCount(restoreCount);
        }
        else
        {
            needsRedraw = false;
        }

        boolean redraw = needsRedraw;
        if (!endEdgeEffect.isFinished())
        {
            restoreCount = canvas.save();
            if (horizontal)
            {
                endEdgeEffect.setSize(bottom, right);
                // In content coordinates the end edge lies contentSize past the padding origin,
                // which matches the visible edge when the scroll is clamped at that end.
                canvas.translate(contentSize + left, top);
                canvas.rotate(90, 0, 0);
            }
            else
            {
                endEdgeEffect.setSize(right, bottom);
                canvas.translate(left, contentSize + top);
                // The vertical end glow is flipped so it grows upward from the bottom edge.
                canvas.scale(1, -1);
            }

            if (endEdgeEffect.draw(canvas))
            {
                redraw = true;
            }

            canvas.restoreToCount(restoreCount);
        }

        if (redraw)
        {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName()
    {
        // Reporting ListView lets accessibility services treat this group as a list.
        return ListView.class.getName();
    }

    public int getScroll()
    {
        return horizontal ? getScrollX() : getScrollY();
    }

    public int getSize()
    {
        // Length of the scrolling axis inside the padding; it is the visible extent that every
        // clamp subtracts from the content size.
        return horizontal ? (getWidth() - getPaddingLeft() - getPaddingRight()) : (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    protected boolean shouldDrawEdgeEffects()
    {
        return true;
    }

    public boolean canScrollBy(float delta)
    {
        // The float is truncated to int and only its sign matters to the platform checks.
        return horizontal ? canScrollHorizontally((int) delta) : canScrollVertically((int) delta);
    }

    public void flingScroll(int velocity)
    {
        // Stopping first makes the new fling start from the current position; the bounds are 0 to
        // contentSize - size with half a view of overshoot, so size 800 and content 2000 allow
        // 0..1200 plus up to 400 past either end, which computeScroll turns into an edge glow.
        scroller.forceFinished(true);
        final int size = getSize();
        final int contentSize = getContentSize();
        if (horizontal)
        {
            scroller.fling(getScroll(), 0, velocity, 0, 0, contentSize - size, 0, 0, size / 2, 0);
        }
        else
        {
            scroller.fling(0, getScroll(), 0, velocity, 0, 0, 0, contentSize - size, 0, size / 2);
        }

        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Total length of the content along the scrolling axis; it drives the clamping, fling bounds,
     * scroll range and end edge placement.
     */
    public abstract int getContentSize();

    public boolean isOverflowing()
    {
        return getSize() < getContentSize();
    }

    public void smoothScrollBy(int delta)
    {
        // The target is not clamped here; setScroll clamps each frame in computeScroll, and
        // overshooting an end is absorbed by the edge effect there.
        final int scroll = getScroll();
        if (horizontal)
        {
            scroller.startScroll(scroll, getScrollY(), delta, 0);
        }
        else
        {
            scroller.startScroll(getScrollX(), scroll, 0, delta);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event)
    {
        super.onInitializeAccessibilityEvent(event);
        // Probing with -1 and 1 tests the backward and forward directions.
        event.setScrollable(canScrollBy(-1) || canScrollBy(1));
        event.setScrollX(getScrollX());
        event.setScrollY(getScrollY());
        event.setMaxScrollX(computeHorizontalScrollRange());
        event.setMaxScrollY(computeVerticalScrollRange());
        event.setItemCount(getChildCount());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info)
    {
        super.onInitializeAccessibilityNodeInfo(info);
        final boolean canScrollBack = canScrollBy(-1);
        final boolean canScrollForward = canScrollBy(1);
        info.setScrollable(canScrollBack || canScrollForward);
        if (canScrollBack)
        {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
        if (canScrollForward)
        {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (AndroidCompat.isApiLevelAtLeast(Build.VERSION_CODES.KITKAT))
        {
            // Children are counted as rows for a vertical list and as columns for a horizontal
            // one.
            info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(
                    horizontal ? 0 : getChildCount(), horizontal ? getChildCount() : 0, false));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // The detector returns true once it handles a scroll or fling, at which point this group
        // takes the rest of the gesture from its children.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        // Listeners receive the position on the scrolling axis after every change, including those
        // made through setScroll.
        notifyScrollListeners(getScroll());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Always returning true keeps the rest of the gesture coming here even when neither the
        // detector nor super consumed it.
        if (!gestureDetector.onTouchEvent(event))
        {
            super.onTouchEvent(event);
        }
        final int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL))
        {
            // Lifting or cancelling the touch lets pulled edges fade back.
            releaseEdgeEffects();
            ViewCompat.postInvalidateOnAnimation(this);
        }
        return true;
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments)
    {
        if ((action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) && (action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD))
        {
            return super.performAccessibilityAction(action, arguments);
        }
        // A scroll action moves one page: height 900 with 50 px padding top and bottom gives 800.
        final int size = horizontal ? (getWidth() - getPaddingLeft() - getPaddingRight()) : (getHeight() - getPaddingTop() - getPaddingBottom());
        smoothScrollBy(action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ? -size : size);
        return true;
    }

    public void setScroll(int scroll)
    {
        // The upper bound is contentSize - size; when content is shorter than the view that bound
        // is negative and the max makes it 0. Content 2000 and size 800 clamp 1500 to 1200 and -30
        // to 0.
        final int clampedScroll = Math.max(0, Math.min(getContentSize() - getSize(), scroll));
        if (horizontal)
        {
            setScrollX(clampedScroll);
        }
        else
        {
            setScrollY(clampedScroll);
        }
    }

    public void setScrollInterceptor(ScrollInterceptor interceptor)
    {
        // Passing null restores the no-op interceptor.
        scrollInterceptor = interceptor == null ? NO_OP_INTERCEPTOR : interceptor;
    }

    /**
     * Represents a listener that would be notified of scroll events.
     */
    public static interface ScrollListener
    {

        /**
         * Called after the list has scrolled.
         *
         * @return true if the listener should be unregistered.
         */
        boolean onScrolled(EdgeScrollLayout view, int currentScroll);
    }

    /**
     * Represents a listener that would be able to intercept scroll operations
     */
    public interface ScrollInterceptor
    {

        /**
         * Interceptor that gets the chance to intercept a scroll offset from {@link OverScroller#computeScrollOffset()}.
         *
         * @return true to intercept the event, or false otherwise.
         */
        boolean interceptScrollOffset(EdgeScrollLayout view, OverScroller scroller, int offset);

        /**
         * Interceptor that gets the chance to intercept a scroll delta from {@link GestureDetector.OnGestureListener#onScroll(MotionEvent, MotionEvent, float, float)}.
         *
         * @return true to intercept the event, or false otherwise.
         */
        boolean interceptScroll(EdgeScrollLayout view, float delta);

        /**
         * Interceptor that gets the chance to intercept a fling velocity from {@link GestureDetector.OnGestureListener#onFling(MotionEvent, MotionEvent, float, float)}.
         *
         * @return true to intercept the event, or false otherwise.
         */
        boolean interceptFling(EdgeScrollLayout view, float velocity);
    }
}
