/*
 * Binds and unbinds the eight view fields of RegistrationRideScheduleFragment.Views. The
 * constructor looks up each layout id in the source view and stores it in the matching field, and
 * unbind sets those same fields back to null. unbind works once per binding.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;
import com.cytadex.carpool.view.pickers.WeekDaysPickerView;

public class RegistrationRideScheduleFragment$Views_ViewBinding implements Unbinder {
	/**
	 * Kept until unbind so the binding knows which Views instance to clear; null means the binding
	 * has already been cleared.
	 */
	private RegistrationRideScheduleFragment.Views target;

	@UiThread
	public RegistrationRideScheduleFragment$Views_ViewBinding(RegistrationRideScheduleFragment.Views target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent from the source view or the view has
		// another type, using the quoted field description in its message. A layout lacking any of
		// these ids therefore fails at bind time rather than on first use.
		target.scheduleRideLeave = Utils.findRequiredViewAsType(source, R.id.set_time_leaves, "field 'scheduleRideLeave'", TextView.class);
		target.scheduleRideReturn = Utils.findRequiredViewAsType(source, R.id.set_time_return, "field 'scheduleRideReturn'", TextView.class);
		target.scheduleReturnInfo = Utils.findRequiredViewAsType(source, R.id.return_ride_info, "field 'scheduleReturnInfo'", ImageView.class);
		target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", TextView.class);
		target.clearLeaveScheduleTextView = Utils.findRequiredViewAsType(source, R.id.clear_leave_schedule, "field 'clearLeaveScheduleTextView'", ImageView.class);
		target.clearReturnScheduleTextView = Utils.findRequiredViewAsType(source, R.id.clear_return_schedule, "field 'clearReturnScheduleTextView'", ImageView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
		target.weekDaysPickerView = Utils.findRequiredViewAsType(source, R.id.week_days_picker, "field 'weekDaysPickerView'", WeekDaysPickerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RegistrationRideScheduleFragment.Views target = this.target;
		// A second unbind fails here instead of silently nulling fields that may already belong to
		// a newer binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target reference is dropped before the fields are cleared, so the binding no longer
		// holds the Views object.
		this.target = null;

		target.scheduleRideLeave = null;
		target.scheduleRideReturn = null;
		target.scheduleReturnInfo = null;
		target.continueButton = null;
		target.clearLeaveScheduleTextView = null;
		target.clearReturnScheduleTextView = null;
		target.progressBar = null;
		target.weekDaysPickerView = null;
	}
}
