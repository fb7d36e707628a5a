/*
 * Runs registration step 2: it sends a verification code to the phone number stored by
 * RegistrationActivity, counts down until a resend is allowed and checks the code the user types.
 * onCreate requests the code, onCreateView wires the code field and the countdown, and a field
 * length of 4 leads through submitCode and verifyCode to checkCoupon. On a verified response the
 * activity moves to step 5, and on an unverified one it moves to step 6. Send failures return the
 * activity to step 1 through cancelStep, verify failures are shown on the code field, and each
 * outcome is logged as an analytics event.
 */
package com.cytadex.carpool.registration;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent.AnalyticsEventBuilder;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.api.request2.GenerateVerificationCodeRequest;
import com.cytadex.carpool.api.request2.GenerateVerificationCodeResponse;
import com.cytadex.carpool.api.request2.PhoneVerificationRequest;
import com.cytadex.carpool.api.request2.PhoneVerificationResult;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.coupons.AssignCouponRequest;
import com.cytadex.carpool.coupons.AssignCouponResponse;
import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.carpool.net.request.errors.UserRequestError;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.time.TimeFormat;
import com.cytadex.carpool.view.LabeledEditText;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.async.Cancellable;
import com.cytadex.commons.view.SimpleTextWatcher;

public class PhoneValidationFragment extends CarpoolFragment<RegistrationActivity> {

    /**
     * Sends both the sign-in code request and the verification request; it is never assigned in
     * this class.
     */
    CarpoolRequestFactory verificationService;

    DriverCodeManager couponManager;

    /**
     * Handle of the verification request in flight; both verify callbacks clear it, and verifyCode
     * cancels it before a new request replaces it.
     */
    private Cancellable verifyTask;

    /**
     * Only errors are handled here. The failure is logged with the request's phone number, a
     * snackbar is shown, and cancelStep(2) sends the activity back to the phone entry step 1. That
     * call throws if the activity's stored step is no longer 2.
     */
    private final RequestListener<GenerateVerificationCodeRequest, GenerateVerificationCodeResponse> sendCodeCallback =
            new RequestListenerAdapter<GenerateVerificationCodeRequest, GenerateVerificationCodeResponse>() {

        @Override
        public void onError(GenerateVerificationCodeRequest request, VolleyError error) {
            trackValidationFailed(request.getPhoneNumber());
            showSendCodeError();
            getCarpoolActivity().cancelStep(2);
        }
    };
    /**
     * Hides the progress bar before the null check, so the bar is cleared even when there is no
     * root view to carry the snackbar.
     */
    private void showSendCodeError() {
        setProgressVisible(false);
        View view = getView();
        if (view == null) {
            return;
        }
        Snackbar.make(view, R.string.registration_phone_verification_send_code_error, Snackbar.LENGTH_LONG).show();
    }
    /**
     * Last text of the code field, or null when the field is empty; it lives as long as this
     * fragment instance and is written back into the field in onCreateView.
     */
    private String enteredCode;

    private final RequestListener<PhoneVerificationRequest, PhoneVerificationResult> verifyCodeCallback =
            new RequestListenerAdapter<PhoneVerificationRequest, PhoneVerificationResult>() {

        @Override
        public void onError(PhoneVerificationRequest request, VolleyError error) {
            verifyTask = null;
            trackPhoneConfirmation(false);
            // Skips the UI updates when the code field reference is null; verifyTask and the
            // analytics event are handled either way.
            if (views.codeInputLayout != null) {
                setProgressVisible(false);
                // A UserRequestError supplies its own long description; any other error falls back
                // to the generic verify error text.
                String errorStr = error instanceof UserRequestError ? ((UserRequestError) error).getLongDescription()
                        : getString(R.string.registration_phone_verification_verify_code_error);
                views.codeInputLayout.setError(errorStr);
            }
        }

        @Override
        public void onResponse(PhoneVerificationRequest request, PhoneVerificationResult response) {
            verifyTask = null;
            setProgressVisible(false);
            trackPhoneConfirmation(true);
            // The coupon check, not this callback, picks the following step, based on the server's
            // verified flag.
            checkCoupon(response.isVerified());
        }
    };
    /**
     * The caller passes the phone number, which is stored under the PHONE_NUMBER attribute.
     */
    private void trackValidationFailed(String displayType) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEventKey.PHONE_VALIDATION_FAILED);
        builder.putString(AnalyticsAttributeKey.PHONE_NUMBER, displayType);

        logEvent(builder.build());
    }
    private void trackPhoneConfirmation(boolean success) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEventKey.PHONE_CONFIRMATION);
        builder.putBoolean(AnalyticsAttributeKey.SUCCESS, success);

        logEvent(builder.build());
    }
    private void checkCoupon(boolean verified) {
        final RegistrationActivity activity = getCarpoolActivity();
        // When requestCouponIfNeeded returns false, the step is completed right away below; when
        // it returns true, the listener callbacks advance the step instead.
        if (!couponManager.requestCouponIfNeeded(new RequestListenerAdapter<AssignCouponRequest, AssignCouponResponse>() {

            // Uses the activity captured before the request and completes step 2 whatever verified
            // was; RegistrationActivity.completeStep only records an exception and returns if the
            // stored step has already moved on.
            @Override
            public void onFinish(AssignCouponRequest request) {
                activity.completeStep(2);
            }

            @Override
            public void onResponse(AssignCouponRequest request, AssignCouponResponse response) {
                setProgressVisible(false);
                trackCouponStatus(true);
                completeStep(verified);
            }

            @Override
            public void onError(AssignCouponRequest request, VolleyError error) {
                trackCouponStatus(false);
            }
        })) {
            completeStep(verified);
        }
    }

    /**
     * serverResponse is true from onResponse and false from onError; the driver code and the fixed
     * type auto are sent with it.
     */
    private void trackCouponStatus(boolean serverResponse) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEventKey.VALIDATE_COUPON_STATUS);
        builder.putBoolean(AnalyticsAttributeKey.SERVER_RESPONSE, serverResponse);
        builder.putString(AnalyticsAttributeKey.REFERRAL_CODE, couponManager.getDriverCode());
        builder.putString(AnalyticsAttributeKey.TYPE, "auto");

        logEvent(builder.build());
    }

    /**
     * Returns when getCarpoolActivity gives null. A verified number completes step 2, whose next
     * step is 5; an unverified one jumps to step 6, adding ride locations.
     */
    private void completeStep(boolean verified) {
        RegistrationActivity activity = getCarpoolActivity();
        if (activity == null) {
            return;
        }
        if (verified) {
            activity.completeStep(2);
        } else {
            activity.skipToAddLocations();
        }
    }

    /**
     * Registered in onCreateView before the auto-submit watcher, whose submitCode reads the
     * enteredCode this watcher sets.
     */
    private final TextWatcher codeTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            boolean hasText = !StringUtils.isEmpty(s);
            enteredCode = hasText ? s.toString() : null;
        }
    };

    /**
     * Seconds left before a resend is allowed; saved in onSaveInstanceState and restored in
     * onCreateView, with 60 as the default.
     */
    private int remainingSeconds = 60;

    /**
     * Decrements before displaying, so a countdown started at 60 first shows 59 and then one less
     * each second. At 0 or below it enables the resend button, shows its label and stops
     * rescheduling. A restored value of 0 becomes -1 on the first run and enables the button at
     * once.
     */
    private final Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            remainingSeconds -= 1;
            if (remainingSeconds <= 0) {
                views.resent.setEnabled(true);
                views.resent.setText(R.string.registration_phone_verification_resent_button_text);
            } else {
                views.resent.setEnabled(false);
                views.resent.setText(TimeFormat.formatRelativeTime(remainingSeconds));
                views.resent.postDelayed(this, 1000);
            }
        }
    };

    private final Views views = new Views();

    private void requestCode() {
        RegistrationActivity activity = getCarpoolActivity();
        String phoneNumber = activity.getPhoneNumber();
        verificationService.requestSignIn(phoneNumber, sendCodeCallback);
    }

    /**
     * Posts the first tick immediately rather than after a second; the views must already be
     * bound, since resent carries the runnable.
     */
    private void startCountdown(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
        views.resent.post(countdownRunnable);
    }

    /**
     * Removing the pending tick keeps the runnable from touching views after onDestroyView.
     */
    private void stopCountdown() {
        views.resent.removeCallbacks(countdownRunnable);
    }

    /**
     * Restarts the 60 second wait, then sends another code.
     */
    private void onResendClicked(View v) {
        startCountdown(60);
        requestCode();
    }

    /**
     * Does nothing while no code is entered. An earlier request that is still in flight is
     * cancelled before the new one is stored in verifyTask.
     */
    private void verifyCode() {
        if (enteredCode != null) {
            setProgressVisible(true);
            if (verifyTask != null) {
                verifyTask.cancel(true);
            }
            verifyTask = verificationService.requestPhoneVerification(enteredCode, verifyCodeCallback);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout, so the surrounding views do
     * not shift.
     */
    private void setProgressVisible(boolean visible) {
        views.progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Hides the keyboard in both branches; an empty code only puts the verify error on the field
     * and sends nothing.
     */
    private void submitCode() {
        hideKeyboard();

        if (StringUtils.isEmpty(enteredCode)) {
            views.codeInputLayout.setError(getText(R.string.registration_phone_verification_verify_code_error));
        } else {
            verifyCode();
        }
    }

    /**
     * Uses the code field's window token, so the views must be bound.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getCarpoolActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(views.codeInputLayout.getWindowToken(), 0);
    }

    @Override
    protected void inject(CarpoolComponent component) {
        super.inject(component);
        component.injectPhoneValidation(this);
    }

    public static PhoneValidationFragment newInstance() {
        return new PhoneValidationFragment();
    }

    public PhoneValidationFragment() {
        super(RegistrationActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a creation without saved state sends the code; a recreated fragment keeps the
        // countdown saved in onSaveInstanceState and does not send again.
        if (savedInstanceState == null) {
            requestCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_verification, container, false);
        views.bindToView(view);

        getCarpoolActivity().setTitle(R.string.registration_phone_number_activity_title);
        String phoneNumber = getCarpoolActivity().getPhoneNumber();
        views.phoneNumber.setText(phoneNumber);

        views.codeInputLayout.addTextWatcher(codeTextWatcher);
        // Restores the kept code after the view is recreated. The auto-submit watcher is added
        // only after this line, so restoring a 4-digit code does not submit it again.
        views.codeInputLayout.setText(enteredCode);

        // Submit automatically once a full 4-digit code has been entered.
        views.codeInputLayout.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any new input clears the previous error, even before the code is complete.
                views.codeInputLayout.clearError();
                if (s.length() == 4) {
                    submitCode();
                }
            }
        });

        // Falls back to 60 when there is no saved state or the key is missing.
        int startCount = savedInstanceState != null ? savedInstanceState.getInt("remainingSeconds", 60) : 60;
        startCountdown(startCount);
        views.resent.setOnClickListener(this::onResendClicked);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches codeTextWatcher, the editor and click listeners and the pending countdown tick
        // before the views are released.
        views.codeInputLayout.removeTextWatcher(codeTextWatcher);
        views.codeInputLayout.setOnEditorActionListener(null);
        views.resent.setOnClickListener(null);
        stopCountdown();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreateView can resume the countdown after recreation.
        outState.putInt("remainingSeconds", remainingSeconds);
    }

    /**
     * Holds the four views of the layout; PhoneValidationFragment$Views_ViewBinding fills these
     * fields and later nulls them.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.phone_number)
        public TextView phoneNumber;

        @BindView(R.id.input_layout)
        public LabeledEditText codeInputLayout;

        @BindView(R.id.resent)
        public TextView resent;

        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
    }
}
