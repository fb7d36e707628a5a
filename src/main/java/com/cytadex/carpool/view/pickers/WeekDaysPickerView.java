/*
 * A picker of seven toggleable day views, laid out in one row or in two rows, whose checked states
 * map to a DaysOfWeek bit set. The constructor reads two style attributes, picks the display order
 * from the user's metro setting, inflates the day views into dayViews in that order, and then lays
 * them out with spacers either in one row or in rows of four and three. dayViews and dayValues
 * share indexes, and each view's tag holds its own flag value; getDaysOfWeek reads the tags back,
 * while setup uses the shared indexes. A click toggles a view and then notifies the optional
 * DaysPickerCallback.
 */
package com.cytadex.carpool.view.pickers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.R;
import com.cytadex.carpool.Styleables;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.cytadex.carpool.util.time.TimeFormat;
import com.cytadex.commons.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeekDaysPickerView extends LinearLayout
{
    /** A list of CheckedTextView objects for the week days */
    private List<CheckedTextView> dayViews = new ArrayList<>();

    /** The day flag values of the week days, in display order */
    private final List<Integer> dayValues;

    /** Callback for days picker when the toggling event happens */
    public interface DaysPickerCallback{
        void toggle();
    }

    /**
     * Optional. It receives no arguments, so a listener reads the new selection with
     * getDaysOfWeek.
     */
    private DaysPickerCallback daysPickerCallback;

    public WeekDaysPickerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public WeekDaysPickerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        int dailyOrWeekday = 0;

        DaysOfWeek daysOfWeek;

        // Apply style
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, Styleables.WeekDaysPickerView, 0, 0);
        int layoutStyle;
        try
        {
            // Style index 1 picks the layout: 0 means one row and any other value means two rows.
            // Index 0 equal to 1 selects the small day layout. Both default to 0.
            layoutStyle = array.getInteger(1, 0);
            dailyOrWeekday = array.getInteger(0, 0);
        }
        finally
        {
            array.recycle();
        }

        // The two orders hold the same seven flags, with 1 moved from first to last. The first
        // checked set is the first five entries of the chosen order, for example 2, 4, 8, 16 and
        // 32 when shouldStartOnSunday is false.
        if(shouldStartOnSunday(context)) {
            daysOfWeek =  DaysOfWeek.of(1, 2, 4, 8, 16);
            dayValues = Arrays.asList(1, 2, 4, 8, 16, 32, 64);
        } else {
            daysOfWeek =  DaysOfWeek.of(2, 4, 8, 16, 32);
            dayValues = Arrays.asList(2, 4, 8, 16, 32, 64, 1);
        }

        addDayViews(daysOfWeek, dailyOrWeekday == 1);

        if (layoutStyle == 0)
        {
            setOrientation(HORIZONTAL);
            addDaysInRow();
        }
        else
        {
            setOrientation(VERTICAL);
            addDaysInTwoRows();
        }
    }

    private void addDayViews(DaysOfWeek daysOfWeek, boolean isWeekDay) {
        int layout = isWeekDay ? R.layout.week_day_checked_text_small_view : R.layout.week_day_checked_text_view;

        for (int i = 0; i < 7; i++)
        {
            // Inflated with no parent, so layout params from the item layout's root are dropped
            // and addView later supplies defaults.
            CheckedTextView dayViewText = (CheckedTextView) LayoutInflater.from(getContext()).inflate(layout, null);
            setupDayView(dayViewText, dayValues.get(i), daysOfWeek);
            dayViews.add(dayViewText);
        }
    }

    private boolean shouldStartOnSunday(Context context) {
        // The cast requires the application context to be a CarpoolApplication. The lookup runs
        // only in the constructor, so an existing picker keeps its order if the user's metro
        // changes later.
        ServerId serverId = ((CarpoolApplication) context.getApplicationContext()).getAppComponent().getUserContext().getUserInfo().getMetroId();
        return MetroConfigRegistry.getInstance().findMetroById(serverId).isWeekStartsOnSunday();
    }

    /**
     * Puts a Space before each day view. The first Space keeps default params. Each later Space
     * gets either weight 0.1667, about a sixth, so the six gaps between seven days share the free
     * row space, or a fixed width in dp. The cast requires parent to be a LinearLayout.
     */
    private void addDayViewsTo(@NonNull ViewGroup parent, @NonNull List<CheckedTextView> textViews, float widthInDp)
    {
        boolean first = true;
        for (CheckedTextView view : textViews)
        {
            final Space space = new Space(getContext());
            parent.addView(space);
            if (!first)
            {
                final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) space.getLayoutParams();
                if (widthInDp == 0)
                {
                    params.weight = 0.1667f;
                }
                else
                {
                    params.width = UiUtils.dpToPx(getContext(), widthInDp);
                }
            }

            parent.addView(view);
            first = false;
        }
    }

    private void addDaysInRow()
    {
        addDayViewsTo(this, dayViews, 0.0f);
    }

    private void addDaysInTwoRows()
    {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The first row holds entries 0 to 3 and the second row entries 4 to 6, with 10 dp gaps
        // and a 10 dp Space between the rows.
        addDayViewsTo(linearLayout, dayViews.subList(0, 4), 10.0f);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START;
        linearLayout.setLayoutParams(layoutParams);

        addView(linearLayout);
        Space space = new Space(getContext());
        addView(space);
        // The height is set after addView because the Space only has layout params once it has
        // been added.
        space.getLayoutParams().height = UiUtils.dpToPx(getContext(), 10.0f);

        LinearLayout linearLayout2 = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addDayViewsTo(linearLayout2, dayViews.subList(4, 7), 10.0f);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.START;
        linearLayout2.setLayoutParams(layoutParams2);

        addView(linearLayout2);
        setGravity(Gravity.START);
    }

    private void setupDayView(CheckedTextView dayView, int day, DaysOfWeek daysOfWeek)
    {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ((Checkable) v).toggle();
                // The toggle happens before the callback, so the callback sees the new state.
                if(daysPickerCallback != null) {
                    daysPickerCallback.toggle();
                }
            }
        };

        dayView.setText(TimeFormat.formatWeekDay(getContext(), day));
        dayView.setChecked(daysOfWeek.contains(day));
        dayView.setOnClickListener(onClickListener);
        // The tag stores the flag as an Integer, and getDaysOfWeek unboxes it, so it must stay an
        // int.
        dayView.setTag(day);
    }

    public DaysOfWeek getDaysOfWeek()
    {
        int days = 0;
        // ORs the flag of each checked view into one mask. The order of the views does not affect
        // the result.
        for (CheckedTextView dayView : dayViews)
        {
            int number = (int) dayView.getTag();
            DaysOfWeek daysOfWeek = new DaysOfWeek(number);
            if (dayView.isChecked())
            {
                days |= daysOfWeek.getDaysOfWeek();
            }
        }

        return new DaysOfWeek(days);
    }

    public void setDaysPickerCallback(DaysPickerCallback daysPickerCallback) {
        this.daysPickerCallback = daysPickerCallback;
    }

    public void setup(DaysOfWeek daysOfWeek)
    {
        // Index i addresses the same day in dayViews and dayValues. setChecked bypasses the click
        // listener, so the callback is not notified.
        for (int i = 0; i < 7; i++)
        {
            dayViews.get(i).setChecked(daysOfWeek.contains(dayValues.get(i)));
        }
    }
}
