/*
 * Shows one passenger of a ride: an avatar, the name, and a description, status or
 * pickup-confirmation line that depends on the ride. bind stores the passenger, which the private
 * bind helpers read for its id. It then dispatches on the ride variant to the active-ride,
 * historical-ride-state or invitation-state logic. The approved-ride and invitation-state helpers
 * can call each other, but each call passes a state that decides the branch, so the recursion
 * stops after one extra step.
 */
package com.cytadex.carpool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cytadex.carpool.R;
import com.cytadex.carpool.parking.ParkingStatus;
import com.cytadex.carpool.ride.ActiveRide;
import com.cytadex.carpool.ride.HistoricalRide;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.ride.PassengerInvitationState;
import com.cytadex.carpool.ride.PassengerRideDetails;
import com.cytadex.carpool.ride.PassengerRideState;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.time.TimeFormat;

public class PassengerInfoView extends FrameLayout {

    public interface PassengerClickListener {
        void onPassengerClick(String passengerId);
    }

    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.passenger) public ViewGroup passenger;
        @BindView(R.id.image) public ImageView image;
        @BindView(R.id.name) public TextView name;
        @BindView(R.id.description) public TextView description;
        @BindView(R.id.report_pickup) public TextView reportPickupIndication;
        @BindView(R.id.status) public TextView status;
        @BindView(R.id.next_indicator) public View nextIndicator;
        @BindView(R.id.user_image) public View userImage;
    }

    private final Views views = new Views();
    /**
     * Set at the start of bind. The private bind helpers read its id, so they are valid only after
     * bind has assigned it.
     */
    private Passenger passenger;

    public PassengerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs,0);
    }

    public PassengerInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.passenger_info_view, this, true);
        views.bindToView(this);
    }

    private void bindActiveRide(ActiveRide ride, PassengerInvitationState passengerInvitationState, PassengerClickListener clickListener) {
        // Both lookups use the stored passenger's id.
        PassengerRideDetails passengerRideDetails = ride.getPassengerRideDetailsById(passenger.getPassengerId());
        PassengerRideState passengerRideState = ride.getPassengerRideState(passenger.getPassengerId());
        // A passenger in the RIDER state gets the invitation and approval display; every other
        // state gets the ride-state display.
        if (PassengerRideState.RIDER.equals(passengerRideState)) {
            bindApprovedRide(ride, passengerInvitationState, clickListener);
        } else {
            bindRideState(ride, passengerRideDetails, passengerRideState);
        }
    }

    private void bindApprovedRide(Ride ride, PassengerInvitationState passengerInvitationState, PassengerClickListener clickListener) {

        String description;

        // Only an approved invitation shows the pickup description. Every other state goes to
        // bindInvitationState, whose APPROVED case calls back here and takes this branch.
        if ((PassengerInvitationState.APPROVED).equals(passengerInvitationState)) {

            PassengerRideDetails passengerRideDetails = ride.getPassengerRideDetailsById(passenger.getPassengerId());
            // The passenger's own pickup address is preferred. Without passenger details, the
            // ride's pickup address is used instead.
            String address = passengerRideDetails != null ? passengerRideDetails.getJourneyInfo().getPickupLocation().getAddress() : ride.getJourneyInfo().getPickupLocation().getAddress();
            String date = TimeFormat.formatDateTimeShort(getContext(), (ride.getDepartureTime())).toString();
            description = getResources().getString(R.string.passenger_invitation_approved_description, date, address);
            views.description.setVisibility(View.VISIBLE);
            views.description.setText(description);
            // The indication is hidden first and shown again below only when a confirmation is
            // missing.
            views.reportPickupIndication.setVisibility(View.GONE);

            // Checks the passenger details and parking info for null before dereferencing them.
            // The indication applies only to variant 2 rides with eligible parking and a flexible
            // passenger.
            if (passengerRideDetails != null && ride.getParkingServiceInfo() != null && ride.getParkingServiceInfo().getStatus().equals(ParkingStatus.ELIGIBLE)
                    && passengerRideDetails.isFlexible()&& (ride.getRideVariant() == 2)) {


                // Unapproved details show the "missing for passenger" text. Approved details that
                // do not allow a time change show the "missing by passenger" text, and approved
                // ones that do allow it keep the line hidden.
                if (!passengerRideDetails.isApproved()) {
                    views.reportPickupIndication.setVisibility(View.VISIBLE);
                    views.reportPickupIndication.setText(R.string.carpool_confirmation_missing_for_passenger);
                } else if (!passengerRideDetails.isTimeChangeAllowed()) {
                    views.reportPickupIndication.setVisibility(View.VISIBLE);
                    views.reportPickupIndication.setText(R.string.carpool_confirmation_missing_by_passenger);
                }
            }
        } else {
            bindInvitationState(ride, passengerInvitationState, clickListener);
        }
    }

    private void bindRideState(Ride ride, @Nullable PassengerRideDetails passengerRideDetails, PassengerRideState passengerRideState) {
        // Switching on a null state throws a NullPointerException, so callers must pass a non-null
        // passengerRideState.
        switch (passengerRideState) {
            case DROP_OFF :
                // When there are no details, "--" is shown in place of the earned amount.
                String amount = passengerRideDetails != null ? passengerRideDetails.getPriceInfo().formatAmount() : "--";
                views.description.setVisibility(View.GONE);
                views.status.setVisibility(View.VISIBLE);

                views.status.setBackground(getResources().getDrawable(R.drawable.end_ride_status_bg));
                views.status.setText(getResources().getString(R.string.passenger_ride_earned_label, amount));
                views.status.setTextColor(getResources().getColor(R.color.blue));
                bindPickupIndication(ride, passengerRideDetails);
                break;
            case MISSING:
                views.status.setVisibility(View.GONE);
                views.description.setVisibility(View.VISIBLE);

                views.description.setVisibility(View.VISIBLE);
                views.description.setTextAppearance(getContext(), R.style.TextAppearance_FontRegular_14_Gray52);
                views.description.setText(R.string.passenger_did_not_show);
                break;
            // Any other state hides description, status and pickup indication, so no leftover text
            // from an earlier bind remains.
            default:
                views.description.setVisibility(GONE);
                views.status.setVisibility(View.GONE);
                views.reportPickupIndication.setVisibility(View.GONE);

        }
    }

    private void bindInvitationState(Ride ride, PassengerInvitationState invitationState, PassengerClickListener clickListener) {
        // A null invitation state returns before any view changes, so whatever the previous bind
        // showed stays visible.
        if (invitationState == null) {
            return;
        }

        // Both lines are hidden first, so each case only has to show what it needs.
        views.status.setVisibility(View.GONE);
        views.description.setVisibility(GONE);

        switch (invitationState) {
            case INTERESTED:
                views.description.setVisibility(VISIBLE);
                views.description.setTextAppearance(getContext(), R.style.TextAppearance_FontRegular_14_Pink);
                views.description.setText(R.string.pending_approval_label);
                break;

            case APPROVED:

                bindApprovedRide(ride, invitationState,clickListener);
                break;

            case CANCELED:
                views.description.setVisibility(VISIBLE);
                // This case sets no text appearance, so the description keeps whatever appearance
                // an earlier bind gave it.
                views.description.setText(R.string.cancelled);

                break;
            case APPROVED_WITH_TIME_CHANGE:
                views.description.setVisibility(VISIBLE);
                views.description.setText(R.string.passenger_invitation_pending_approval_label);
                views.description.setTextAppearance(getContext(), R.style.TextAppearance_FontRegular_16_Pink);

        }
    }

    private void bindPickupIndication(Ride ride, @Nullable PassengerRideDetails passengerRideDetails) {

        // The indication is shown only when every condition below holds: details present,
        // flexible, eligible parking, approved, and no time change allowed. In all other cases it
        // stays hidden.
        views.reportPickupIndication.setVisibility(View.GONE);


        if (passengerRideDetails != null && passengerRideDetails.isFlexible() && ride.getParkingServiceInfo() != null && ride.getParkingServiceInfo().getStatus().equals(ParkingStatus.ELIGIBLE)
                && passengerRideDetails.isApproved()) {

            if (!passengerRideDetails.isTimeChangeAllowed()) {
                views.reportPickupIndication.setVisibility(View.VISIBLE);
                views.reportPickupIndication.setText(R.string.carpool_confirmation_missing_by_passenger);
            }
        }
    }


    private void setName(String passengerName) {
        views.name.setText(passengerName);
    }

    private void setProfileImage(String avatarUrl) {
        // A null URL shows the placeholder directly. Otherwise Glide shows the placeholder while
        // loading, then center-crops the image and clips it to a circle.
        if (avatarUrl == null) {
            views.image.setImageResource(R.drawable.profile_image_placeholder);
        } else {
            Glide.with(this)
                    .load(avatarUrl)
                    .apply(new RequestOptions()
                        .transform(new CenterCrop(), new CircleCrop())
                        .placeholder(R.drawable.profile_image_placeholder))
                    .into(views.image);
        }
    }

    public void bind(Passenger passenger, Ride ride, PassengerInvitationState invitationState,PassengerClickListener listener){
        this.passenger = passenger;
        views.passenger.setVisibility(View.VISIBLE);

        setProfileImage(passenger.getAvatarUrl());
        setName(passenger.getFullName());

        // The listener captures the passenger and listener parameters. A null listener makes
        // clicks do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPassengerClick(passenger.getPassengerId());
                }
            }
        });

        // The casts require that variant 2 rides are ActiveRide instances and variant 4 rides are
        // HistoricalRide instances; otherwise a ClassCastException is thrown. Variants other than
        // 1, 2 and 4 update only the image, name and click listener.
        if (ride.getRideVariant() == 2) {
            bindActiveRide((ActiveRide) ride,invitationState,listener);
        } else if (ride.getRideVariant() == 4) {
            PassengerRideDetails passengerRideDetails = ride.getPassengerRideDetailsById(passenger.getPassengerId());
            PassengerRideState passengerRideState = ((HistoricalRide) ride).getPassengerRideState(passenger.getPassengerId());
            bindRideState(ride, passengerRideDetails,passengerRideState);

        } else if (ride.getRideVariant() == 1) {
            bindInvitationState(ride, invitationState,listener);
        }
    }

    /**
     * Returns the view bound to R.id.user_image, which is a separate view from the ImageView that
     * holds the avatar.
     */
    public View getImageView() {
        return views.userImage;
    }
}
