/*
 * Fills each field of GoogleSearchActivity.Views from the view with the matching id under the
 * given root, and nulls them all again on unbind. Views found with findRequiredViewAsType are cast
 * to the field's type. A missing view, or one of the wrong type, makes the constructor throw, and
 * the quoted field name appears in that error. unbind can run only once, because it clears target
 * before it releases the fields.
 */
package com.cytadex.carpool.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class GoogleSearchActivity$Views_ViewBinding implements Unbinder {
  /**
   * Holds the bound instance until unbind. A null value here means the bindings are already
   * released.
   */
  private GoogleSearchActivity.Views target;

  public GoogleSearchActivity$Views_ViewBinding(GoogleSearchActivity.Views target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.clearableAutoCompleteEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'clearableAutoCompleteEditText'", EditText.class);
    target.resultsContainer = Utils.findRequiredViewAsType(source, R.id.results_container, "field 'resultsContainer'", LinearLayout.class);
    target.results = Utils.findRequiredViewAsType(source, R.id.results, "field 'results'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyState'", LinearLayout.class);
    target.emptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_message, "field 'emptyStateMessage'", TextView.class);
    // These three fields are plain View in Views, so they are looked up without a type check or
    // cast.
    target.recentSearchContainer = Utils.findRequiredView(source, R.id.recent_search_container, "field 'recentSearchContainer'");
    target.clearRecentSearch = Utils.findRequiredView(source, R.id.clear_recent_search, "field 'clearRecentSearch'");
    target.recentSearchList = Utils.findRequiredViewAsType(source, R.id.recent_search_list, "field 'recentSearchList'", ListView.class);
    target.myLocation = Utils.findRequiredView(source, R.id.my_location, "field 'myLocation'");
  }

  @Override
  public void unbind() {
    GoogleSearchActivity.Views target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even a partial failure below leaves the binding
    // marked as released.
    this.target = null;

    target.content = null;
    target.clearableAutoCompleteEditText = null;
    target.resultsContainer = null;
    target.results = null;
    target.progressBar = null;
    target.emptyState = null;
    target.emptyStateMessage = null;
    target.recentSearchContainer = null;
    target.clearRecentSearch = null;
    target.recentSearchList = null;
    target.myLocation = null;
  }
}
