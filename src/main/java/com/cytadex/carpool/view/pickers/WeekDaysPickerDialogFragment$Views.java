/*
 * Holder for a header TextView and seven CheckedTextView day fields, each annotated with the id it
 * binds to. WeekDaysPickerDialogFragment$Views_ViewBinding fills and clears these fields.
 */
package com.cytadex.carpool.view.pickers;

import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.util.ButterKnifeBinder;

public class WeekDaysPickerDialogFragment$Views extends ButterKnifeBinder {
@BindView(R.id.header)
  public TextView header;

  @BindView(R.id.sunday)
  public CheckedTextView sunday;

  @BindView(R.id.monday)
  public CheckedTextView monday;

  @BindView(R.id.tuesday)
  public CheckedTextView tuesday;

  @BindView(R.id.wednesday)
  public CheckedTextView wednesday;

  @BindView(R.id.thursday)
  public CheckedTextView thursday;

  @BindView(R.id.friday)
  public CheckedTextView friday;

  @BindView(R.id.saturday)
  public CheckedTextView saturday;
}
