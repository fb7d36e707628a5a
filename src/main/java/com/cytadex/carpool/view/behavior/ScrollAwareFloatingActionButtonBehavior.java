/*
 * A CoordinatorLayout behavior for a FloatingActionButton that hides the button when a nested
 * scroll consumes downward distance and shows it when the scroll consumes upward distance. It also
 * brings the button back when a ViewPager sibling settles on a new page. Declaring ViewPager as a
 * dependency makes the coordinator call onDependentViewChanged, which attaches one PageListener
 * per behavior instance, and onDependentViewRemoved, which detaches it. Within this class, every
 * show or hide goes through showButton and hideButton, so a subclass changes the animation by
 * overriding those two.
 */
package com.cytadex.carpool.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ScrollAwareFloatingActionButtonBehavior extends FloatingActionButton.Behavior
{
    /**
     * Null until a ViewPager dependency is first seen, and reset to null when that dependency is
     * removed. While it is set, no second listener is added.
     */
    private PageListener pageListener = null;

    /**
     * Holds the layout, button and pager weakly, so the pager's listener list does not keep them
     * reachable. If any of them has been collected, the callback does nothing.
     */
    private class PageListener extends ViewPager.SimpleOnPageChangeListener
    {
        private final Reference<ViewPager> pagerRef;
        private final Reference<CoordinatorLayout> layoutRef;
        private final Reference<FloatingActionButton> buttonRef;
        /**
         * The page at which this listener last showed the button; it starts at the pager's page
         * when the listener is attached. It is not updated while the button stays visible.
         */
        private int lastPage = 0;

        public PageListener(CoordinatorLayout layout, FloatingActionButton button, ViewPager pager)
        {
            this.lastPage = pager.getCurrentItem();
            this.layoutRef = new WeakReference<>(layout);
            this.buttonRef = new WeakReference<>(button);
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
            // Only the settling state is handled; dragging and idle are ignored.
            if (state == ViewPager.SCROLL_STATE_SETTLING)
            {
                final ViewPager pager = pagerRef.get();
                if(pager == null)
                {
                    return;
                }

                final int page = pager.getCurrentItem();
                if (page == lastPage)
                {
                    return;
                }

                final CoordinatorLayout layout = layoutRef.get();
                if (layout == null)
                {
                    return;
                }

                final FloatingActionButton button = buttonRef.get();
                if (button == null)
                {
                    return;
                }

                // Example: the button was hidden by scrolling on page 0 and the user swipes to
                // page 1. The page differs and the button is not visible, so lastPage becomes 1
                // and the button is shown.
                if (button.getVisibility() != View.VISIBLE)
                {
                    lastPage = page;
                    showButton(layout, button);
                }
            }
        }
    }

    public ScrollAwareFloatingActionButtonBehavior()
    {
        super();
    }

    /**
     * The two-argument constructor lets CoordinatorLayout create the behavior from a layout
     * attribute. Both constructors ignore their arguments.
     */
    public ScrollAwareFloatingActionButtonBehavior(Context context, AttributeSet attrs)
    {
        super();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                                          FloatingActionButton child,
                                          View dependency)
    {
        // If view is a ViewPager attach pager listener
        if (dependency instanceof ViewPager)
        {
            // Only the first ViewPager seen gets a listener. Later calls for a pager just return
            // true without adding another.
            if (this.pageListener == null)
            {
                final ViewPager pager = (ViewPager) dependency;
                this.pageListener = new PageListener(parent, child, pager);
                pager.addOnPageChangeListener(this.pageListener);
            }
            return true;
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    protected void showButton(final CoordinatorLayout parent, final FloatingActionButton child)
    {
        child.show();
    }

    protected void hideButton(final CoordinatorLayout parent, final FloatingActionButton child)
    {
        // INVISIBLE rather than the GONE that hide() leaves, since the coordinator layout sends no
        // nested scroll to a GONE child, and the button would never come back on scroll up.
        child.hide(new FloatingActionButton.OnVisibilityChangedListener()
        {
            @Override
            public void onHidden(FloatingActionButton button)
            {
                button.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency)
    {
        // Making any ViewPager a dependency is what routes pager changes and pager removal to the
        // two dependency callbacks.
        if (dependency instanceof ViewPager)
        {
            return true;
        }

        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, FloatingActionButton child, View dependency)
    {
        // For a ViewPager, the listener is detached from the removed pager and cleared, so a pager
        // added later gets a fresh listener. super is not called in this case.
        if (dependency instanceof ViewPager)
        {
            if(this.pageListener != null)
            {
                final ViewPager pager = (ViewPager) dependency;
                pager.removeOnPageChangeListener(this.pageListener);
                this.pageListener = null;
            }
        }
        else
        {
            super.onDependentViewRemoved(parent, child, dependency);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               FloatingActionButton child,
                               View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed)
    {

        // super runs first. After that only the consumed vertical distance decides: positive dy
        // hides, negative dy shows and zero changes nothing. Unconsumed distance is ignored.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        if (dyConsumed > 0) {
            hideOnScrollDown(coordinatorLayout, child);
        } else if (dyConsumed < 0) {
            showOnScrollUp(coordinatorLayout, child);
        }
    }

    protected void hideOnScrollDown(final CoordinatorLayout parent, final FloatingActionButton child) {
        if (child.getVisibility() == View.VISIBLE) {
            hideButton(parent, child);
        }
    }

    protected void showOnScrollUp(final CoordinatorLayout parent, final FloatingActionButton child) {
        if (child.getVisibility() != View.VISIBLE) {
            showButton(parent, child);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       FloatingActionButton child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes)
    {
        // Accepts a scroll whose axes mask is exactly vertical. Any other mask, including vertical
        // combined with horizontal, is left to super.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
