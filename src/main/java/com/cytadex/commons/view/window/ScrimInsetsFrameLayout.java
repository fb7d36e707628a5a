/*
 * Frame layout that hands inset handling to a ScrimInsetsDelegate built in its constructor, and
 * routes drawing and fitsSystemWindows changes to it.
 */
package com.cytadex.commons.view.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A {@link FrameLayout} that draws a scrim over the window insets and can apply them as padding.
 */
public class ScrimInsetsFrameLayout extends FrameLayout implements ScrimInsetsDelegate.ScrimInsetsHost<ScrimInsetsFrameLayout> {

    private final ScrimInsetsDelegate<ScrimInsetsFrameLayout> delegate;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built after super, so the delegate reads the scrim attributes itself and sees the
        // fitsSystemWindows value already set.
        delegate = new ScrimInsetsDelegate<>(this, context, attrs, defStyleAttr);
    }

    @Override
    public final ScrimInsetsDelegate<ScrimInsetsFrameLayout> getScrimInsetsLayout() {
        return delegate;
    }

    @Override
    public void onInsetsChanged() {
        // Called by the delegate after each insets dispatch, once any padding is set;
        // ScrimInsetsUtils.dispatchInsets has an empty body.
        ScrimInsetsUtils.dispatchInsets(this);
    }

    @Override
    public Rect computeInsets(Rect recycle) {
        return ScrimInsetsUtils.getScrimInsets(this, recycle);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Children are drawn first so the scrim strips lie on top of them.
        super.draw(canvas);
        delegate.drawInsets(canvas);
    }

    @Override
    public final void setFitsSystemWindows(boolean fitsSystemWindows) {
        super.setFitsSystemWindows(fitsSystemWindows);
        // Keeps the delegate in step with the flag: false removes its listener and clears the
        // stored insets.
        delegate.setScrimEnabled(fitsSystemWindows);
    }

    public Rect getSystemWindowInsets() {
        // Each call returns a newly allocated Rect by way of computeInsets(null).
        return ScrimInsetsUtils.getSystemInsets(this);
    }
}
