/*
 * Links a view to a ViewPager found anywhere in its window and forwards scroll and adapter events
 * to overridable hooks. The caller sets the pager id first, then calls attach with a view already
 * in the hierarchy. onPagerChanged fires on every attach, detach and adapter swap, so a subclass
 * can recompute from getPageCount at those points.
 */
package com.cytadex.commons.view.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Finds a pager by id in the window of the view it is attached for, and tells its subclass of
 * page scrolls and of pager or adapter changes.
 */
public class PagerDelegate {

    /**
     * Left at NO_ID, findViewById in attach finds nothing, so no pager is attached.
     */
    private int pagerViewId = View.NO_ID;
    private ViewPager pager = null;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only the position and fraction are forwarded; the pixel offset is dropped.
            PagerDelegate.this.onPageScrolled(position, positionOffset);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            onPagerChanged();
        }
    };

    public void setPagerViewId(int pagerViewId) {
        this.pagerViewId = pagerViewId;
    }

    /**
     * Does nothing when no pager with the id is found.
     */
    public void attach(View view) {
        // Detaching first keeps a repeated attach from registering the listeners twice.
        detach();
        // Searching from the root view lets the pager sit anywhere in the window, not only under
        // this view.
        View found = view.getRootView().findViewById(pagerViewId);
        if (found instanceof ViewPager) {
            pager = (ViewPager) found;
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
            onPagerChanged();
        }
    }

    public void detach() {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            pager.removeOnAdapterChangeListener(adapterListener);
            pager = null;
            // Runs after pager is cleared, so the hook sees isAttached false and a page count of
            // 0.
            onPagerChanged();
        }
    }

    public boolean isAttached() {
        return pager != null;
    }

    public int getPageCount() {
        PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
        return adapter != null ? adapter.getCount() : 0;
    }

    protected void onPageScrolled(int position, float offset) {
    }

    protected void onPagerChanged() {
    }
}
