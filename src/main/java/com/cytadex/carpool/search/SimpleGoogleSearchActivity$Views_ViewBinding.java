/*
 * Binds each view field of SimpleGoogleSearchActivity.Views to a view found by id under a source
 * view, and clears those fields again. The constructor does every lookup at once. Unbind drops the
 * target and nulls each field, and it may run only once.
 */
package com.cytadex.carpool.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class SimpleGoogleSearchActivity$Views_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private SimpleGoogleSearchActivity.Views target;

  public SimpleGoogleSearchActivity$Views_ViewBinding(SimpleGoogleSearchActivity.Views target,
      View source) {
    this.target = target;

    // Butter Knife's required-view helper throws if the id has no view under the source, and the
    // quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.resultsContainer = Utils.findRequiredViewAsType(source, R.id.results_container, "field 'resultsContainer'", LinearLayout.class);
    target.results = Utils.findRequiredViewAsType(source, R.id.results, "field 'results'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyState'", LinearLayout.class);
    target.emptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_message, "field 'emptyStateMessage'", TextView.class);
    // These two fields are plain View, so the lookup asks for no cast.
    target.recentSearchContainer = Utils.findRequiredView(source, R.id.recent_search_container, "field 'recentSearchContainer'");
    target.clearRecentSearch = Utils.findRequiredView(source, R.id.clear_recent_search, "field 'clearRecentSearch'");
    target.recentSearchList = Utils.findRequiredViewAsType(source, R.id.recent_search_list, "field 'recentSearchList'", ListView.class);
    target.googleLogo = Utils.findRequiredViewAsType(source, R.id.google_logo, "field 'googleLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first, so its fields can still be nulled after this.target
    // is cleared.
    SimpleGoogleSearchActivity.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops their references to the bound views.
    target.toolbar = null;
    target.content = null;
    target.searchView = null;
    target.resultsContainer = null;
    target.results = null;
    target.progressBar = null;
    target.emptyState = null;
    target.emptyStateMessage = null;
    target.recentSearchContainer = null;
    target.clearRecentSearch = null;
    target.recentSearchList = null;
    target.googleLogo = null;
  }
}
