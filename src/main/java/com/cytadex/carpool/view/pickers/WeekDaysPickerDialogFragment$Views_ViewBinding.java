/*
 * Fills the header and seven day fields of a WeekDaysPickerDialogFragment$Views holder from a
 * source view, and nulls them on unbind. Every lookup is required, so a missing id or a view of
 * the wrong class makes the constructor fail rather than leave a null field. unbind may run only
 * once, and a second call throws.
 */
package com.cytadex.carpool.view.pickers;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class WeekDaysPickerDialogFragment$Views_ViewBinding implements Unbinder {
  private WeekDaysPickerDialogFragment$Views target;

  public WeekDaysPickerDialogFragment$Views_ViewBinding(WeekDaysPickerDialogFragment$Views target,
      View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", CheckedTextView.class);
    target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", CheckedTextView.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", CheckedTextView.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", CheckedTextView.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", CheckedTextView.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", CheckedTextView.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    WeekDaysPickerDialogFragment$Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference before the fields is what makes any later unbind hit the
    // already-cleared check.
    this.target = null;

    target.header = null;
    target.sunday = null;
    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;
  }
}
