/*
 * Message bar that asks the driver to finish their profile. It is enabled while either the car
 * info or the profile info reports itself incomplete, and its action opens the profile screen.
 */
package com.cytadex.carpool.checklist.items;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.messagebar.MessageBar;
import com.cytadex.carpool.profile.ProfileActivity;

public class DriverProfileItem extends MessageBar {

    private final UserContext driverState;

    public DriverProfileItem(CarpoolActivity activity, UserContext driverState) {
        super(activity);
        this.driverState = driverState;
    }

    @Override
    protected void configureSnackbar(Snackbar snackbar, View.OnClickListener actionListener) {
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.setText(R.string.carpool_driver_complete_profile_gmb);
        // Uses the same action label as the bank account bar.
        snackbar.setAction(R.string.saved_bank_account_description_cta, actionListener);
    }

    @Override
    public boolean isEnabled() {
        // Either part being incomplete is enough to enable the bar; both must be complete for it
        // to turn off.
        return driverState.getCarInfo().isIncomplete() || driverState.getProfileInfo().isIncomplete();
    }

    @Override
    protected void onActionTapped() {
        super.onActionTapped();
        activity.startActivity(ProfileActivity.createIntent(activity));
    }

    @Override
    public String getType() {
        return "driver_profile";
    }


}
