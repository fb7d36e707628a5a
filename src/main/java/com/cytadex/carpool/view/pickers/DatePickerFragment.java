/*
 * A dialog fragment that shows the platform date picker for a date stored in its arguments. It
 * forwards the picked date to whichever of its target fragment, parent fragment and activity
 * implement OnDateSetListener. Create it through newInstance or newInstanceFromCalendar, since
 * onCreateDialog reads the arguments bundle that those set.
 */
package com.cytadex.carpool.view.pickers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolDialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends CarpoolDialogFragment<CarpoolActivity> implements DatePickerDialog.OnDateSetListener{

    /**
     * The framework recreates the fragment through this no-argument constructor, and the restored
     * arguments carry the date.
     */
    public DatePickerFragment(){
        super(CarpoolActivity.class);
    }

    public static DatePickerFragment newInstance(int year, int month, int dayOfMonth) {
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("dayOfMonth", dayOfMonth);

        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static DatePickerFragment newInstanceFromCalendar(Calendar calendar) {
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so the month
        // passes through unchanged.
        return newInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        // Each of the three hosts is checked independently, so if more than one implements the
        // listener, each of them receives the same date.
        Object callbackFragment = getTargetFragment();
        if (callbackFragment instanceof DatePickerDialog.OnDateSetListener)
        {
            ((DatePickerDialog.OnDateSetListener)callbackFragment).onDateSet(view, year, month, dayOfMonth);
        }

        callbackFragment = getParentFragment();
        if (callbackFragment instanceof DatePickerDialog.OnDateSetListener)
        {
            ((DatePickerDialog.OnDateSetListener)callbackFragment).onDateSet(view, year, month, dayOfMonth);
        }

        callbackFragment = getActivity();
        if (callbackFragment instanceof DatePickerDialog.OnDateSetListener)
        {
            ((DatePickerDialog.OnDateSetListener)callbackFragment).onDateSet(view, year, month, dayOfMonth);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Bundle arguments = getArguments();
        // A missing key falls back to 0.
        int year = arguments.getInt("year", 0);
        int month = arguments.getInt("month", 0);
        int dayOfMonth = arguments.getInt("dayOfMonth", 0);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this, year, month, dayOfMonth);

        return datePickerDialog;
    }
}
