/*
 * Binds the three views of PassengerRejectSurveyActivity.Views by id from a source view and clears
 * them again on unbind. The constructor looks each one up with ButterKnife's required-view
 * helpers, passing a field description for the error raised when a view is missing.
 */
package com.cytadex.carpool.ridedetail.rejectsurvey;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class PassengerRejectSurveyActivity$Views_ViewBinding implements Unbinder {
  private PassengerRejectSurveyActivity.Views target;

  public PassengerRejectSurveyActivity$Views_ViewBinding(PassengerRejectSurveyActivity.Views target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.surveyOptionListView = Utils.findRequiredViewAsType(source, R.id.survey_list, "field 'surveyOptionListView'", ListView.class);
  }

  @Override
  public void unbind() {
    PassengerRejectSurveyActivity.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check above
    // and throws instead of running twice.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.surveyOptionListView = null;
  }
}
