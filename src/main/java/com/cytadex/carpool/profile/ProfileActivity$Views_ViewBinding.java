/*
 * Binds a ProfileActivity.Views holder to a layout. The constructor looks up each of its sixteen
 * view fields by resource id under a source view and assigns it, and unbind sets them all back to
 * null. The instance holds on to the target until unbind, so each binding pairs one construction
 * with at most one unbind.
 */
package com.cytadex.carpool.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cytadex.carpool.R;
import com.cytadex.carpool.view.LabeledEditText;

public class ProfileActivity$Views_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value here means the bindings have been
   * cleared.
   */
  private ProfileActivity.Views target;

  /**
   * source must be the root of a subtree that contains every id below. findRequiredViewAsType
   * throws if a view is absent or is not of the given class, and the quoted text names the field
   * in that error. A layout change that drops or retypes one of these views therefore breaks
   * construction rather than leaving a null field.
   */
  public ProfileActivity$Views_ViewBinding(ProfileActivity.Views target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.appBarContent = Utils.findRequiredViewAsType(source, R.id.app_bar_content, "field 'appBarContent'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userFirstName = Utils.findRequiredViewAsType(source, R.id.user_info_first_name, "field 'userFirstName'", LabeledEditText.class);
    target.userLastName = Utils.findRequiredViewAsType(source, R.id.user_info_last_name, "field 'userLastName'", LabeledEditText.class);
    target.userSloganView = Utils.findRequiredViewAsType(source, R.id.user_info_slogan, "field 'userSloganView'", LabeledEditText.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", LabeledEditText.class);
    target.companyEmail = Utils.findRequiredViewAsType(source, R.id.company_email, "field 'companyEmail'", LabeledEditText.class);
    target.carLicensePlateView = Utils.findRequiredViewAsType(source, R.id.car_info_license_plate, "field 'carLicensePlateView'", LabeledEditText.class);
    target.carModelNameView = Utils.findRequiredViewAsType(source, R.id.car_info_model, "field 'carModelNameView'", LabeledEditText.class);
    target.carColorView = Utils.findRequiredViewAsType(source, R.id.car_info_color, "field 'carColorView'", LabeledEditText.class);
    // The seat selector is bound as a plain RadioGroup; ProfileActivity reads its buttons by child
    // index and by tag.
    target.carSeatsView = Utils.findRequiredViewAsType(source, R.id.num_of_seats, "field 'carSeatsView'", RadioGroup.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileActivity.Views target = this.target;
    // A second unbind on the same instance throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call on this instance fails the
    // check above.
    this.target = null;

    // Once every view reference is dropped, the holder can outlive the layout without keeping its
    // views in memory.
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.appBarContent = null;
    target.name = null;
    target.ratingBar = null;
    target.toolbar = null;
    target.userFirstName = null;
    target.userLastName = null;
    target.userSloganView = null;
    target.companyName = null;
    target.companyEmail = null;
    target.carLicensePlateView = null;
    target.carModelNameView = null;
    target.carColorView = null;
    target.carSeatsView = null;
    target.userImageView = null;
  }
}
