/*
 * A button that keeps a checked flag, exposes it to drawables as state_checked, and notifies two
 * listeners on each real change. One listener is public. The other is package-level and is
 * installed by CheckableButtonGroup. By default a click toggles the flag; setAutoToggle(false)
 * removes that click handler so that a group can supply its own.
 */
package com.cytadex.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;

import com.cytadex.commons.R;
import com.cytadex.commons.utils.UiUtils;

/**
 * A simple implementation of a {@link Checkable} component, a which can behave similarly to a rubber button.
 *
 * @see CheckableButtonGroup
 */
@SuppressWarnings("WeakerAccess")
public class CheckableButton extends AppCompatButton implements Checkable
{

// ======================================================================================
// Fields
// ======================================================================================

    private boolean checked;

    /**
     * Merged into the drawable state while checked, so selectors can style the checked look.
     */
    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    private OnCheckedChangeListener listener;

    /**
     * Kept apart from listener, so the group's wiring and a listener set by the app never
     * overwrite each other.
     */
    private OnCheckedChangeListener widgetListener;

// ======================================================================================
// Initialization
// ======================================================================================

    public CheckableButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.checkableButtonStyle);
    }

    public CheckableButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        final TypedArray a = UiUtils.obtainStyledAttributes(context, attrs, R.styleable.CheckableButton, defStyleAttr, 0);
        try
        {
            // autoToggle defaults to true. The checked field starts false, so a false attribute
            // returns early from setChecked and fires nothing.
            setAutoToggle(a.getBoolean(R.styleable.CheckableButton_autoToggle, true));
            setChecked(a.getBoolean(R.styleable.CheckableButton_android_checked, false));
        }
        finally
        {
            a.recycle();
        }
    }

// ======================================================================================
// Methods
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
        // A repeated value returns here, so neither listener fires and the drawable state is not
        // refreshed.
        if (this.checked == checked)
        {
            return;
        }

        this.checked = checked;

        // Rebuilds the drawable state through onCreateDrawableState, which reads the field set
        // above.
        refreshDrawableState();

        final OnCheckedChangeListener listener = this.listener;
        if (listener != null)
        {
            listener.onCheckedChanged(this, checked);
        }

        // Called after listener. Inside a CheckableButtonGroup, this is how a check reaches
        // checkButton.
        final OnCheckedChangeListener widgetListener = this.widgetListener;
        if (widgetListener != null)
        {
            widgetListener.onCheckedChanged(this, checked);
        }
    }

    public void setAutoToggle(boolean autoToggle)
    {
        // The cast in the lambda holds because the lambda is only registered on this button.
        setOnClickListener(autoToggle ? v -> ((CheckableButton) v).toggle() : null);
        // With false, the button stops taking clicks until another click listener is set;
        // Android's setOnClickListener makes a view clickable again.
        setClickable(autoToggle);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
    {
        this.listener = listener;
    }

    /**
     * Register an internal listener for {@link CheckableButtonGroup}
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener)
    {
        widgetListener = listener;
    }

// ======================================================================================
// Implementation
// ======================================================================================

    @Override
    protected int[] onCreateDrawableState(int extraSpace)
    {
        // Asks for one extra slot so that merging state_checked has room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked())
        {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public interface OnCheckedChangeListener
    {
        void onCheckedChanged(CheckableButton button, boolean isChecked);
    }
}
