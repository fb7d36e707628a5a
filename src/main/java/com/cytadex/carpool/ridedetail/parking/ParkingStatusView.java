/*
 * Shows a ride's parking cell. bindRideState first hides the view, then reads the ride's
 * ParkingServiceInfo and picks one of three states: sold out when the lot's spot count equals its
 * capacity, reserved when the status is ELIGIBLE, and in progress when it is NOT_ELIGIBLE. Each
 * state method fills the icon, title and description through setStatus, makes the view visible and
 * logs a PARKING_CELL_SHOWN event with a state label. Clicking the cell logs a button click and
 * opens the parking promo page in WebViewActivity. Because every bind starts from hidden, any path
 * that returns early leaves the cell hidden.
 */
package com.cytadex.carpool.ridedetail.parking;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.parking.ParkingServiceInfo;
import com.cytadex.carpool.ride.FutureRide;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.ride.PassengerInvitationState;
import com.cytadex.carpool.ride.PassengerRideDetails;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.web.WebViewActivity;

/**
 * View is showing different status of parking cell.
 *
 */
public class ParkingStatusView extends LinearLayout {

    /**
     * The child views are looked up once in the three-argument constructor, after
     * parking_status_layout is inflated. completedView is made visible only in the fully reserved
     * state.
     */
    @NonNull
    private ImageView iconView;
    @NonNull
    private TextView titleView;
    @NonNull
    private TextView descriptionView;
    @NonNull
    private TextView completedView;

    /**
     * Used for inflation from XML. It delegates with defStyleAttr 0, so the layout is inflated in
     * one place only.
     */
    public ParkingStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns false as soon as one flexible passenger is not approved or does not allow a time
     * change. Non-flexible passengers are skipped, so an empty list, or one with no flexible
     * passengers, gives true.
     */
    private boolean areAllPassengersReady(@NonNull Ride ride){
        for (PassengerRideDetails passengerRideDetails :ride.getPassengerRideDetailsList()) {
            if(passengerRideDetails.isFlexible() && (!passengerRideDetails.isApproved() || !passengerRideDetails.isTimeChangeAllowed())){
                return false;
            }
        }
        return true;
    }

    /**
     * Counts passengers whose invitation state is APPROVED and whose ride details are flexible.
     * The ride is cast to FutureRide, so callers must pass one. Each passenger ID must also have
     * an invitation state and ride details, because both results are dereferenced.
     */
    private int countApprovedPassengers(@NonNull Ride ride) {
        int approvalCounter = 0;
        final FutureRide futureRide = (FutureRide) ride;
        for (Passenger passenger : ride.getPassengers()) {
            final String passengerId = passenger.getPassengerId();
            if (futureRide.getInvitationState(passengerId).equals(PassengerInvitationState.APPROVED) && futureRide.getPassengerRideDetailsById(passengerId).isFlexible()) {
                approvalCounter++;
            }
        }
        return approvalCounter;
    }

    /**
     * Builds the web activity intent from two string resources, the link and the screen title, and
     * starts it from this view's context.
     */
    private void openParkingPromoWebPage(){
        final String parkingPromoWebPageLink = getContext().getString(R.string.carpool_parking_promo_web_link);
        final String parkingPromoWebPageTitle = getContext().getString(R.string.carpool_parking_promo_web_activity_title);
        final Intent webActivityIntent = WebViewActivity.createIntent(getContext(), parkingPromoWebPageLink, parkingPromoWebPageTitle);
        getContext().startActivity(webActivityIntent);

    }

    /**
     * Logging is skipped when no activity is given. Otherwise the state label goes into the
     * PARKING_CELL_STATE attribute.
     */
    private void trackParkingCellShown(@Nullable CarpoolActivity carpoolActivity, String parkingStateStr){
        if(carpoolActivity == null){
            return;
        }

        final AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.PARKING_CELL_SHOWN);
        eventBuilder.putString(AnalyticsAttributeKey.PARKING_CELL_STATE, parkingStateStr);
        carpoolActivity.trackAnalyticsEvent(eventBuilder.build());
    }

    /**
     * The three cases share the reserved icon and title. Ride variant 1 shows the
     * passengers-present text. A ride with any flexible passenger who is not ready shows the
     * pending text. Both of these log pickup_reports_missing. Only when neither holds is the
     * description hidden, the completed mark shown and spot_reserved logged.
     */
    private void showReservedState(@NonNull Ride ride, @Nullable final CarpoolActivity carpoolActivity){
        setVisibility(VISIBLE);
        final String title = getResources().getString(R.string.carpool_parking_reserved);
        if(ride.getRideVariant() == 1){
            setStatus(R.drawable.ic_img_cp_parking_48dp_saved, title, getResources().getString(R.string.carpool_parking_reserved_passengers_present));
            trackParkingCellShown(carpoolActivity, "pickup_reports_missing");
        } else if(!areAllPassengersReady(ride)){
            setStatus(R.drawable.ic_img_cp_parking_48dp_saved, title, getResources().getString(R.string.carpool_confirmation_status_pending));
            trackParkingCellShown(carpoolActivity, "pickup_reports_missing");
        } else {
            setStatus(R.drawable.ic_img_cp_parking_48dp_saved, title, null);
            completedView.setVisibility(VISIBLE);
            trackParkingCellShown(carpoolActivity, "spot_reserved");
        }
    }

    /**
     * Ride variants 4 and 2 return before setVisibility, so for them the cell stays hidden, as
     * bindRideState left it.
     */
    private void showSoldOutState(@NonNull Ride ride, @Nullable final CarpoolActivity carpoolActivity){
        if(ride.getRideVariant() == 4 || ride.getRideVariant() == 2){
            return;
        }

        setVisibility(VISIBLE);
        setStatus(R.drawable.ic_img_cp_parking_48dp_soldout, getResources().getString(R.string.carpool_parking_full), null);
        trackParkingCellShown(carpoolActivity, "no_parking_spots_available");
    }

    /**
     * A null subtitle hides the description instead of showing empty text, so the title stands
     * alone.
     */
    private void setStatus(int iconId, String title, String subtitle){
        iconView.setImageDrawable(getResources().getDrawable(iconId));
        titleView.setText(title);
        if(subtitle == null){
            descriptionView.setVisibility(GONE);
        } else {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(subtitle);
        }
    }

    /**
     * As in the sold-out state, variants 2 and 4 leave the cell hidden. The title says how many
     * approved flexible passengers are still missing, and the description shows the free spots.
     */
    private void showInProgressState(@NonNull Ride ride, @Nullable final CarpoolActivity carpoolActivity, int spots, int maxSpots, int minPassengers){
        if(ride.getRideVariant() == 2 || ride.getRideVariant() == 4){
            return;
        }

        setVisibility(VISIBLE);
        final int approved = countApprovedPassengers(ride);
        final String passengerCountString;
        // With minPassengers 3 and 2 approved, the one-more-passenger text is used. With
        // minPassengers 3 and 1 approved, the plural text is formatted with 2. With minPassengers
        // 1 and none approved, the singular text is used. When approved reaches or passes the
        // minimum, the title is empty.
        if ((minPassengers > 1) && (minPassengers - approved == 1)) {
            passengerCountString = getResources().getString(R.string.carpool_parking_more_passenger_needed);
        } else {
            int passengersNeeded = minPassengers - approved;
            String passengerCount = "";
            if(passengersNeeded > 0){
                passengerCount = passengersNeeded == 1 ?
                    getResources().getString(R.string.carpool_parking_passenger_needed) :
                    getResources().getString(R.string.carpool_parking_passengers_needed, minPassengers - approved);
            }
            passengerCountString = passengerCount;
        }

        // Free spots are capacity minus spot count, so a spot count of 3 in a lot of 10 is
        // formatted as 7 and 10.
        final String availableSpots = getResources().getString(R.string.carpool_parking_spots_available, maxSpots - spots, maxSpots);

        setStatus(R.drawable.ic_img_cp_parking_48dp, passengerCountString, availableSpots);
        trackParkingCellShown(carpoolActivity, "in_progress");
    }

    /**
     * Binds with no reserved parking, so both the sold-out and the ELIGIBLE states can be shown.
     */
    public void bindRide(@NonNull Ride ride, @Nullable final CarpoolActivity activity){
        bindRideState(ride, activity, false);
    }

    /**
     * When hasReservedParking is true, the sold-out and ELIGIBLE cases leave the cell hidden. Only
     * NOT_ELIGIBLE still shows the in-progress state.
     */
    public void bindRideState(@NonNull Ride ride, @Nullable final CarpoolActivity activity, boolean hasReservedParking) {
        // These resets come first, so a rebind with a different state never keeps the previous
        // visibility or completed mark.
        setVisibility(GONE);
        completedView.setVisibility(GONE);

        final ParkingServiceInfo parkingServiceInfo = ride.getParkingServiceInfo();
        // With no parking info the cell stays hidden, and this call sets no click listener.
        if (parkingServiceInfo == null) return;

        // The listener captures activity, which may be null. In that case only the click tracking
        // is skipped, and the page still opens.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activity != null){
                    activity.trackButtonClick("parking_cell_clicked");
                }
                openParkingPromoWebPage();
            }
        });

        final int numberOfSpots  = parkingServiceInfo.getSpotCount();
        final int maxSpots = parkingServiceInfo.getParkingLot().getCapacity();

        // A spot count equal to capacity means there are no free spots. This check runs before the
        // status switch, so a full lot never shows the reserved or in-progress state.
        if(numberOfSpots == maxSpots){
            if(!hasReservedParking){
                //no parking available state
                showSoldOutState(ride, activity);
            }
            return;
        }

        // The lot's type is its minimum passenger count, passed on as minPassengers.
        final int maxPassengers = parkingServiceInfo.getParkingLot().getType();
        switch (parkingServiceInfo.getStatus()){
            case ELIGIBLE:
                if(!hasReservedParking){
                    showReservedState(ride, activity);
                }
                break;
            case NOT_ELIGIBLE:
                //ride not ready to reserve a spot yet
                showInProgressState(ride, activity, numberOfSpots, maxSpots, maxPassengers);
                break;
            // Any other status leaves the cell hidden.
            default:
                break;
        }
    }

    /**
     * Inflates parking_status_layout into this LinearLayout itself (attachToRoot true), so the
     * lookups below find the children directly. The view starts hidden until a bind shows it.
     */
    public ParkingStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.parking_status_layout, this, true);

        iconView = findViewById(R.id.parking_status_icon);
        titleView = findViewById(R.id.parking_status_title);
        descriptionView = findViewById(R.id.parking_status_description);
        completedView = findViewById(R.id.parking_status_completed);
        setVisibility(GONE);
    }
}
