/*
 * Hides a floating action button while nested content scrolls one way and shows it again when
 * scrolling reverses or a ViewPager sibling lands on another page. The coordinator layout drives
 * it: layoutDependsOn marks any ViewPager as a dependency, onDependentViewChanged then attaches
 * one page listener kept in pageListener, and onDependentViewRemoved detaches it. Scroll and page
 * events both end in showButton or hideButton, which subclasses can override.
 */
package com.cytadex.commons.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ScrollAwareFloatingActionButtonBehavior extends FloatingActionButton.Behavior {
    /**
     * There is at most one listener per behavior. It is created lazily on the first pager change
     * and cleared when that pager is removed.
     */
    @Nullable
    private PagerScrollListener pageListener = null;

    public ScrollAwareFloatingActionButtonBehavior() {
        super();
    }

    public ScrollAwareFloatingActionButtonBehavior(Context context, AttributeSet attrs) {
    }

    protected void showButton(@NonNull CoordinatorLayout parent, @NonNull FloatingActionButton button) {
        button.show();
    }

    protected void hideButton(@NonNull CoordinatorLayout parent, @NonNull FloatingActionButton button) {
        // INVISIBLE rather than the GONE that hide() leaves, since the coordinator layout sends no
        // nested scroll to a GONE child, and the button would never come back on scroll up.
        button.hide(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(FloatingActionButton hidden) {
                hidden.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof ViewPager || super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull FloatingActionButton child, @NonNull View dependency) {
        if (dependency instanceof ViewPager) {
            PagerScrollListener tmp = pageListener;
            if (tmp != null) {
                ((ViewPager) dependency).removeOnPageChangeListener(tmp);
                // Clearing the field lets a pager added later get a fresh listener in
                // onDependentViewChanged.
                pageListener = null;
            }

            // Pager removal returns here and never reaches the superclass.
            return;
        }

        super.onDependentViewRemoved(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull FloatingActionButton child, @NonNull View dependency) {
        if (dependency instanceof ViewPager) {
            // The coordinator can call this many times, so the null check keeps a single listener
            // registered.
            if (pageListener == null) {
                ViewPager tmp = (ViewPager) dependency;
                tmp.addOnPageChangeListener(pageListener = new PagerScrollListener(parent, child, tmp));
            }

            // True is reported for a pager even though only a listener was attached and the button
            // was not moved.
            return true;
        }

        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Only consumed vertical scroll counts. A positive dy hides the button, a negative dy
        // shows it, and zero changes nothing.
        if (dyConsumed > 0) {
            hideIfVisible(coordinatorLayout, child);
        } else if (dyConsumed < 0) {
            showIfHidden(coordinatorLayout, child);
        }
    }

    protected void hideIfVisible(CoordinatorLayout coordinatorLayout, FloatingActionButton child) {
        if (child.getVisibility() == View.VISIBLE) {
            hideButton(coordinatorLayout, child);
        }
    }

    protected void showIfHidden(CoordinatorLayout coordinatorLayout, FloatingActionButton button) {
        if (button.getVisibility() != View.VISIBLE) {
            showButton(coordinatorLayout, button);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // Accepts a scroll whose axes are exactly vertical. A mask with both axes set falls
        // through to the superclass.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    private class PagerScrollListener extends ViewPager.SimpleOnPageChangeListener {
        /**
         * The pager holds this listener, so weak references keep it from pinning the layout,
         * button or pager. Once any of the three is cleared, the callback does nothing.
         */
        private final Reference<CoordinatorLayout> layoutRef;
        private final Reference<FloatingActionButton> buttonRef;
        private final Reference<ViewPager> pagerRef;

        /**
         * Holds the page on which this listener last showed the button. It starts as the pager's
         * current item at construction.
         */
        private int currentPage = 0;

        public PagerScrollListener(CoordinatorLayout parent, FloatingActionButton button, ViewPager pager) {
            currentPage = pager.getCurrentItem();
            this.layoutRef = new WeakReference<>(parent);
            this.buttonRef = new WeakReference<>(button);
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Only react once the pager settles onto a page.
            if (state != 2) {
                return;
            }

            ViewPager pager = pagerRef.get();
            if (pager == null) {
                return;
            }

            int current = pager.getCurrentItem();
            // A drag on page 1 that snaps back to page 1 leaves the button as it is.
            if (current == currentPage) {
                return;
            }

            CoordinatorLayout parent = layoutRef.get();
            if (parent == null) {
                return;
            }

            FloatingActionButton button = buttonRef.get();
            // currentPage advances only when the button is actually shown. A page change while the
            // button is visible therefore leaves currentPage on the earlier page.
            if (button != null && button.getVisibility() != View.VISIBLE) {
                currentPage = current;
                showButton(parent, button);
            }
        }
    }
}
