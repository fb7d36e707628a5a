/*
 * Runs the Facebook-connect step of registration. When a Facebook access token arrives through the
 * login callback, or one already exists when the fragment is created, it is sent through the
 * injected request factory, and every result comes back through one shared callback. On success
 * the outcome is logged. If the response carries a driver token, registration finishes; otherwise
 * the referral-coupon check runs and then completes step 3. A failed send shows a retry snackbar
 * that re-sends the same token, and the skip button skips step 3 instead.
 */
package com.cytadex.carpool.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.api.request2.FacebookConnectRequest;
import com.cytadex.carpool.api.request2.FacebookConnectResponse;
import com.cytadex.carpool.coupons.AssignCouponRequest;
import com.cytadex.carpool.coupons.AssignCouponResponse;
import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.carpool.social.facebook.FacebookLoginFragment;
import com.cytadex.carpool.social.facebook.FacebookTokenProvider;

public class SocialLoginFragment extends CarpoolFragment<RegistrationActivity>
        implements FacebookLoginFragment.LoginListener, FacebookLoginFragment.LoginErrorListener {
    /**
     * Set by SocialLoginFragmentInjector, which is why the field is package-private. Used both to
     * request the referral coupon and to supply the driver code that is logged.
     */
    DriverCodeManager couponManager;
    /**
     * Also injected. It sends the Facebook token, so it must be set before onLoginSucceeded runs,
     * including the call made from onCreate.
     */
    CarpoolRequestFactory socialRegistrationService;
    /**
     * Keeps the indefinite retry snackbar so that onConnectRequested and onDetach can dismiss it
     * later; a Snackbar with LENGTH_INDEFINITE does not go away by itself.
     */
    private Snackbar errorSnackbar;
    /**
     * One listener instance handles every connect request, whether it comes from the login
     * callback, from onCreate or from a retry tap, so all of them share the same error and success
     * handling.
     */
    private final RequestListener<FacebookConnectRequest, FacebookConnectResponse> tokenCallback = new RequestListenerAdapter<FacebookConnectRequest, FacebookConnectResponse>() {
        @Override
        public void onError(FacebookConnectRequest request, VolleyError error) {
            // The isNewDriver value is ignored here, because trackFacebookResult only records that
            // attribute when succeeded is true.
            trackFacebookResult(false, false);
            showTokenErrorSnackbar();
        }

        @Override
        public void onResponse(FacebookConnectRequest request, FacebookConnectResponse response) {
            handleRegistrationResponse(response);
        }
    };

    public SocialLoginFragment() {
        super(RegistrationActivity.class);
    }

    @SuppressWarnings("UnusedParameters")
    private void onSkipClicked(View v) {
        // Step 3 is the same number that checkReferralCoupon completes, so skipping and completing
        // both target this registration step; keep the two numbers in sync.
        getCarpoolActivity().skipStep(3);
    }

    /**
     * Logs an FB_SUCCESS event whatever the outcome and puts the result in the SUCCESS attribute.
     * IS_NEW_DRIVER is added only when the connect succeeded, so failure events carry no driver
     * flag.
     */
    private void trackFacebookResult(boolean succeeded, boolean isNewDriver) {
        AnalyticsEvent event;
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.FB_SUCCESS);
        builder.putBoolean(AnalyticsAttributeKey.SUCCESS, succeeded);
        if (succeeded) {
            builder.putBoolean(AnalyticsAttributeKey.IS_NEW_DRIVER, isNewDriver);
        }
        event = builder.build();
        logEvent(event);
    }

    /**
     * If requestCouponIfNeeded returns false, no request is issued and the step completes at once.
     * Otherwise completion waits for the request's onFinish, and the coupon result itself is only
     * logged.
     */
    private void checkReferralCoupon() {
        // The activity is captured here so that the asynchronous onFinish completes the step on
        // the activity that was present when the request was issued.
        RegistrationActivity activity = getCarpoolActivity();
        if (!couponManager.requestCouponIfNeeded(new RequestListenerAdapter<AssignCouponRequest, AssignCouponResponse>() {
            @Override
            public void onFinish(AssignCouponRequest request) {
                // The step completes here and not in onResponse or onError, which only log whether
                // the coupon validated.
                activity.completeStep(3);
            }

            @Override
            public void onResponse(AssignCouponRequest request, AssignCouponResponse response) {
                trackCouponValidation(true);
            }

            @Override
            public void onError(AssignCouponRequest request, VolleyError error) {
                trackCouponValidation(false);
            }
        })) {
            activity.completeStep(3);
        }
    }

    /**
     * Records the coupon outcome together with the driver code currently held by couponManager.
     * The type is fixed to "auto" because this check runs without user input.
     */
    private void trackCouponValidation(boolean isSuccess) {
        AnalyticsEvent event;
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.VALIDATE_COUPON_STATUS);
        builder.putBoolean(AnalyticsAttributeKey.SERVER_RESPONSE, isSuccess);
        builder.putString(AnalyticsAttributeKey.REFERRAL_CODE, couponManager.getDriverCode());
        builder.putString(AnalyticsAttributeKey.TYPE, "auto");
        event = builder.build();
        logEvent(event);
    }

    /**
     * Success is logged before the activity check, so the event is recorded even if the fragment
     * has already lost its activity. A null driver token sends the flow to the coupon check; a
     * present one finishes registration directly, but only while the fragment still has a view.
     */
    private void handleRegistrationResponse(FacebookConnectResponse response) {
        trackFacebookResult(true, response.isNewDriver());
        final RegistrationActivity activity = getCarpoolActivity();
        if (activity == null) {
            return;
        }
        final boolean hasDriverToken = response.getDriverToken() != null;
        if (!hasDriverToken) {
            checkReferralCoupon();
        } else {
            View view = getView();
            if (view == null) {
                return;
            }
            getCarpoolActivity().finishRegistration();
        }
    }

    public static SocialLoginFragment newInstance() {
        return new SocialLoginFragment();
    }

    /**
     * A retry is offered only when both a view and a current Facebook token exist; without a token
     * there would be nothing to re-send. The retry action reuses the token captured here and runs
     * the full onLoginSucceeded path again.
     */
    private void showTokenErrorSnackbar() {
        View view = getView();
        if (view == null) {
            return;
        }

        final AccessToken token = FacebookTokenProvider.getCurrentToken();
        if (token == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(view, R.string.registration_social_facebook_send_token_error, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.action_retry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginSucceeded(token);
            }
        });
        // Storing the snackbar replaces any earlier reference, so only the most recent retry
        // snackbar can be dismissed through the field.
        errorSnackbar = snackbar;
        snackbar.show();
    }

    @Override
    public void onLoginFailed(FacebookException exception) {
        View view = getView();
        if (view == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(view, R.string.registration_social_facebook_connect_error, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void onConnectRequested() {
        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
            errorSnackbar = null;
        }
    }

    @Override
    public void onLoginSucceeded(AccessToken token) {
        // Every send path funnels through this call, and each result comes back to tokenCallback.
        socialRegistrationService.requestFacebookLogin(token, tokenCallback);
    }

    @Override
    protected void inject(CarpoolComponent component) {
        super.inject(component);
        // Fills couponManager and socialRegistrationService for this fragment; both fields are
        // read later by the coupon and connect flows.
        component.injectRegistrationFlow(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Facebook login child fragment found in the layout, so
        // that it receives the result of the login it started.
        getChildFragmentManager().findFragmentById(R.id.facebook_login_fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a Facebook session is already active when the fragment is created, the token is sent
        // right away without waiting for the user to log in.
        AccessToken token = FacebookTokenProvider.getCurrentToken();
        if (token != null) {
            onLoginSucceeded(token);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getCarpoolActivity().setTitle(R.string.registration_facebook_title);
        View view = inflater.inflate(R.layout.fragment_social_login, container, false);
        // The skip button is wired on every view inflation, so a recreated view keeps working.
        view.findViewById(R.id.skip_button).setOnClickListener(this::onSkipClicked);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismisses the indefinite snackbar so it does not outlast the fragment. The field is not
        // cleared here.
        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }
    }
}
