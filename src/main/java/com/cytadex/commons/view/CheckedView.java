/*
 * A FrameLayout that holds a checked flag and paints a check mark drawable beside its children,
 * reserving room for the mark in measurement and layout. onMeasure narrows the width children get
 * by the drawable's intrinsic width and adds that width back to the measured size. onLayout moves
 * the children's edge inward on the mark's side, and onDraw centres the mark vertically in that
 * strip. onCreateDrawableState and drawableStateChanged carry the checked state to the drawable,
 * so a state-list drawable can change its image. A click toggles the flag only when auto-toggle is
 * on, which is off by default.
 */
package com.cytadex.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import com.cytadex.commons.R;
import com.cytadex.commons.utils.LayoutDirection;
import com.cytadex.commons.utils.UiUtils;

public class CheckedView
    extends FrameLayout
    implements Checkable
{
// ======================================================================================
// Consts
// ======================================================================================

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * Static and shared by all instances. Only setAutoToggle registers it, and always on a
     * CheckedView, so the cast in onClick holds.
     */
    private static final View.OnClickListener CLICK_TOGGLE = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            ((CheckedView) v).toggle();
        }
    };

// ======================================================================================
// Fields
// ======================================================================================

    private boolean checked = false;

    private Drawable checkMarkDrawable = null;
    private CheckedViewListener listener;

// ======================================================================================
// Initialization
// ======================================================================================

    public CheckedView(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.checkedViewStyle);
    }

    public CheckedView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        TypedArray a = UiUtils.obtainStyledAttributes(context, attrs, R.styleable.CheckedView, defStyle, 0);
        try
        {
            setCheckMarkDrawable(a.getDrawable(R.styleable.CheckedView_checkMark));
            // No listener can be set yet during construction, so this call notifies nobody.
            setChecked(a.getBoolean(R.styleable.CheckedView_checked, false));
            setAutoToggle(a.getBoolean(R.styleable.CheckedView_autoToggle, false));
        }
        finally
        {
            a.recycle();
        }

        // Enable onDraw so the check mark gets painted
        setWillNotDraw(false);
    }

// ======================================================================================
// Methods
// ======================================================================================

    public void setCheckMarkDrawable(@DrawableRes int resId)
    {
        setCheckMarkDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), resId));
    }

    public void setCheckMarkDrawable(Drawable drawable)
    {
        final Drawable oldDrawable = checkMarkDrawable;
        if (oldDrawable != null)
        {
            // Detaches the old drawable so its invalidations and scheduled animation frames no
            // longer reach this view.
            oldDrawable.setCallback(null);
            unscheduleDrawable(checkMarkDrawable);
        }

        checkMarkDrawable = drawable;
        if (drawable != null)
        {
            drawable.setCallback(this);
            // Syncs the new drawable with the current drawable state, including state_checked,
            // before it is first drawn.
            drawable.setState(getDrawableState());
        }
        // A layout pass is needed because onMeasure and onLayout both use the drawable's intrinsic
        // width.
        requestLayout();
        invalidate();
    }

    public void setAutoToggle(boolean autoToggle)
    {
        setOnClickListener(autoToggle ? CLICK_TOGGLE : null);
    }

// ======================================================================================
// Implementation
// ======================================================================================

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public void toggle()
    {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked)
    {
        // There is no equality check, so the listener fires on every call, even one that passes
        // the current value.
        this.checked = checked;
        refreshDrawableState();
        final CheckedViewListener listener = this.listener;
        if (listener != null)
        {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(CheckedViewListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace)
    {
        // One extra slot leaves room for state_checked in the merge below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked)
        {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged()
    {
        super.drawableStateChanged();

        final Drawable drawable = checkMarkDrawable;
        if (drawable != null)
        {
            drawable.setState(getDrawableState());
            // Redraws so that a state-list drawable shows its image for the new state.
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        final Drawable drawable = checkMarkDrawable;
        if (drawable != null)
        {
            final int width = drawable.getIntrinsicWidth();
            final int height = drawable.getIntrinsicHeight();

            // Centres the mark vertically: for a 100px view and a 24px mark, top is 38.
            final int top = (getHeight() - height) / 2;
            // In LTR the mark sits against the right padding; a 300px view, a 24px mark and 16px
            // padding give left 260. Otherwise the mark starts at the left padding.
            final int left = LayoutDirection.isLtr(getContext()) ? getWidth() - width - getPaddingRight() : getPaddingLeft();
            drawable.setBounds(left, top, left + width, top + height);
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final Drawable drawable = checkMarkDrawable;
        if (drawable == null)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        final int width = drawable.getIntrinsicWidth();

        final int mode = MeasureSpec.getMode(widthMeasureSpec);
        final int size = MeasureSpec.getSize(widthMeasureSpec);
        // Example: EXACTLY 300 with a 48px mark measures the children within 252, and the line
        // below restores the width to 300. UNSPECIFIED passes the size unchanged, and the mark's
        // width is then added on top. Math.max keeps the size from going negative when the mark is
        // wider than the space.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST
            ? Math.max(0, size - width) : size, mode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Adds the reserved strip back so the parent sees the full width.
        setMeasuredDimension(getMeasuredWidth() + width, getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {

        final Drawable drawable = checkMarkDrawable;
        if (drawable == null)
        {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }

        final int width = drawable.getIntrinsicWidth();

        // pre-offset the layout for children taking up the Drawable space
        final boolean rtlLayout = LayoutDirection.isRtl(getContext());
        // Shrinking the bounds passed to FrameLayout reduces the width the children are laid out
        // in by the mark's width.
        if (rtlLayout)
        {
            left += width;
        }
        else
        {
            right -= width;
        }

        super.onLayout(changed, left, top, right, bottom);

        // shift the children to leave room for the check mark on the left
        if (rtlLayout)
        {
            // FrameLayout still places children from the left padding, so in RTL each child's left
            // edge is moved right by the mark's width. setLeft keeps the right edge in place, so
            // each child also narrows by that width.
            for (int i = 0; i < getChildCount(); i++)
            {
                final View child = getChildAt(i);
                child.setLeft(child.getLeft() + width);
            }
        }
    }

// ======================================================================================
// Inner Classes
// ======================================================================================

    public interface CheckedViewListener
    {
        void onCheckedChanged(CheckedView button, boolean isChecked);
    }
}
