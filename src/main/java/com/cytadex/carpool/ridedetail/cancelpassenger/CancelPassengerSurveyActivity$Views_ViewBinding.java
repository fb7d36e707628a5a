/*
 * Binds the toolbar and survey list of CancelPassengerSurveyActivity.Views to views under a given
 * root, and clears them on unbind. Both lookups fail if the id is missing or has the wrong type.
 */
package com.cytadex.carpool.ridedetail.cancelpassenger;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class CancelPassengerSurveyActivity$Views_ViewBinding implements Unbinder {
  private CancelPassengerSurveyActivity.Views target;

  public CancelPassengerSurveyActivity$Views_ViewBinding(CancelPassengerSurveyActivity.Views target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.surveyOptionListView = Utils.findRequiredViewAsType(source, R.id.survey_list, "field 'surveyOptionListView'", ListView.class);
  }

  @Override
  public void unbind() {
    CancelPassengerSurveyActivity.Views target = this.target;
    // Guards against a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.surveyOptionListView = null;
  }
}
