/*
 * Smooths the refresh spinner. setRefreshing(true) shows it only after 500 ms, and once shown it
 * stays up for at least one second. The two runnables call the superclass directly and share four
 * state fields with showDelayed and hideDelayed. lastShowTime holds -1 whenever this class has not
 * put the spinner up.
 */
package com.cytadex.commons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.TimeUnit;

public class ContentSwipeRefreshLayout extends SwipeRefreshLayout {
    private static final long MIN_PROGRESS_SHOW_TIME = TimeUnit.SECONDS.toMillis(1);
    private static final long MIN_PROGRESS_SHOW_DELAY = TimeUnit.MILLISECONDS.toMillis(500);

    private long lastShowTime = -1;
    private boolean hideScheduled = false;
    private boolean showScheduled = false;
    private boolean dismissRequested = false;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideScheduled = false;
            lastShowTime = -1;
            ContentSwipeRefreshLayout.super.setRefreshing(false);
        }
    };

    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showScheduled = false;

            // Skips the show if a hide was requested since the last setRefreshing(true).
            if (dismissRequested) {
                return;
            }

            lastShowTime = System.currentTimeMillis();
            ContentSwipeRefreshLayout.super.setRefreshing(true);
        }
    };

    public ContentSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            showDelayed();
        } else {
            hideDelayed();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending show runnables are dropped on attach and detach; a pending hide is applied at
        // once.
        cancelPending();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPending();
    }

    private void hideDelayed() {
        dismissRequested = true;
        removeCallbacks(showRunnable);
        showScheduled = false;

        long now = System.currentTimeMillis();
        long timePassedSinceShow = now - lastShowTime;

        // Example: the spinner showed at 500 ms and a hide is requested at 900 ms, so 400 ms have
        // passed and the hide is posted for 600 ms later. A hide before the spinner ever showed
        // (-1) applies at once.
        if (timePassedSinceShow >= MIN_PROGRESS_SHOW_TIME || lastShowTime == -1) {
            super.setRefreshing(false);
        } else {
            // A second hide during the wait keeps the first timer.
            if (!hideScheduled) {
                postDelayed(hideRunnable, MIN_PROGRESS_SHOW_TIME - timePassedSinceShow);
                hideScheduled = true;
            }
        }
    }

    private void cancelPending() {
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
        if (hideScheduled) {
            // Runs the pending hide now, because the removed callback would otherwise leave the
            // spinner showing.
            hideRunnable.run();
        }
        showScheduled = false;
    }

    private void showDelayed() {
        // Delay the actual call to SwipeRefreshLayout#setRefreshing(true).

        lastShowTime = -1;
        // Cancels any pending hide, so a new refresh that arrives during the minimum display time
        // keeps the spinner up.
        dismissRequested = false;
        removeCallbacks(hideRunnable);
        hideScheduled = false;

        if (!showScheduled) {
            postDelayed(showRunnable, MIN_PROGRESS_SHOW_DELAY);
            showScheduled = true;
        }
    }
}
