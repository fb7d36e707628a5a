/*
 * Shows one passenger's side of a carpool ride: profile header, route stops, detours, price, and
 * either action buttons or status notes. The ride and passenger ids come from the launching
 * intent, either as extras or as query parameters of a VIEW deep link, or from saved state.
 * loadRide asks RideManager for the ride, and onRideLoaded stores the result and hands it to
 * showRide. showRide finds the passenger, binds the header and locations, and then, depending on
 * the ride variant, adds an approval or confirmation fragment or marks a missing passenger. The
 * RideManager listener is registered in onResume; onPause removes it and cancels pending tasks.
 * Results go back to the caller through finishWithAction.
 */
package com.cytadex.carpool.ridedetail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent.AnalyticsEventBuilder;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.net.request.errors.RequestErrorHelper;
import com.cytadex.carpool.parking.DriverApprovalAction;
import com.cytadex.carpool.pricing.PricingOneTimePopupActivity;
import com.cytadex.carpool.ride.ActiveRide;
import com.cytadex.carpool.ride.FutureRide;
import com.cytadex.carpool.ride.HistoricalRide;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.ride.PassengerInvitationState;
import com.cytadex.carpool.ride.PassengerRideDetails;
import com.cytadex.carpool.ride.PassengerRideState;
import com.cytadex.carpool.ride.PickupType;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.ride.RideManager;
import com.cytadex.carpool.ride.RouteStops;
import com.cytadex.carpool.ridedetail.map.RideDetailMapActivity;
import com.cytadex.carpool.ridedetail.parking.ParkingStatusView;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.NavigationHelper;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.TimeFormat;
import com.cytadex.carpool.view.RideStopLocationView;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.FileUtils;
import com.cytadex.commons.utils.MathUtils;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.async.Cancellable;
import com.cytadex.commons.view.FormatTextView;

import java.text.DecimalFormat;
import java.util.Collections;

import javax.inject.Inject;

/**
 * RideManager reports back through onRideLoaded and onRideError for loads, and through onSuccess
 * and onError for the registered listener.
 */
public class PassengerRideDetailsActivity extends CarpoolActivity implements RideManager.RideMaskListener, RideManager.RideCallback
{
    private static final String TAG = PassengerRideDetailsActivity.class.getSimpleName();

    /**
     * Filled through injectActivityComponent; used to start ride loads and to register and
     * unregister this activity as a listener.
     */
    @SuppressWarnings("WeakerAccess")
    @Inject
    RideManager rideLoader;

    @Inject
    DriverRequestFactory carpoolRepository;

    @SuppressWarnings("NullableProblems")
    @NonNull
    private final Views views = new Views();

    /**
     * Null until a load finishes or saved state is restored. The binding helpers read this field
     * rather than a parameter, so it must be set before showRide runs.
     */
    private Ride ride;

    private String passengerId;

    @SuppressWarnings("WeakerAccess")
    private ServerId rideId;

    /**
     * Non-null while a ride load is pending. onResume and onSuccess check it to avoid starting a
     * second load. It is cleared by both ride callbacks and by onPause.
     */
    private Cancellable rideTask = null;

    /**
     * When non-null, loadRide also turns on the refresh spinner, and onPause cancels it.
     */
    private Cancellable passengerTask = null;

    /**
     * One listener is shared by the phone, message and facebook icons. It looks up the passenger
     * at click time, so it always acts on the most recently loaded ride.
     */
    private OnClickListener passengerClickListener = new OnClickListener()
    {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onClick(View view)
        {
            // Clicks that arrive before any ride is loaded or restored do nothing.
            if (ride == null)
            {
                return;
            }

            Passenger passenger = ride.getPassengerById(passengerId);
            if (passenger == null)
            {
                return;
            }
            // Each branch records its analytics event before starting the action. Ids other than
            // the three icons are ignored.
            switch (view.getId())
            {
                case R.id.phone:
                    trackButtonClick("call_passenger_clicked");
                    callPassenger(passenger);
                    break;
                case R.id.message:
                    trackButtonClick("sms_passenger_clicked");
                    sendSms(passenger);
                    break;
                case R.id.facebook:
                    trackButtonClick("passenger_fb_clicked");
                    openFacebook(passenger);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The click listener captures showFullRoute, so calling this again replaces the listener and
     * the latest value wins.
     */
    private void setupViewOnMap(boolean showFullRoute)
    {
        views.viewOnMap.setVisibility(View.VISIBLE);
        views.viewOnMap.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                trackButtonClick("view_on_map_clicked");
                openRideMap(showFullRoute);
            }
        });
    }

    /**
     * Shows the disclaimer only for future rides where the passenger is INTERESTED and
     * getPickupOrder is positive. The cast relies on variant 1 rides being FutureRide objects,
     * which showRide also assumes.
     */
    private void showDetourDisclaimer(PassengerRideDetails passengerRideDetails)
    {
        // 1 = future ride
        if (ride.getRideVariant() == 1)
        {
            PassengerInvitationState passengerState = ((FutureRide) ride).getInvitationState(passengerId);
            if (passengerRideDetails.getPickupOrder() > 0 && passengerState.equals(PassengerInvitationState.INTERESTED))
            {
                views.detourDisclaimer.setVisibility(View.VISIBLE);
                // Divides by 1000 and keeps at most two decimals. For example, 2500 becomes "2.5"
                // and 1234 becomes "1.23".
                String distance = new DecimalFormat("#.##").format(passengerRideDetails.getPickupOrder() / 1000.0f);
                String formattedDistance = getString(R.string.distance, distance);
                views.detourDisclaimer.setText(getString(R.string.carpool_driver_detour_gmb, formattedDistance));
            }
        }
    }

    /**
     * User-facing request errors get a dialog. Any other error shows the content area with the
     * irrelevant-ride text in the passenger-not-found view.
     */
    private void showLoadError(VolleyError error)
    {
        if (RequestErrorHelper.isUserRequestError(error))
        {
            RequestErrorHelper.buildErrorDialog(this, error).show(getSupportFragmentManager(), "user_error_alert_dialog");
        }
        else
        {
            views.rideContent.setVisibility(View.VISIBLE);
            views.passengerNotFound.setText(R.string.irrelevant_ride);
            showPassengerNotFound();
        }
    }

    /**
     * Besides showing the not-found text, hides the share buttons, friends line and rating, so no
     * stale profile data stays visible.
     */
    private void showPassengerNotFound()
    {
        views.passengerNotFound.setVisibility(View.VISIBLE);
        views.shareButtons.setVisibility(View.GONE);
        views.friends.setVisibility(View.GONE);
        views.ratingBar.setVisibility(View.GONE);
    }

    /**
     * Both ids pass through Preconditions.checkNotNull with their names as labels. The Parcelable
     * cast picks the Parcelable putExtra overload that handleIntent reads back with
     * getParcelableExtra.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull ServerId rideId, @NonNull String passengerId)
    {
        return new Intent(context, PassengerRideDetailsActivity.class)
                .putExtra("extra_ride_id", (Parcelable) Preconditions.checkNotNull(rideId, "rideId")) //
                .putExtra("extra_passenger_id", Preconditions.checkNotNull(passengerId, "passengerId"));
    }

    /**
     * Adds the force_reload flag, which handleIntent passes on to loadRide.
     */
    public static Intent createIntentWithReload(@NonNull Context context, @NonNull ServerId rideId, @NonNull String passengerId, boolean forceReload)
    {
        Intent intent = createIntent(context, rideId, passengerId);
        intent.putExtra("force_reload", forceReload);
        return intent;
    }

    /**
     * True when the activity was opened through a deep link; used only for the open-activity
     * analytics event.
     */
    private boolean isViewAction()
    {
        return Intent.ACTION_VIEW.equals(getIntent().getAction());
    }

    /**
     * Reads the action that finishWithAction put into the result. Returns null when the activity
     * finished without one.
     */
    public static DriverApprovalAction getDriverApprovalAction(Intent data)
    {
        return data.getParcelableExtra("driver_approval_action_extra");
    }

    private void navigateTo(@NonNull LatLonE6 location)
    {
        NavigationHelper.startNavigation(this, location);
    }

    /**
     * Uses the passenger's nickname as the profile path; a null nickname goes through
     * StringUtils.orEmpty before the URL is built.
     */
    private void openFacebook(@NonNull Passenger passenger)
    {
        String facebookId = passenger.getNickname();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/" + StringUtils.orEmpty(facebookId)));
        startActivity(intent);
    }

    /**
     * A deep link always forces a reload and takes both ids from its query parameters. Otherwise
     * the ids and the force flag come from extras.
     */
    private void handleIntent(Intent intent)
    {
        boolean forceReload;

        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null)
        {
            String id = intent.getData().getQueryParameter("ride_id");
            rideId = null;
            rideId = ServerId.parse(id);
            passengerId = intent.getData().getQueryParameter("passenger_id");
            forceReload = true;
        }
        else
        {

            // The ride id is read from the intent parameter, but the passenger id and force flag
            // are read from getIntent(). onNewIntent calls setIntent first so that both refer to
            // the same intent.
            rideId = intent.getParcelableExtra("extra_ride_id");
            passengerId = getIntent().getStringExtra("extra_passenger_id");
            forceReload = getIntent().getBooleanExtra("force_reload", false);
        }

        // Without both ids no load starts: the problem is recorded in Crashlytics, a snackbar
        // shows a generic error, and the content stays hidden.
        if ((rideId == null) || (passengerId == null))
        {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("onNewRide() - passenger: " + passengerId + " was not found for ride: " + rideId));

            Snackbar.make(views.root, R.string.generic_error_text, Snackbar.LENGTH_SHORT).show();
            return;
        }

        loadRide(forceReload);
    }

    /**
     * When the ride and both ids were all saved, redraws the saved ride without any network call.
     * onResume then skips loading because ride is non-null. Otherwise it falls back to the
     * launching intent.
     */
    private void restoreState(@NonNull Bundle savedInstanceState)
    {
        this.ride = savedInstanceState.getParcelable("ride");
        rideId = savedInstanceState.getParcelable("rideId");
        passengerId = savedInstanceState.getString("passengerId");

        if (ride != null && rideId != null && passengerId != null)
        {
            showRide(ride);
        }
        else
        {
            handleIntent(getIntent());
        }
    }

    /**
     * The resolveActivity check skips startActivity when no installed app can handle the call
     * intent. An empty phone number does nothing.
     */
    private void callPassenger(@NonNull Passenger passenger)
    {
        String phoneNumber = passenger.getPhoneNumber();
        if (StringUtils.isEmpty(passenger.getPhoneNumber()))
        {
            return;
        }

        Intent intent = FileUtils.createCallIntent(phoneNumber);
        if (intent.resolveActivity(getPackageManager()) != null)
        {
            startActivity(intent);
        }
    }

    /**
     * Always stops the spinner first. An unknown passenger id still binds the ride's date,
     * locations and price, with a null passenger, which ends in showPassengerNotFound.
     */
    private void showRide(@NonNull Ride ride)
    {
        views.swipeRefreshLayout.setRefreshing(false);

        Passenger passenger = ride.getPassengerById(passengerId);
        if ((passenger == null))
        {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("passenger: " + passengerId + " was not found for ride: " + rideId));
            views.rideContent.setVisibility(View.VISIBLE);
            bindPassengerDetails(null, true);

            return;
        }

        views.rideContent.setVisibility(View.VISIBLE);

        bindPassenger(passenger);

        setPassengerClickListeners();

        // One transaction is shared by the fragment helpers, and each helper commits it only when
        // it actually adds a fragment.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        switch (ride.getRideVariant())
        {
            case 1: // future ride
                bindPassengerDetails(passenger, false);
                PassengerInvitationState passengerInvitationState = ((FutureRide) ride).getInvitationState(passengerId);
                showFragmentForState(ft, passengerInvitationState);
                views.parkingStatusView.bindRideState(ride, this, true);
                break;
            case 2: // active ride
                ActiveRide activeRide = (ActiveRide) ride;
                PassengerRideState passengerRideState = activeRide.getPassengerRideState(passenger.getPassengerId());

                // A passenger in the RIDER state gets the confirmation fragment when approved, or
                // the fragment for their invitation state otherwise, with live-ride binding. Any
                // other state binds as a past ride and may mark the passenger as missing.
                if (PassengerRideState.RIDER.equals(passengerRideState))
                {
                    PassengerInvitationState state = activeRide.getPassengerInvitationState(passengerId);
                    if (PassengerInvitationState.APPROVED.equals(state))
                    {
                        showConfirmationFragment(ft);
                    }
                    else
                    {
                        showFragmentForState(ft, state);
                    }
                    bindPassengerDetails(passenger, false);
                }
                else
                {
                    bindPassengerDetails(passenger, true);
                    showMissingState(passengerRideState);
                }
                break;
            case 4: // historical ride
                passengerRideState = ((HistoricalRide) ride).getPassengerRideState(passenger.getPassengerId());
                bindPassengerDetails(passenger, true);
                showMissingState(passengerRideState);
                break;
            default:
                break;
        }
        // Runs after every showRide. PricingOneTimePopupActivity decides from the shared
        // preferences whether the popup is still due.
        showPricingPopup(ride);
    }

    /**
     * Opens an SMS to the single number; an empty number or no SMS app means nothing happens.
     */
    private void sendSms(@NonNull Passenger passenger)
    {
        String phoneNumber = passenger.getPhoneNumber();
        if (StringUtils.isEmpty(phoneNumber))
        {
            return;
        }

        Intent intent = FileUtils.createSmsIntent(Collections.singletonList(phoneNumber), null);
        if (intent.resolveActivity(getPackageManager()) != null)
        {
            startActivity(intent);
        }
    }

    /**
     * createIntentIfNeeded returns null when the popup should not be shown, and then nothing
     * starts.
     */
    private void showPricingPopup(Ride ride)
    {
        SharedPreferences sharedPreferences = getSharedPreferences("one_time_show_popup_prefs", Context.MODE_PRIVATE);

        Intent intent = PricingOneTimePopupActivity.createIntentIfNeeded(this, ride, sharedPreferences);

        if (intent != null)
        {
            startActivity(intent);
        }
    }

    /**
     * With passenger details, opens the confirmed-ride map and passes showFullRoute on. Without
     * them, opens the plain ride map.
     */
    private void openRideMap(boolean showFullRoute)
    {
        PassengerRideDetails passengerRideDetails = getRide().getPassengerRideDetailsById(passengerId);
        Intent intent = passengerRideDetails != null ? RideDetailMapActivity.createConfirmedRideIntent(this, getRide(), passengerRideDetails, showFullRoute) : RideDetailMapActivity.createIntent(this, getRide());
        startActivity(intent);
    }

    /**
     * Measures the refresh layout against the display's full width and height before loadRide
     * turns the spinner on.
     */
    private void measureRefreshLayout()
    {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        views.swipeRefreshLayout.measure(width, height);
    }

    /**
     * The Cancellable from RideManager is kept in rideTask so onPause can cancel it. With no
     * rideId nothing loads, but the spinner can still be switched on.
     */
    private void loadRide(boolean forceReload)
    {
        if (rideId != null)
        {
            rideTask = rideLoader.loadRide(rideId, this, forceReload);
        }
        if (forceReload || passengerTask != null)
        {
            measureRefreshLayout();
            views.swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * A null url shows the placeholder right away. A destroyed activity returns early because
     * Glide rejects loads for destroyed activities. The image is center-cropped and then
     * circle-cropped.
     */
    private void loadProfileImage(String url)
    {
        if (url == null)
        {
            views.image.setImageResource(R.drawable.profile_image_placeholder);
            return;
        }
        if (isDestroyed())
        {
            return;
        }
        Glide.with(this).load(url).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()).placeholder(R.drawable
                .profile_image_placeholder)).into(views.image);
    }

    /**
     * The tag lookup stops a second confirmation fragment from being added when showRide runs
     * again after a reload. The map button still gets full-route mode each time.
     */
    private void showConfirmationFragment(FragmentTransaction ft)
    {
        setupViewOnMap(true);
        if (getSupportFragmentManager().findFragmentByTag("passenger_confirm_tag") == null)
        {
            views.buttonsBarContainer.setVisibility(View.VISIBLE);
            ft.add(R.id.buttons_bar_container, PassengerConfirmationFragment.newInstance(passengerId, ride),
                    "passenger_confirm_tag");
            ft.commit();
        }
    }

    /**
     * pickupDetourExists is true only when the passenger has ride details and a pickup type other
     * than FULL_RIDE. As with the confirmation fragment, the tag check prevents duplicates.
     */
    private void showApprovalFragment(FragmentTransaction ft, boolean showDetourDisclaimer)
    {
        PassengerRideDetails passengerRideDetails = ride.getPassengerRideDetailsById(passengerId);
        boolean pickupDetourExists = passengerRideDetails != null && !passengerRideDetails.getPickupType().equals(PickupType.FULL_RIDE);
        if (getSupportFragmentManager().findFragmentByTag("passenger_approval_tag") == null)
        {
            views.buttonsBarContainer.setVisibility(View.VISIBLE);
            ft.add(R.id.buttons_bar_container, PassengerApprovalFragment.newInstance(getRide(), passengerId, pickupDetourExists, showDetourDisclaimer),
                    "passenger_approval_tag");
            ft.commit();
        }
    }

    /**
     * Acts only on MISSING: shows the not-shown note, fades drop-off to half opacity and hides the
     * price row. Other states leave the views unchanged.
     */
    private void showMissingState(PassengerRideState passengerRideState)
    {
        if (PassengerRideState.MISSING.equals(passengerRideState))
        {
            views.passengerNotShown.setVisibility(View.VISIBLE);
            views.dropOffLocation.setAlpha(0.5f);
            views.priceInfo.setVisibility(View.GONE);
        }
    }

    private void setPassengerClickListeners()
    {
        views.phone.setOnClickListener(passengerClickListener);
        views.message.setOnClickListener(passengerClickListener);
        views.facebook.setOnClickListener(passengerClickListener);
    }

    /**
     * A rating of zero or less hides the rating bar. The friends line is built up: a positive
     * friend count sets the formatted count, and a bio is appended after a dot. For example, 3
     * friends plus a bio gives the count text, a dot and the company text. 0 friends with a bio
     * shows only the company text, and with neither the view keeps its layout text.
     */
    private void bindPassenger(@NonNull Passenger passenger)
    {
        loadProfileImage(passenger.getAvatarUrl());

        views.name.setText(passenger.getFullName());
        float rating = passenger.getRating();
        if (rating > 0.0f)
        {
            views.ratingBar.setRating(passenger.getRating());
        }
        else
        {
            views.ratingBar.setVisibility(View.GONE);
        }

        int facebookFriendsCount = passenger.getFacebookFriendsCount();
        if (facebookFriendsCount > 0)
        {
            views.friends.setArguments(passenger.getFacebookFriendsCount());
        }

        String companyInfo = passenger.getBio();
        if (companyInfo != null)
        {
            if (passenger.getFacebookFriendsCount() > 0)
            {
                views.friends.append(getString(R.string.delimiter_dot));
                views.friends.append(getString(R.string.edit_profile_user_company_info, companyInfo));
            }
            else
            {
                views.friends.setText(getString(R.string.edit_profile_user_company_info, companyInfo));
            }
        }
    }

    /**
     * Compares the passenger's own pickup and drop-off with the ride's endpoints. Each one that
     * differs, on a ride that is not past, shows a detour row with its own navigate button. The
     * price disclaimer is visible only when at least one row was shown.
     */
    private void bindDetours(@NonNull PassengerRideDetails passengerRideDetails, boolean isPastRide)
    {
        boolean detourExists = false;
        CharSequence time;

        JourneyInfo journeyInfo = passengerRideDetails.getJourneyInfo();
        if (!journeyInfo.getPickupLocation().equals(ride.getJourneyInfo().getPickupLocation()) && !isPastRide)
        {
            detourExists = true;

            time = TimeFormat.formatDateTimeShort(this, passengerRideDetails.getPickupTime());

            views.pickupDetourLocation.setVisibility(View.VISIBLE);
            // A positive pickup order shows the yellow detour icon and label. Otherwise the row is
            // a plain pink pickup.
            if (passengerRideDetails.getPickupOrder() > 0)
            {
                views.pickupDetourLocation.setDetailsWithIcon(time.toString(), journeyInfo.getPickupLocation().getName(), getString(R.string.pickup_detour), R.color.yellow, R.drawable.ic_detour_yellow, true);
            }
            else
            {
                views.pickupDetourLocation.setDetails(time.toString(), journeyInfo.getPickupLocation().getName(), getString(R.string.pickup), R.color.pink);
            }
            views.pickupDetourLocation.setupNavigateButton(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    trackButtonClick("navigate_to_pickup_clicked");
                    navigateTo(journeyInfo.getPickupLocation().getCoordinates());
                }
            });
        }

        if (!journeyInfo.getDropOffLocation().equals(ride.getJourneyInfo().getDropOffLocation()) && !isPastRide)
        {
            detourExists = true;

            time = TimeFormat.formatDateTimeShort(this, passengerRideDetails.getDropOffTime());
            views.dropOffDetourLocation.setVisibility(View.VISIBLE);
            views.dropOffDetourLocation.setDetails(time.toString(), journeyInfo.getDropOffLocation().getName(), getString(R.string.drop_off), R.color.pink);
            views.dropOffDetourLocation.setupNavigateButton(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    trackButtonClick("navigate_to_drop_off_clicked");
                    navigateTo(journeyInfo.getDropOffLocation().getCoordinates());
                }
            });
        }
        views.passengerPriceDisclaimer.setVisibility(detourExists ? View.VISIBLE : View.GONE);
    }

    /**
     * A null passenger leaves passengerDetails null, which leads bindPrice to the completed label
     * and ends in the not-found state. Details are looked up on the ride field, not on a
     * parameter.
     */
    private void bindPassengerDetails(@Nullable Passenger passenger, boolean isPastRide)
    {
        PassengerRideDetails passengerDetails = null;

        if (passenger != null)
        {
            passengerDetails = ride.getPassengerRideDetailsById(passenger.getPassengerId());
        }

        views.journeyDate.setText(TimeFormat.formatFullDate(this, ride.getDepartureTime()));
        bindLocations();
        bindPrice(passengerDetails, isPastRide);
        if (passengerDetails == null)
        {
            showPassengerNotFound();
        }
        else
        {
            showDetourDisclaimer(passengerDetails);
            // FULL_RIDE passengers share the ride's endpoints, so no detour rows are bound for
            // them.
            if (!passengerDetails.getPickupType().equals(PickupType.FULL_RIDE))
            {
                bindDetours(passengerDetails, isPastRide);
            }
        }
    }

    /**
     * INTERESTED adds the approval fragment without the disclaimer flag and sets a partial-route
     * map. APPROVED adds it with the flag and sets a full-route map. Any other state adds no
     * fragment and sets a partial-route map.
     */
    private void showFragmentForState(FragmentTransaction ft, PassengerInvitationState passengerInvitationState)
    {
        if (passengerInvitationState == PassengerInvitationState.INTERESTED)
        {
            showApprovalFragment(ft, false);
        }

        if (passengerInvitationState == PassengerInvitationState.APPROVED)
        {
            showApprovalFragment(ft, true);
            setupViewOnMap(true);
        }
        else
        {
            setupViewOnMap(false);
        }
    }

    /**
     * Uses the ride's own departure and arrival times and endpoints. Passenger-specific stops are
     * handled separately by bindDetours.
     */
    private void bindLocations()
    {
        CharSequence pickupTime = TimeFormat.formatDateTimeShort(this, ride.getDepartureTime());
        CharSequence dropOffTime = TimeFormat.formatDateTimeShort(this, ride.getArrivalTime());

        views.pickupLocation.setTimeAndDescription(pickupTime.toString(), ride.getJourneyInfo().getPickupLocation().getName());
        views.dropOffLocation.setTimeAndDescription(dropOffTime.toString(), ride.getJourneyInfo().getDropOffLocation().getName());
    }

    /**
     * No details gives the completed label with the earned icon. A past ride shows the amount as
     * earned. Otherwise it shows the upcoming price with the earn icon.
     */
    private void bindPrice(PassengerRideDetails passengerDetails, boolean isPastRide)
    {
        if (passengerDetails == null)
        {
            views.priceInfo.setDescriptionAndColor(getString(R.string.ride_status_history_completed), R.color.blue);
            views.priceInfo.setIcon(R.drawable.earned_money);
            return;
        }
        String ridePrice = passengerDetails.getPriceInfo().formatAmount();
        if (isPastRide)
        {
            views.priceInfo.setDescriptionAndColor(getString(R.string.ride_status_history_earned, ridePrice), R.color.blue);
            views.priceInfo.setIcon(R.drawable.earned_money);
        }
        else
        {
            views.priceInfo.setDescriptionAndColor(getString(R.string.ride_details_price, ridePrice), R.color.blue);
            views.priceInfo.setIcon(R.drawable.earn_money);
        }
    }

    @Override
    protected void injectActivityComponent(CarpoolComponent injector)
    {
        super.injectActivityComponent(injector);
        // Fills the @Inject fields of this activity after the base class has done its own
        // injection.
        injector.injectPassengerRideDetails(this);
    }

    /**
     * Errors reported to the listener are ignored here; failures of this screen's own load arrive
     * through onRideError.
     */
    @Override
    public void onError(int mask, VolleyError volleyError)
    {
    }

    /**
     * The ride must be loaded and must hold details for passengerId, otherwise the chained call
     * throws NullPointerException.
     */
    @NonNull
    public RouteStops getRouteStops()
    {
        return ride.getPassengerRideDetailsById(passengerId).getPassengerRouteStops();
    }

    /**
     * Returns the ride field as it currently stands; fragments and openRideMap pass it on.
     */
    @NonNull
    public Ride getRide()
    {
        return ride;
    }

    /**
     * Clearing rideTask lets onResume and onSuccess start later loads. The field is stored before
     * showRide because the binding helpers read it.
     */
    @Override
    public void onRideLoaded(@NonNull Ride ride)
    {
        rideTask = null;

        views.swipeRefreshLayout.setRefreshing(false);
        this.ride = ride;
        showRide(ride);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing home screen instead of
     * stacking a new one. The settings extra is added only when requested.
     */
    public void openHomePage(boolean showRideConfirmationSettings)
    {
        Intent activityIntent = HomePageActivity.createIntent(this);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (showRideConfirmationSettings)
        {
            activityIntent.putExtra("show_ride_confirmation_settings_extra", true);
        }
        startActivity(activityIntent);
    }

    /**
     * Shows the error only when no ride is displayed yet. A failed reload while a ride is shown
     * leaves the current content in place.
     */
    @Override
    public void onRideError(@NonNull VolleyError error)
    {
        rideTask = null;

        if (ride == null)
        {
            views.swipeRefreshLayout.setRefreshing(false);
            views.rideContent.setVisibility(View.VISIBLE);
            views.rideStopsList.setVisibility(View.GONE);
            showLoadError(error);
        }
    }

    /**
     * With an action, the caller gets it back through getDriverApprovalAction. Without one, it
     * gets a bare RESULT_OK.
     */
    public void finishWithAction(DriverApprovalAction driverApprovalAction)
    {
        if (driverApprovalAction != null)
        {
            Intent data = new Intent();
            data.putExtra("driver_approval_action_extra", (Parcelable) driverApprovalAction);
            setResult(RESULT_OK, data);
        }
        else
        {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * After a successful operation reported by RideManager, reloads without forcing, but only when
     * a ride is already shown and no load is pending.
     */
    @Override
    public void onSuccess(int mask)
    {
        if (ride != null && rideTask == null)
        {
            loadRide(false);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void finishOk()
    {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout and view binding must come before handleIntent, whose error path shows a
        // snackbar on views.root. Pull-to-refresh is disabled, so the spinner only shows progress.
        setContentView(R.layout.passenger_ride_detail_layout);

        views.bindToActivity(this);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        views.swipeRefreshLayout.setEnabled(false);
        if (savedInstanceState != null)
        {
            restoreState(savedInstanceState);
        }
        else
        {
            handleIntent(getIntent());
        }
        views.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // The content fades 2.5 times faster than the bar collapses. For example, with a
                // range of 200, an offset of -40 gives 40 / 200 * 2.5 = 0.5, so alpha is 0.5. An
                // offset of -80 or beyond clamps to 1, alpha becomes 0, and the content turns
                // INVISIBLE.
                float range = appBarLayout.getTotalScrollRange();
                float alpha = 1.0f - MathUtils.clamp(0.0f, 1.0f, Math.abs(verticalOffset) / range * 2.5f);
                views.appBarContent.setAlpha(alpha);
                views.appBarContent.setVisibility(alpha == 0.0f ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent must come first because handleIntent's extras branch reads getIntent().
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Cancelled tasks are set to null, so onResume can start a fresh load if no ride arrived.
        rideLoader.unregisterListener(this);

        if (rideTask != null)
        {
            rideTask.cancel(true);
            rideTask = null;
        }
        if (passengerTask != null)
        {
            passengerTask.cancel(true);
            passengerTask = null;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Pairs with unregisterListener in onPause. A load starts only when nothing is shown and
        // nothing is pending.
        rideLoader.registerListener(this, 7);
        if (ride == null && rideTask == null)
        {
            loadRide(false);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
        // Writes the three keys that restoreState reads back after recreation.
        super.onSaveInstanceState(outState);
        outState.putParcelable("ride", ride);
        outState.putParcelable("rideId", rideId);
        outState.putString("passengerId", passengerId);
    }

    @Override
    protected AnalyticsEventBuilder buildOpenActivityEvent()
    {
        AnalyticsEventBuilder eventBuilder = super.buildOpenActivityEvent();
        // Adds whether the screen was opened through a deep link to the open-activity event.
        eventBuilder.putBoolean(AnalyticsAttributeKey.DEEP_LINK, isViewAction());
        return eventBuilder;
    }

    /**
     * Holder for the screen's views, filled by bindToActivity in onCreate.
     * PassengerRideDetailsActivity$Views_ViewBinding assigns and clears exactly these fields.
     */
    public static class Views extends ButterKnifeBinder
    {
        @BindView(R.id.root)
        public ViewGroup root;

        @BindView(R.id.app_bar)
        public AppBarLayout appBarLayout;

        @BindView(R.id.app_bar_content)
        public LinearLayout appBarContent;

        @BindView(R.id.swipe_refresh_layout)
        public SwipeRefreshLayout swipeRefreshLayout;

        @BindView(R.id.ride_content)
        public View rideContent;

        @BindView(R.id.pickup_location)
        public RideStopLocationView pickupLocation;

        @BindView(R.id.pickup_detour_location)
        public RideStopLocationView pickupDetourLocation;

        @BindView(R.id.drop_off_detour_location)
        public RideStopLocationView dropOffDetourLocation;

        @BindView(R.id.drop_off_location)
        public RideStopLocationView dropOffLocation;

        @BindView(R.id.price_info)
        public RideStopLocationView priceInfo;

        @BindView(R.id.journey_date)
        public TextView journeyDate;

        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.rating_bar)
        public RatingBar ratingBar;

        @BindView(R.id.friends)
        public FormatTextView friends;

        @BindView(R.id.phone)
        public ImageView phone;

        @BindView(R.id.message)
        public ImageView message;

        @BindView(R.id.facebook)
        public ImageView facebook;

        @BindView(R.id.ride_stops_list)
        public ViewGroup rideStopsList;

        @BindView(R.id.view_on_map)
        public FrameLayout viewOnMap;

        @BindView(R.id.buttons_bar_container)
        public FrameLayout buttonsBarContainer;

        @BindView(R.id.passenger_not_shown)
        public TextView passengerNotShown;

        @BindView(R.id.passenger_not_found)
        public TextView passengerNotFound;

        @BindView(R.id.share_buttons)
        public View shareButtons;

        @BindView(R.id.detour_disclaimer)
        public TextView detourDisclaimer;

        @BindView(R.id.passenger_price_disclaimer)
        public TextView passengerPriceDisclaimer;

        @BindView(R.id.parking_status_view)
        public ParkingStatusView parkingStatusView;
    }
}
