/*
 * Fills the Views holder's root, toolbar and survey list from a source view by their IDs.
 * findRequiredView and findRequiredViewAsType check that each view is present and, for the last
 * two, that it has the expected class. unbind nulls those fields and the stored target.
 */
package com.cytadex.carpool.ridedetail.rejectsurvey;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class BlockLocationTypeSurveyActivity$Views_ViewBinding implements Unbinder {
  private BlockLocationTypeSurveyActivity.Views target;

  public BlockLocationTypeSurveyActivity$Views_ViewBinding(BlockLocationTypeSurveyActivity.Views target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.surveyOptionListView = Utils.findRequiredViewAsType(source, R.id.survey_list, "field 'surveyOptionListView'", ListView.class);
  }

  @Override
  public void unbind() {
    BlockLocationTypeSurveyActivity.Views target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.surveyOptionListView = null;
  }
}
