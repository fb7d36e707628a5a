/*
 * Message bar that asks the driver to add bank details. It is enabled only when no bank account is
 * on file and at least one past ride has a passenger in the DROP_OFF state. While attached it
 * listens to the ride manager, and each success or error callback recomputes isEnabled and sets
 * the bar active to match, so the bar follows refreshes of the ride history. Tapping the action
 * opens the bank account creation screen.
 */
package com.cytadex.carpool.checklist.items;

import android.view.View;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.bank.CreateBankAccountActivity;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.messagebar.MessageBar;
import com.cytadex.carpool.ride.HistoricalRide;
import com.cytadex.carpool.ride.PassengerRideState;
import com.cytadex.carpool.ride.RideManager;

import java.util.List;

public class BankAccountItem extends MessageBar implements RideManager.RideMaskListener {

    private final UserContext driverState;

    private final RideManager rideManager;

    public BankAccountItem(CarpoolActivity activity, UserContext driverState, RideManager rideManager) {
        super(activity);
        this.driverState = driverState;
        this.rideManager = rideManager;
    }

    /**
     * Walks every historical ride's passenger states and returns at the first DROP_OFF. A null
     * list counts as no rides. Example: rides with states [X] and [X, DROP_OFF] give true.
     */
    private boolean hasDropOffRide() {
        List<HistoricalRide> rides = rideManager.getHistoricalRides();
        if (rides == null)
            return false;

        for (HistoricalRide ride : rides)
            for (PassengerRideState state : ride.getPassengerRideStates())
                if (state.equals(PassengerRideState.DROP_OFF))
                    return true;
        return false;
    }

    @Override
    protected void configureSnackbar(Snackbar snackbar, View.OnClickListener actionListener) {
        // Indefinite duration keeps the bar on screen until it is dismissed or made inactive.
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.setText(R.string.carpool_driver_complete_bank_details_gmb);
        snackbar.setAction(R.string.saved_bank_account_description_cta, actionListener);
    }

    @Override
    public void onSuccess(int mask) {

        setActive(isEnabled());
    }

    @Override
    public void onError(int mask, VolleyError error) {
        // Errors re-evaluate too, so the bar's state is set the same way whichever callback
        // arrives.
        setActive(isEnabled());
    }

    @Override
    public boolean isEnabled() {
        return !driverState.getBankAccountInfo().hasBankAccount() && hasDropOffRide();
    }

    @Override
    protected void onActionTapped() {
        super.onActionTapped();
        activity.startActivity(CreateBankAccountActivity.createIntent(activity));
    }

    @Override
    protected void onAttach() {
        // The listener is registered only while attached, and onDetach removes it, so a detached
        // bar stops getting ride callbacks.
        rideManager.registerListener(this, 4);
    }

    @Override
    protected void onDetach() {
        rideManager.unregisterListener(this);
    }

    @Override
    public String getType() {
        return "bank_account";
    }

}
