/*
 * Handles window insets and scrim drawing for a host view that also implements ScrimInsetsHost.
 * The constructor reads the scrim drawable and the padding flag, registers for attach events, and
 * installs an insets listener when the host fits system windows. Each insets dispatch stores the
 * system window insets, may apply them as padding, notifies the host, and enables drawing only
 * when a scrim can show. The host's draw then calls drawInsets to paint four edge strips, and
 * hosts read the stored insets back through getInsets.
 */
package com.cytadex.commons.view.window;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.cytadex.commons.R;
import com.cytadex.commons.utils.Preconditions;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Draws a scrim over the window insets of a host view and optionally applies the insets as the
 * host's padding.
 */
/* package */ class ScrimInsetsDelegate<V extends View & ScrimInsetsDelegate.ScrimInsetsHost<V>> implements View.OnAttachStateChangeListener {

    /**
     * Implemented by the host view itself; the recursive bound ties the delegate's type to that
     * view class.
     */
    public interface ScrimInsetsHost<V extends View & ScrimInsetsHost<V>> {
        ScrimInsetsDelegate<V> getScrimInsetsLayout();
        void onInsetsChanged();
        Rect computeInsets(Rect recycle);
    }

    private final V hostView;


    /**
     * The last received window insets, or null if none were received yet.
     */
    private Rect insetsRect = null;

    /**
     * Temporary variable to avoid new Rect() creation in the inset calculation
     * method.
     */
    private final Rect tempRect = new Rect();

    /**
     * Null when the attribute is absent, in which case drawInsets paints nothing and the drawing
     * flag stays off.
     */
    private final Drawable insetsForeground;

    private final boolean insetsAsPadding;

    ScrimInsetsDelegate(V view, Context context, AttributeSet attrs, int defStyleAttr) {
        Preconditions.checkNotNull(view, "view");
        this.hostView = view;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsLayout, defStyleAttr, 0);
        try {
            insetsForeground = a.getDrawable(R.styleable.ScrimInsetsLayout_insetsForeground);
            insetsAsPadding = a.getBoolean(R.styleable.ScrimInsetsLayout_setInsetsAsPadding, false);
        } finally {
            a.recycle();
        }

        // Drawing starts disabled, so the host is not drawn for the scrim until
        // onApplyWindowInsets sees insets and a scrim and turns it back on.
        view.setWillNotDraw(true);
        view.addOnAttachStateChangeListener(this);
        // The host's super constructor has already run, so this uses the fitsSystemWindows value
        // the View constructor parsed.
        setScrimEnabled(ViewCompat.getFitsSystemWindows(view));
    }

    /**
     * A null recycle allocates a new Rect; until insets are stored the Rect is returned unchanged,
     * holding whatever it held before.
     */
    final Rect getInsets(Rect recycle) {
        if (recycle == null) {
            recycle = new Rect();
        }

        if (insetsRect != null) {
            recycle.set(insetsRect);
        }
        return recycle;
    }

    private WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        insetsRect = new Rect();
        insetsRect.set(insets.getSystemWindowInsetLeft(),
                insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom());

        // Padding is applied before the host is notified, so onInsetsChanged sees the updated
        // padding.
        applyInsetsPadding(insetsRect);

        // Drawing is only needed when there are insets and a scrim to draw.
        v.setWillNotDraw(insetsRect.isEmpty() || insetsForeground == null);

        // Redraw the scrim for the new insets.
        ViewCompat.postInvalidateOnAnimation(v);
        // Returns the insets with the system window part consumed, so that part is not passed on
        // unchanged to the host's children.
        return insets.consumeSystemWindowInsets();
    }

    private void applyInsetsPadding(Rect insets) {
        if (insetsAsPadding) {
            hostView.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        }

        hostView.onInsetsChanged();
    }

    /**
     * Called from the host's draw after its content; it does nothing before insets arrive or when
     * there is no scrim drawable.
     */
    public void drawInsets(Canvas canvas) {
        if (insetsRect == null || insetsForeground == null) {
            return;
        }

        final int width = hostView.getWidth();
        final int height = hostView.getHeight();

        // Top
        final int sl = canvas.save();
        // Shifts the canvas by the scroll offset so the strips stay on the visible edges of a
        // scrolled view.
        canvas.translate(hostView.getScrollX(), hostView.getScrollY());
        // With width 400, height 800 and insets top 24, bottom 48, left and right 0, the strips
        // are (0,0,400,24) and (0,752,400,800), and both side strips have zero width.
        tempRect.set(0, 0, width, insetsRect.top);
        insetsForeground.setBounds(tempRect);
        insetsForeground.draw(canvas);

        // Bottom
        tempRect.set(0, height - insetsRect.bottom, width, height);
        insetsForeground.setBounds(tempRect);
        insetsForeground.draw(canvas);

        // Left
        tempRect.set(0, insetsRect.top, insetsRect.left, height - insetsRect.bottom);
        insetsForeground.setBounds(tempRect);
        insetsForeground.draw(canvas);

        // Right
        tempRect.set(width - insetsRect.right,
                insetsRect.top,
                width,
                height - insetsRect.bottom);
        insetsForeground.setBounds(tempRect);
        insetsForeground.draw(canvas);

        canvas.restoreToCount(sl);
    }

    /* package */ void setScrimEnabled(boolean fitSystemWindow) {
        // True installs the listener and asks to lay out behind the system bars; false removes the
        // listener, and clearing the stored insets makes drawInsets skip and getInsets return its
        // argument as given.
        if (fitSystemWindow) {
            ViewCompat.setOnApplyWindowInsetsListener(hostView,
                    (v, insets) -> onApplyWindowInsets(v, insets));
            hostView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // The view was already laid out and won't receive insets by itself,
            // request them manually.
            if (insetsRect == null && ViewCompat.isLaidOut(hostView)) {
                ViewCompat.requestApplyInsets(hostView);
            }
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(hostView, null);

            // Reset insets of the view.
            insetsRect = null;
        }
    }

    /**
     * Asks for insets on attach, since a view that fits system windows but has no stored insets
     * would otherwise keep none.
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
        // Request insets if none were received yet.
        if (insetsRect == null && ViewCompat.getFitsSystemWindows(v)) {
            ViewCompat.requestApplyInsets(v);
        }

        if (insetsForeground != null) {
            // Setting the host as the callback lets a changing scrim drawable invalidate it;
            // detach clears the callback again.
            insetsForeground.setCallback(v);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        if (insetsForeground != null) {
            insetsForeground.setCallback(null);
        }
    }
}
