/*
 * Keeps at most one child CheckableButton checked and tracks it by view id in checkedButtonId. A
 * hierarchy listener installed in the constructor wires each CheckableButton added as a direct
 * child. The child gets an id if needed, loses auto-toggle, checks itself on click, and reports
 * checks back through the widget listener. Any check then flows into checkButton, which unchecks
 * the previous id, stores the new one and notifies the group listener. The android:checkedButton
 * attribute sets the starting id, which overrides a child's own checked state when the child is
 * added.
 */
package com.cytadex.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.cytadex.commons.R;
import com.cytadex.commons.utils.UiUtils;

/**
 * A group of {@link CheckableButton}s in which at most one button is checked at a time.
 */
@SuppressWarnings("WeakerAccess")
public class CheckableButtonGroup extends LinearLayout
{

    // ======================================================================================
    // Fields
    // ======================================================================================

    private final HierarchyChangeRelay hierarchyListener = new HierarchyChangeRelay();

    /**
     * A click only sets checked to true, so clicking the button that is already checked changes
     * nothing.
     */
    private final OnClickListener checkedClickListener = (v) -> ((CheckableButton) v).setChecked(true);

    private final CheckableButton.OnCheckedChangeListener checkedChangeListener = (button, isChecked) -> onButtonChecked(button, isChecked);

    private OnGroupCheckedChangeListener groupListener = null;

    private int checkedButtonId;

// ======================================================================================
// Initialization
// ======================================================================================

    public CheckableButtonGroup(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.checkableButtonGroupStyle);
    }

    public CheckableButtonGroup(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        final TypedArray a = UiUtils.obtainStyledAttributes(context, attrs, R.styleable.CheckableButtonGroup, defStyleAttr, 0);
        try
        {
            // NO_ID when unset. It is read before inflation adds the children, so setupButton can
            // match each child against it.
            checkedButtonId = a.getResourceId(R.styleable.CheckableButtonGroup_android_checkedButton, View.NO_ID);
        }
        finally
        {
            a.recycle();
        }

        // Goes to the superclass directly because this class's override only stores the listener
        // in the relay.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

// ======================================================================================
// Methods
// ======================================================================================

    public int getCheckedButtonId()
    {
        return checkedButtonId;
    }

    public void checkButton(int idToSet)
    {
        final int idToClear = checkedButtonId;
        // The same id returns without a callback, so re-checking the current button, or passing
        // NO_ID twice, is silent.
        if (idToSet == idToClear)
        {
            return;
        }

        if (idToClear != NO_ID)
        {
            // Example: A is checked and B is clicked. B's widget listener calls checkButton(B),
            // which unchecks A here; A's unchecked report is ignored by onButtonChecked. B is then
            // stored and the group listener receives B's id.
            setButtonChecked(idToClear, false);
        }

        // Stored even if no child has this id; setButtonChecked ignores ids that do not resolve to
        // a CheckableButton. Stored first, so the button's own call back here returns at once.
        checkedButtonId = idToSet;

        if (idToSet != NO_ID)
        {
            setButtonChecked(idToSet, true);
        }

        final OnGroupCheckedChangeListener listener = groupListener;
        if (listener != null)
        {
            // Receives NO_ID when the selection is cleared with checkButton(NO_ID).
            listener.onCheckedChanged(this, idToSet);
        }
    }

    public void setOnCheckedChangeListener(OnGroupCheckedChangeListener listener)
    {
        groupListener = listener;
    }

// ======================================================================================
// Implementation
// ======================================================================================

    private static void ensureId(View view)
    {
        // Gives an id-less child a generated id so that checkedButtonId and findViewById can
        // address it.
        if (view.getId() == NO_ID)
        {
            view.setId(ViewCompat.generateViewId());
        }
    }

    @Override
    public CharSequence getAccessibilityClassName()
    {
        return CheckableButton.class.getName();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams()
    {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private void onButtonChecked(CheckableButton checkable, boolean isChecked)
    {
        // Unchecks, including the one checkButton causes on the previous button, leave the stored
        // id unchanged.
        if (isChecked)
        {
            checkButton(checkable.getId());
        }
    }

    private void setupButton(CheckableButton button)
    {
        ensureId(button);
        // Order matters. setAutoToggle(false) clears the toggle listener first, then the group's
        // click listener replaces it, which also makes the button clickable again.
        button.setAutoToggle(false);
        button.setOnClickListener(checkedClickListener);
        button.setOnCheckedChangeWidgetListener(checkedChangeListener);
        // The group's id wins here: a child inflated with android:checked true but a different id
        // is unchecked. When the ids match, the button's report reaches checkButton with the same
        // id and returns without a group callback.
        button.setChecked(checkedButtonId == button.getId());
    }

    private void teardownButton(CheckableButton button)
    {
        // Only the group's hooks are removed; the button's checked flag and checkedButtonId stay
        // as they are.
        button.setOnClickListener(null);
        button.setOnCheckedChangeWidgetListener(null);
    }

    private void setButtonChecked(int id, boolean checked)
    {
        final View row = findViewById(id);
        if (row instanceof CheckableButton)
        {
            ((CheckableButton) row).setChecked(checked);
        }
    }

    /**
     * Overridden to rewire the internal {@link OnHierarchyChangeListener} to setup the hierarchy.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener)
    {
        // Stores the app's listener in the relay instead of replacing the relay, so child setup
        // keeps running.
        hierarchyListener.listener = listener;
    }

    public interface OnGroupCheckedChangeListener
    {
        void onCheckedChanged(CheckableButtonGroup group, int idToSet);
    }

    // ======================================================================================
    // Inner Classes
    // ======================================================================================

    /**
     * The default hierarchy watcher to setup children Checkables
     * and then forwards the event to the user-assigned hierarchy change listener, if any.
     */
    private class HierarchyChangeRelay implements OnHierarchyChangeListener
    {

    // ======================================================================================
    // Fields
    // ======================================================================================

        private OnHierarchyChangeListener listener;

    // ======================================================================================
    // Implementation
    // ======================================================================================

        @Override
        public void onChildViewAdded(View parent, View child)
        {
            // Only direct children of this group are wired; events from other parents are just
            // forwarded.
            if (parent == CheckableButtonGroup.this)
            {
                if (child instanceof CheckableButton)
                {
                    setupButton((CheckableButton) child);
                }
            }

            // Forwarded after setup, so the app's listener sees a button that is already wired.
            if (listener != null)
            {
                listener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child)
        {
            if (parent == CheckableButtonGroup.this)
            {
                if (child instanceof CheckableButton)
                {
                    teardownButton((CheckableButton) child);
                }
            }

            if (listener != null)
            {
                listener.onChildViewRemoved(parent, child);
            }
        }
    }
}
