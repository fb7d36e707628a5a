/*
 * Draws one indicator drawable per pager page in a horizontal row and highlights the page the
 * pager is closest to. A PagerDelegate is attached and detached with the window and reports scroll
 * positions and pager changes. A scroll stores the page and offset and then redraws. A pager
 * change also requests layout, because the page count sets the measured width. Styled attributes
 * supply the pager view id, the two colors, the drawable and the spacing.
 */
package com.cytadex.commons.view.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.cytadex.commons.R;
import com.cytadex.commons.utils.UiUtils;

public class SimplePagerIndicatorStrip extends View {
    private Drawable indicator;

    private int indicatorSpacing;

    private int nonActiveColor;

    private int activeColor;

    private int[] baseState;
    private int[] selectedState;

    /**
     * Turns pager events into this view's state. Outside edit mode, onPageScrolled is the only
     * place that writes currentPage and pageOffset.
     */
    private final PagerDelegate pagerDelegate = new PagerDelegate() {
        @Override
        protected void onPageScrolled(final int position, final float offset) {
            super.onPageScrolled(position, offset);

            currentPage = position;
            pageOffset = offset;

            SimplePagerIndicatorStrip.this.invalidate();
        }

        @Override
        protected void onPagerChanged() {
            SimplePagerIndicatorStrip.this.requestLayout();
            SimplePagerIndicatorStrip.this.invalidate();

            super.onPagerChanged();
        }
    };

    /**
     * A value of -1 means no scroll has been reported yet. onDraw then matches page 0 only as
     * currentPage + 1, and with pageOffset at -1 that test fails, so no indicator is selected.
     */
    private int currentPage = -1;
    private float pageOffset = -1F;

    public SimplePagerIndicatorStrip(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.simplePagerIndicatorStripStyle);
    }

    public SimplePagerIndicatorStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads attributes with defStyleAttr as the fallback style. The pager view id defaults to
        // -1, and the colors default to gray for inactive and green for active.
        TypedArray a = UiUtils.obtainStyledAttributes(context, attrs, R.styleable.SimplePagerIndicatorStrip, defStyleAttr, 0);
        try {
            pagerDelegate.setPagerViewId(a.getResourceId(R.styleable.SimplePagerIndicatorStrip_pagerViewId, -1));
            setColors(a.getColor(R.styleable.SimplePagerIndicatorStrip_nonActiveColor, Color.GRAY),
                    a.getColor(R.styleable.SimplePagerIndicatorStrip_activeColor, Color.GREEN));
            setIndicator(a.getDrawable(R.styleable.SimplePagerIndicatorStrip_indicator));
            setIndicatorSpacing(a.getDimensionPixelOffset(R.styleable.SimplePagerIndicatorStrip_indicatorSpacing, 0));

        } finally {
            a.recycle();
        }

        // The indicators are drawn in onDraw.
        setWillNotDraw(false);

        // In edit mode, show a sample selection at design time.
        if (isInEditMode()) {
            currentPage = 0;
            pageOffset = 0;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Hooks into the pager only while the view is in a window. setIndicator and
        // setIndicatorSpacing check isAttached to decide whether to request layout and a redraw.
        pagerDelegate.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        pagerDelegate.detach();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn when there are no pages or no indicator drawable.
        final int pageCount = getPageCount();
        if (pageCount == 0) {
            return;
        }

        Drawable dInicator = getIndicator();
        if (dInicator == null) {
            return;
        }

        int iWidth = dInicator.getIntrinsicWidth();
        int iHeight = dInicator.getIntrinsicHeight();

        int pLeft = getPaddingLeft();
        int pTop = getPaddingTop();
        int pRight = getPaddingRight();
        int pBottom = getPaddingBottom();

        // Indicators are centred vertically in the padded area. For example, height 40 with 4px
        // top and bottom padding gives hText 32 and tTop 20, so an 8px-high drawable spans 16 to
        // 24.
        int hText = getHeight() - pTop - pBottom;

        int tTop = pTop + (hText / 2);

        int w = iWidth + indicatorSpacing;
        int l = pLeft;
        // off is how much of the current page still shows. With currentPage 2 and pageOffset 0.3,
        // off is 0.7, so page 2 is selected and page 3 is not; at pageOffset 0.7 the highlight
        // moves to page 3.
        float off = 1F - pageOffset;

        for (int i = 0; i < pageCount; ++i) {
            int iPos = i;
            boolean selected = false;

            if (iPos == currentPage) {
                iPos = currentPage;
                selected = off >= 0.5F;
            } else {
                if (iPos == currentPage + 1) {
                    iPos = currentPage + 1;
                    selected = pageOffset >= 0.5F;
                }
            }

            // The same drawable is reused for every page, so its state, color filter and bounds
            // are set again on each pass. The selected state array is applied only to stateful
            // drawables.
            if (selected && dInicator.isStateful()) {
                dInicator.setState(selectedState);
            } else {
                dInicator.setState(baseState);
            }

            if (selected) {
                // MULTIPLY tints the drawable's own pixels by the color instead of replacing them.
                dInicator.setColorFilter(activeColor, PorterDuff.Mode.MULTIPLY);
            } else {
                dInicator.setColorFilter(nonActiveColor, PorterDuff.Mode.MULTIPLY);
            }

            final int t = tTop - (iHeight / 2);

            dInicator.setBounds(l, t, l + iWidth, t + iHeight);
            dInicator.draw(canvas);

            l += w;
        }
    }

    private int getPageCount() {
        // In edit mode, four sample pages are shown in the layout preview.
        return isInEditMode() ? 4 : pagerDelegate.getPageCount();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // First we need to check against the minimum height and width.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int pTop = getPaddingTop();
        final int pBottom = getPaddingBottom();

        final int pLeft = getPaddingLeft();
        final int pRight = getPaddingRight();

        Drawable dInicator = getIndicator();
        if (dInicator == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int iWidth = dInicator.getIntrinsicWidth();
        int iHeight = dInicator.getIntrinsicHeight();

        int pageCount = getPageCount();

        // Content width is the indicators plus the gaps between them. For example, 4 pages of 10px
        // with 6px spacing and no padding gives 40 + 18 = 58.
        int imageWidth = pLeft + pRight + (pageCount * iWidth + ((pageCount - 1) * indicatorSpacing));
        imageWidth = Math.max(imageWidth, ViewCompat.getMinimumWidth(this));
        // Height fits one indicator plus vertical padding, raised to the view's minimum height if
        // that is larger.
        int imageHeight = Math.max(pTop + pBottom + iHeight, ViewCompat.getMinimumHeight(this));

        int measuredWidth = widthSize;
        int measuredHeight = heightSize;

        if (widthMode != MeasureSpec.EXACTLY) {
            // If we're not exactly sized, we'll use the larger of the content width and
            // minWidth, capped by the measured width when it is an upper bound.
            if (widthMode == MeasureSpec.AT_MOST) {
                measuredWidth = Math.min(imageWidth, widthSize);
            } else {
                measuredWidth = imageWidth;
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // The same as above, but in this case we use the minimum height
            if (heightMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(imageHeight, heightSize);
            } else {
                measuredHeight = imageHeight;
            }
        }

        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec),
                resolveSize(measuredHeight, heightMeasureSpec));
    }

    public Drawable getIndicator() {
        return indicator;
    }

    public void setIndicator(final Drawable indicator) {
        this.indicator = indicator;

        // selectedState is the drawable's current state with state_selected appended. This lets
        // onDraw switch between the two arrays without rebuilding them.
        if (indicator != null && indicator.isStateful()) {
            baseState = indicator.getState();

            selectedState = new int[baseState.length + 1];
            System.arraycopy(baseState, 0, selectedState, 0, baseState.length);

            selectedState[selectedState.length - 1] = android.R.attr.state_selected;
        }

        // A new drawable can change the measured size, so both a layout pass and a redraw are
        // requested, but only while the delegate reports being attached.
        if (pagerDelegate.isAttached()) {
            requestLayout();
            postInvalidate();
        }
    }

    public int getIndicatorSpacing() {
        return indicatorSpacing;
    }

    public void setIndicatorSpacing(final int indicatorSpacing) {
        this.indicatorSpacing = indicatorSpacing;

        // Spacing feeds the measured width in onMeasure, so a change needs a new layout pass as
        // well as a redraw.
        if (pagerDelegate.isAttached()) {
            requestLayout();
            postInvalidate();
        }
    }

    /**
     * Called only from the constructor with the styled values. The colors take effect as MULTIPLY
     * color filters in onDraw.
     */
    private void setColors(final int nonActiveColor,final int activeColor) {
        this.nonActiveColor = nonActiveColor;
        this.activeColor = activeColor;
    }
}
