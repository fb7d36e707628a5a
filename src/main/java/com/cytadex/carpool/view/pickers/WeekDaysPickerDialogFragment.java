package com.cytadex.carpool.view.pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentActivity;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.util.time.DaysOfWeek;

/**
 * Dialog form of the week-days picker: one checkable row per day, Sunday through Saturday. OK
 * hands the checked days to the host activity if it implements WeekDaysPickerListener.
 */
public class WeekDaysPickerDialogFragment extends CarpoolDialogFragment<CarpoolActivity> {

    public interface WeekDaysPickerListener {
        void onDaysPicked(WeekDaysPickerDialogFragment dialog, DaysOfWeek daysOfWeek);
    }

    private final WeekDaysPickerDialogFragment$Views views = new WeekDaysPickerDialogFragment$Views();

    public WeekDaysPickerDialogFragment() {
        super(CarpoolActivity.class);
    }

    public static WeekDaysPickerDialogFragment newInstance(DaysOfWeek daysOfWeek) {
        Bundle args = new Bundle();
        args.putParcelable("daysOfWeek", daysOfWeek);

        WeekDaysPickerDialogFragment fragment = new WeekDaysPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index i holds the view of day flag 1 << i, the order DaysOfWeek numbers days from Sunday.
     */
    private CheckedTextView[] getDayViews() {
        return new CheckedTextView[]{views.sunday, views.monday, views.tuesday, views.wednesday,
                views.thursday, views.friday, views.saturday};
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_week_days_picker, null);
        views.bindToView(content);

        DaysOfWeek daysOfWeek = getArguments().getParcelable("daysOfWeek");
        CheckedTextView[] dayViews = getDayViews();
        for (int i = 0; i < dayViews.length; i++) {
            dayViews[i].setChecked(daysOfWeek.contains(1 << i));
            // A CheckedTextView outside a list does not toggle itself.
            dayViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Checkable) v).toggle();
                }
            });
        }

        return new AlertDialog.Builder(getActivity())
                .setView(content)
                .setNegativeButton(R.string.action_cancel, null)
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int days = 0;
                        CheckedTextView[] dayViews = getDayViews();
                        for (int i = 0; i < dayViews.length; i++) {
                            if (dayViews[i].isChecked()) {
                                days |= 1 << i;
                            }
                        }
                        final FragmentActivity activity = getActivity();
                        if (activity instanceof WeekDaysPickerListener) {
                            ((WeekDaysPickerListener) activity).onDaysPicked(WeekDaysPickerDialogFragment.this, new DaysOfWeek(days));
                        }
                    }
                })
                .create();
    }
}
