/*
 * Connects the six view fields of a RideReminderSettingsActivity.Views holder to the views inside
 * a source view, and clears them again. The constructor looks up each required id and casts it to
 * the field's type. unbind() sets every field back to null so the holder stops pointing at the
 * views.
 */
package com.cytadex.carpool.ride;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class RideReminderSettingsActivity$Views_ViewBinding implements Unbinder {
  private RideReminderSettingsActivity.Views target;

  /**
   * Each lookup is required, so a layout without one of these ids or with a view of another type
   * fails here.
   */
  public RideReminderSettingsActivity$Views_ViewBinding(RideReminderSettingsActivity.Views target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.screenDescription = Utils.findRequiredViewAsType(source, R.id.screen_description, "field 'screenDescription'", TextView.class);
    target.surveyOptionRecyclerView = Utils.findRequiredViewAsType(source, R.id.survey_list, "field 'surveyOptionRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.saveSettingsButton = Utils.findRequiredViewAsType(source, R.id.save_settings_button, "field 'saveSettingsButton'", Button.class);
  }

  @Override
  public void unbind() {
    RideReminderSettingsActivity.Views target = this.target;
    // The target is cleared before the fields, so a second unbind() call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.screenDescription = null;
    target.surveyOptionRecyclerView = null;
    target.progressBar = null;
    target.saveSettingsButton = null;
  }
}
