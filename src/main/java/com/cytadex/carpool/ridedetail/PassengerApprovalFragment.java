/*
 * Shows a driver either approve and reject buttons for a pending passenger or a single cancel
 * control for an already approved one, chosen by a flag in the arguments. Approving sends the
 * update at once. Rejecting a pending passenger first opens a survey activity whose result carries
 * a reason, while cancelling an approved one asks for confirmation in a dialog. These paths end in
 * sendStatusUpdate, and the shared requestCallback then either writes the new invitation state
 * into the host activity's ride and closes the screen, or shows an error with a retry. The ride
 * and route stops come from the host activity and the passenger id from the arguments.
 */
package com.cytadex.carpool.ridedetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.driver.requests.DriverUpdateApprovalRequest;
import com.cytadex.carpool.driver.requests.DriverUpdateApprovalResponse;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.net.request.errors.RequestErrorHelper;
import com.cytadex.carpool.ride.ActiveRide;
import com.cytadex.carpool.ride.DriverConfirmationStatus;
import com.cytadex.carpool.ride.FutureRide;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.ride.PassengerInvitationState;
import com.cytadex.carpool.ride.PassengerRideDetails;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.ride.RouteStops;
import com.cytadex.carpool.ridedetail.rejectsurvey.BlockLocationsType;
import com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectReason;
import com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectSurveyActivity;
import com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectSurveyOption;
import com.cytadex.carpool.util.AlertDialogFragment;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.commons.utils.Preconditions;

/**
 * A fragment that lets the driver approve or reject a passenger of the ride, or cancel an already approved passenger.
 */
public class PassengerApprovalFragment extends CarpoolFragment<PassengerRideDetailsActivity> implements AlertDialogFragment.ButtonClickListener {

    /**
     * Used to tag the confirmation dialog, to avoid showing it twice, and to recognise its button
     * clicks in onButtonClick.
     */
    private static final String REJECT_APPROVED_PASSENGER_TAG = "rejectApprovedPassengerTag";
    /**
     * Ties the reject survey's result in onActivityResult to the startActivityForResult call made
     * in onApproveOrRejectClicked.
     */
    private static final int REQUEST_CODE = 6543;

    @Inject
    DriverRequestFactory rideRequests;

    @Inject
    UserContext driverSettings;

    /**
     * Filled by bindToView in onCreateView; its fields can only be used after that.
     */
    private Views views = new Views();

    /**
     * One listener serves every approval request. Errors and successes are handled only while the
     * fragment still has an activity, but onFinish runs the hook in all cases.
     */
    private final RequestListener<DriverUpdateApprovalRequest, DriverUpdateApprovalResponse> requestCallback =
            new RequestListenerAdapter<DriverUpdateApprovalRequest, DriverUpdateApprovalResponse>() {
                @Override
                public void onError(DriverUpdateApprovalRequest request, VolleyError error) {
                    if (getActivity() != null) {
                        showUpdateError(request.isApproved(), error);
                    }
                }

                @Override
                public void onFinish(DriverUpdateApprovalRequest request) {
                    onRequestFinished();
                }

                @Override
                public void onResponse(DriverUpdateApprovalRequest request, DriverUpdateApprovalResponse response) {
                    if (getActivity() != null) {
                        // The approve or reject outcome picks which event id is sent to AppsFlyer
                        // before the result is applied.
                        String eventType = request.isApproved() ? "carpool_4" : "carpool_5";
                        trackAnalyticsEvent(eventType);

                        handleUpdateSuccess(request, response);
                    }
                }
            };

    public PassengerApprovalFragment() {
        super(PassengerRideDetailsActivity.class);
    }

    /**
     * Builds a button-click event from the driver's confirmation settings and whether the
     * passenger's pickup is a detour. The stored confirmation status is used as an index into
     * DriverConfirmationStatus.values(), so it must be a valid ordinal; for example 0 selects the
     * first constant.
     */
    private AnalyticsEvent createAnalyticsEvent(String type) {
        boolean allowAutoConfirmed = driverSettings.getDriverConfirmationInfo().isAutoConfirmAllowed();
        int currentSetting = driverSettings.getDriverConfirmationInfo().getConfirmationStatus();

        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        eventBuilder.putString(AnalyticsAttributeKey.TYPE, type);
        eventBuilder.putBoolean(AnalyticsAttributeKey.DETOUR_REQUESTED, isDetourRequested());
        eventBuilder.putBoolean(AnalyticsAttributeKey.ALLOW_AUTO_CONFIRMED, allowAutoConfirmed);
        eventBuilder.putString(AnalyticsAttributeKey.CURRENT_REMINDER_SETTINGS, DriverConfirmationStatus.values()[currentSetting].getAnalytics());
        return eventBuilder.build();
    }

    /**
     * Hook run from the request's onFinish callback. The base version does nothing.
     */
    protected void onRequestFinished(){
        //default impl. do nothing
    }

    /**
     * Hook run just before each approval request is sent; the base version does nothing.
     */
    protected void onSendingRequest(){
        //default impl. do nothing
    }

    /**
     * A passenger counts as a detour only when their ride details exist and their pickup order is
     * above zero; missing details give false.
     */
    private boolean isDetourRequested() {
        PassengerRideDetails passengerDetails = getRide().getPassengerRideDetailsById(getPassengerId());

        return (passengerDetails != null) && (passengerDetails.getPickupOrder() > 0);
    }

    /**
     * Instantiates a new {@link PassengerApprovalFragment}, displaying the provided passenger details.
     *
     * @param ride the ride details of the selected passenger
     * @param passengerId the id of the selected passenger
     * @return a new {@link PassengerApprovalFragment} instance.
     */
    public static Fragment newInstance(Ride ride, String passengerId,
                                       boolean useDepartureEta, boolean isPassengerApproved) {
        // A null ride or passenger id fails here, before the fragment exists. The approved flag
        // later decides which controls onCreateView shows and which reject path is taken.
        Bundle arguments = new Bundle();

        Preconditions.checkNotNull(ride, "ride");
        arguments.putParcelable("rideExtra", ride);

        Preconditions.checkNotNull(passengerId, "passengerId");
        arguments.putString("passengerIdExtra", passengerId);

        arguments.putBoolean("partialRideType", useDepartureEta);
        arguments.putBoolean("isPassengerApproved", isPassengerApproved);

        Fragment fragment = new PassengerApprovalFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void inject(CarpoolComponent component) {
        super.inject(component);
        component.injectPassengerApproval(this);
    }

    /**
     * An approval goes straight to the server with no reason. A rejection takes one of two routes,
     * depending on the approved flag in the arguments. Approved passengers get a confirmation
     * dialog. Pending ones get the reject survey, whose reason arrives later in onActivityResult.
     */
    private void onApproveOrRejectClicked(boolean approved) {
        if (!approved) {
            Bundle args = getArguments();
            boolean isPassengerApproved = args.getBoolean("isPassengerApproved", false);
            if (isPassengerApproved) {
                showRejectApprovedDialog();
            } else {
                startActivityForResult(PassengerRejectSurveyActivity.createIntent(getCarpoolActivity(), getRide(), getRouteStops()), REQUEST_CODE);
            }
        } else {
            sendStatusUpdate(true, null);
        }
    }

    /**
     * Returns quietly if the view or context is gone. Errors that RequestErrorHelper classes as
     * user request errors get a dialog. All others get an indefinite snackbar naming the
     * passenger, and its retry repeats the same click path. A retried reject therefore reopens the
     * dialog or survey rather than resending the earlier reason.
     */
    private void showUpdateError(boolean approved, VolleyError error) {
        View view = getView();
        Context context = getContext();
        if (view == null || context == null) {
            return;
        }

        if (RequestErrorHelper.isUserRequestError(error)) {
            RequestErrorHelper.buildErrorDialog(context, error).show(getChildFragmentManager(), "error");
        } else {
            Ride ride = getRide();
            int message = approved ? R.string.passenger_invitation_approve_failure : R.string.passenger_invitation_reject_failure;
            Passenger passenger = ride.getPassengerById(getPassengerId());
            Snackbar snackbar = Snackbar.make(view, getString(message, passenger.getFullName()), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.action_retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onApproveOrRejectClicked(approved);
                }
            });
            snackbar.show();
        }
    }

    /**
     * Writes the result into the host's ride object first. Variant 2 is treated as an ActiveRide
     * and every other variant is assumed to be a FutureRide.
     */
    private void handleUpdateSuccess(DriverUpdateApprovalRequest request, DriverUpdateApprovalResponse response) {
        Ride ride = getRide();
        String passengerId = getPassengerId();
        // ride type 2 is an active ride
        if (ride.getRideVariant() == 2) {
            ((ActiveRide) ride).setPassengerInvitationState(passengerId, request.isApproved() ? PassengerInvitationState.APPROVED : PassengerInvitationState.REJECTED);
        } else {
            ((FutureRide) ride).setInvitationState(passengerId, request.isApproved() ? PassengerInvitationState.APPROVED : PassengerInvitationState.REJECTED);
        }

        // A cancel-ride reason sends the driver to the home page, passing whether the server
        // applied settings, and skips finishing with the approval action. A wrong pickup or
        // drop-off reason shows a toast and then finishes as usual.
        PassengerRejectReason passengerRejectReason = request.getRejectReason();
        if (passengerRejectReason != null && passengerRejectReason.getOption() != null) {
            PassengerRejectSurveyOption rejectOption  = passengerRejectReason.getOption();
            if (rejectOption.equals(PassengerRejectSurveyOption.CANCEL_RIDE)) {
                getCarpoolActivity().openHomePage(response.isSettingsApplied());

                return;
            } else if (rejectOption.equals(PassengerRejectSurveyOption.WRONG_PICKUP_OR_DROPOFF)) {
                showBlockLocationToast(passengerRejectReason);
            }
        }

        getCarpoolActivity().finishWithAction(response.getApprovalAction());
    }

    /**
     * Does nothing if a dialog with this tag is already attached, so repeated taps or a retry do
     * not stack dialogs. The yes answer is handled in onButtonClick.
     */
    private void showRejectApprovedDialog() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(REJECT_APPROVED_PASSENGER_TAG) != null) {
            return;
        }

        //build an alert dialog, ask the user for approval
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getActivity());
        builder.setTag(REJECT_APPROVED_PASSENGER_TAG);
        builder.setTitleResId(R.string.passenger_invitation_reject_booked_ride_title);
        builder.setMessageResId(R.string.passenger_invitation_reject_booked_ride_subtitle);
        builder.setPositiveButtonResId(R.string.action_yes);
        builder.setNegativeButtonResId(R.string.action_no);
        builder.build().show(getChildFragmentManager(), REJECT_APPROVED_PASSENGER_TAG);
    }

    /**
     * Sends only the event id to AppsFlyer, with no extra values.
     */
    private void trackAnalyticsEvent(String eventId) {
        AppsFlyerLib.getInstance().trackEvent(getActivity().getApplicationContext(), eventId, null);
    }

    /**
     * Runs the onSendingRequest hook before handing the request to the factory. The reason is null
     * for approvals and for confirmed cancellations, and comes from the survey otherwise.
     */
    private void sendStatusUpdate(boolean approve, PassengerRejectReason reason) {
        Ride ride = getRide();
        String passengerId = getPassengerId();
        onSendingRequest();
        rideRequests.requestUpdateApproval(ride, passengerId, approve, reason, requestCallback);
    }

    /**
     * Hides the approve and reject bar and shows only the cancel control, which logs a click event
     * and then takes the reject path.
     */
    private void showRejectApprovedButton() {
        views.buttonsBar.setVisibility(View.GONE);
        views.rejectApprovedPassenger.setVisibility(View.VISIBLE);

        views.rejectApprovedPassenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent(createAnalyticsEvent("carpool_cancel_ride_clicked"));
                onApproveOrRejectClicked(false);
            }
        });

    }

    /**
     * Shows the approve and reject bar, hides the cancel control, and logs a distinct click event
     * before each action.
     */
    private void showApprovalButtons() {
        views.buttonsBar.setVisibility(View.VISIBLE);
        views.rejectApprovedPassenger.setVisibility(View.GONE);

        views.approvedPassenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent(createAnalyticsEvent("approved_clicked"));
                onApproveOrRejectClicked(true);
            }
        });

        views.rejectPassenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent(createAnalyticsEvent("reject_clicked"));
                onApproveOrRejectClicked(false);
            }
        });
    }

    /**
     * Defaults to the location-blocked message. Only when both pickup and drop-off were to be
     * blocked does the route change it: a pickup at the start gives the pickup-not-blocked text,
     * otherwise an unset destination gives the drop-off-not-blocked text.
     */
    private void showBlockLocationToast(PassengerRejectReason reason) {
        String toastMessage = getString(R.string.carpool_block_location_blocked);

        BlockLocationsType type = reason.getLocationType();
        RouteStops routeStops = getRouteStops();
        if (type != null && type.equals(BlockLocationsType.PICKUP_AND_DROP_OFF)) {
            if (routeStops.isPickupAtStart()) {
                toastMessage = getString(R.string.carpool_block_location_pickup_not_blocked);
            } else if (routeStops.isDestinationUnset()) {
                toastMessage = getString(R.string.carpool_block_location_dropoff_not_blocked);
            }
        }

        Toast.makeText(getContext(), toastMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * The id must have been stored by newInstance; without it an ApplicationBugException is
     * thrown.
     */
    public String getPassengerId() {
        Bundle arguments = getArguments();
        String out = arguments.getString("passengerIdExtra");
        if (out == null) {
            throw new ApplicationBugException("Did you use RiderFragment.newInstance(...)?");
        }
        return out;
    }

    /**
     * This and getRide read from the host activity, so they only work while the fragment is
     * attached.
     */
    public RouteStops getRouteStops() {
        return getCarpoolActivity().getRouteStops();
    }

    public Ride getRide() {
        return getCarpoolActivity().getRide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful survey result under this fragment's request code sends the rejection,
        // with the reason read from the returned intent. A cancelled survey sends nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            PassengerRejectReason rejectReason = PassengerRejectSurveyActivity.getRejectReason(data);
            sendStatusUpdate(false, rejectReason);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onButtonClick(AlertDialogFragment dialog, int button) {
        // Only the yes button of this fragment's own dialog cancels the approved passenger, and it
        // sends no reason.
        if (REJECT_APPROVED_PASSENGER_TAG.equals(dialog.getDialogTag()) && button == DialogInterface.BUTTON_POSITIVE) {
            sendStatusUpdate(false, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The approved flag in the arguments decides which controls are shown each time the view
        // is created.
        View view = inflater.inflate(R.layout.fragment_passenger_invitation, container, false);
        views.bindToView(view);
        Bundle arguments = getArguments();
        boolean isPassengerApproved = arguments.getBoolean("isPassengerApproved", false);
        if (isPassengerApproved) {
            showRejectApprovedButton();
        } else {
            showApprovalButtons();
        }

        return view;
    }

    /**
     * Holds the view objects of the containing fragment.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.buttons_bar)
        public LinearLayout buttonsBar;

        @BindView(R.id.passenger_approve_button)
        public Button approvedPassenger;

        @BindView(R.id.passenger_reject_button)
        public Button rejectPassenger;

        @BindView(R.id.cancel_approved_passenger)
        public TextView rejectApprovedPassenger;
    }
}
