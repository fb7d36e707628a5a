/*
 * A dialog fragment that shows the platform time picker and reports the chosen time, plus an
 * optional tag string from its arguments, to whichever of its target fragment, parent fragment and
 * activity implement TimePickerListener. The factory methods store the hour, minute and tag in the
 * arguments bundle, which onCreateDialog and onTimeSet both read, so instances must come from
 * those factories. TimeFormat decides between 12 and 24 hour display for the current context.
 */
package com.cytadex.carpool.view.pickers;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.carpool.util.time.TimeFormat;

import java.util.Calendar;

public class TimePickerFragment extends CarpoolDialogFragment<CarpoolActivity> implements TimePickerDialog.OnTimeSetListener
{
    public TimePickerFragment(){
        super(CarpoolActivity.class);
    }

    /**
     * Adds a tag to the standard callback, so one host showing several pickers can tell their
     * results apart.
     */
    public interface TimePickerListener
    {
        void onTimeSet(TimePicker view, int hours, int minutes, String tag);
    }

    public static TimePickerFragment newInstance(int hourOfDay, int minute) {
        Bundle args = new Bundle();
        args.putInt("hourOfDay", hourOfDay);
        args.putInt("minute", minute);

        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static TimePickerFragment newInstanceWithTag(int hourOfDay, int minute, String tag) {
        Bundle args = new Bundle();
        args.putInt("hourOfDay", hourOfDay);
        args.putInt("minute", minute);
        args.putString("tag", tag);

        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static TimePickerFragment newInstanceFromMillis(long millis) {
        // Uses the default time zone of Calendar.getInstance(), so the hour and minute are local
        // clock values for millis.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return newInstanceFromCalendar(calendar);
    }

    public static TimePickerFragment newInstanceFromCalendar(Calendar calendar) {
        return newInstance(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public static TimePickerFragment newInstanceFromCalendarWithTag(Calendar calendar, String tag) {
        return newInstanceWithTag(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), tag);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Bundle arguments = getArguments();
        // Null when the fragment was made without a tag.
        String tag = arguments.getString("tag");

        // Every host that implements the listener is called: the target fragment first, then the
        // parent fragment, then the activity.
        Object callbackFragment = getTargetFragment();
        if (callbackFragment instanceof TimePickerListener)
        {
            ((TimePickerListener) callbackFragment).onTimeSet(view, hourOfDay, minute, tag);
        }

        callbackFragment = getParentFragment();
        if (callbackFragment instanceof TimePickerListener)
        {
            ((TimePickerListener) callbackFragment).onTimeSet(view, hourOfDay, minute, tag);
        }

        callbackFragment = getActivity();
        if (callbackFragment instanceof TimePickerListener)
        {
            ((TimePickerListener) callbackFragment).onTimeSet(view, hourOfDay, minute, tag);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Missing keys default to 0, which is 00:00.
        int hour = arguments.getInt("hourOfDay", 0);
        int minute = arguments.getInt("minute", 0);

        TimePickerDialog timePicker = new TimePickerDialog(getContext(), this, hour, minute, TimeFormat.isUse24HourFormat(getContext()));

        return timePicker;
    }
}
