/*
 * Continue and the snackbar's retry both run submitIfValid, which requires the three text fields
 * to be non-empty, shows a wait dialog and sends the entered values through registrationService
 * with registrationCallback. That callback dismisses the dialog on either outcome. An error shows
 * an indefinite retry snackbar, while success requests default status and completes step 4. The
 * Facebook phrase in the link text calls cancelStep instead. registrationService is set through
 * inject and must be present before the first submit.
 */
package com.cytadex.carpool.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.api.request2.SetNewDriverDetailsRequest;
import com.cytadex.carpool.api.request2.SetNewDriverDetailsResponse;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.WaitDialogFragment;
import com.cytadex.carpool.view.LabeledEditText;
import com.cytadex.commons.utils.StringUtils;

/**
 * Registration step that collects first name, last name and company email and sends them as new
 * driver details before completing step 4.
 */
public class RegistrationProfileFragment extends CarpoolFragment<RegistrationActivity> {

    public static class Views extends ButterKnifeBinder {

        @BindView(R.id.user_info_first_name)
        LabeledEditText firstNameEditText;

        @BindView(R.id.user_info_last_name)
        LabeledEditText lastNameEditText;

        @BindView(R.id.company_email)
        LabeledEditText emailEditText;

        @BindView(R.id.connect_with_facebook)
        TextView facebookConnectText;

        @BindView(R.id.continue_button)
        TextView continueButton;
    }

    /**
     * Not assigned in this class; carpoolComponent.injectRegistrationProfile in inject supplies
     * it, and both submitRegistration and the success path use it.
     */
    CarpoolRequestFactory registrationService;
    private final Views views = new Views();

    /**
     * Kept so onDetach can dismiss an indefinite snackbar, which would otherwise stay until
     * dismissed.
     */
    private Snackbar snackbar;

    /**
     * Both paths dismiss the wait dialog shown by submitIfValid before doing anything else.
     */
    private final RequestListener<SetNewDriverDetailsRequest, SetNewDriverDetailsResponse> registrationCallback =
            new RequestListenerAdapter<SetNewDriverDetailsRequest, SetNewDriverDetailsResponse>() {
                @Override
                public void onError(SetNewDriverDetailsRequest request, VolleyError volleyError) {
                    dismissWaitDialog();
                    showRetrySnackbar(volleyError);
                }

                @Override
                public void onResponse(SetNewDriverDetailsRequest request, SetNewDriverDetailsResponse response) {
                    dismissWaitDialog();
                    // Asked for again, so the stored driver details hold those just sent.
                    registrationService.requestDefaultStatus();
                    RegistrationActivity registrationActivity = getCarpoolActivity();
                    // The response can arrive after the fragment has left its activity; the null
                    // check then skips completing the step.
                    if (registrationActivity != null) {
                        registrationActivity.completeStep(4);
                    }
                }
            };

    public RegistrationProfileFragment() {
        super(RegistrationActivity.class);
    }

    public static RegistrationProfileFragment newInstance() {
        return new RegistrationProfileFragment();
    }

    /**
     * The view argument is unused. The wait dialog appears before the request starts, so the
     * callback can find it to dismiss.
     */
    private void submitIfValid(View view) {
        if (validateFields(views.firstNameEditText, views.lastNameEditText, views.emailEditText)) {
            logScreenView("continue_clicked");
            showWaitDialog();
            submitRegistration();
        }
    }

    /**
     * Without a fragment view no snackbar is shown. Each call replaces the stored reference
     * without dismissing an earlier snackbar.
     */
    private void showRetrySnackbar(VolleyError volleyError) {
        View view = getView();
        if (view == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(view, R.string.generic_error_text, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.action_retry, view1 -> onRetryClicked(view1));
        this.snackbar = snackbar;
        this.snackbar.show();
    }

    private void submitRegistration() {
        // Values are read at send time, right after validation found all three non-empty.
        String firstName = StringUtils.toStringOrNull(views.firstNameEditText.getText());
        String lastName = StringUtils.toStringOrNull(views.lastNameEditText.getText());
        String companyEmail = StringUtils.toStringOrNull(views.emailEditText.getText());

        registrationService.requestRideOffer(firstName, lastName, companyEmail, registrationCallback);
    }

    private void showWaitDialog() {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        // The tag check stops a second dialog from stacking when retry fires while one is still
        // shown.
        if (supportFragmentManager.findFragmentByTag("wait_dialog") == null) {
            WaitDialogFragment.create().show(supportFragmentManager, "wait_dialog");
        }
    }

    private void dismissWaitDialog() {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        WaitDialogFragment waitDialog = (WaitDialogFragment) supportFragmentManager.findFragmentByTag("wait_dialog");
        if (waitDialog != null) {
            // dismissAllowingStateLoss lets a late callback dismiss the dialog even after state
            // was saved, where plain dismiss would throw.
            waitDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Every field is checked rather than stopping at the first empty one, so each empty field gets
     * an error and filled fields lose old errors. Example: first name filled, last name and email
     * empty gives errors on both, focus on last name, result false. No arguments returns true.
     */
    private boolean validateFields(LabeledEditText... editTexts) {
        boolean hasError = false;
        LabeledEditText firstEditTextInError = null;
        for (LabeledEditText editText : editTexts) {
            boolean empty = StringUtils.isEmpty(editText.getText());
            editText.setError(!empty ? null : getString(R.string.required_field));
            if (empty) {
                hasError = true;
                if (firstEditTextInError == null) {
                    firstEditTextInError = editText;
                }
            }
        }
        if (hasError) {
            // hasError is set only together with firstEditTextInError, so this is never called on
            // null.
            firstEditTextInError.requestFocus();
        }
        return !hasError;
    }

    private void goToNextStep() {
        RegistrationActivity registrationActivity = getCarpoolActivity();
        if (registrationActivity != null) {
            // Reached from the Facebook link. It goes back to the Facebook step 3 without
            // validating or sending the fields.
            registrationActivity.cancelStep(4);
        }
    }

    /**
     * Retry validates again, so a field cleared after the failed attempt stops the resend.
     */
    private void onRetryClicked(View view) {
        submitIfValid(views.continueButton);
    }

    @Override
    protected void inject(CarpoolComponent carpoolComponent) {
        super.inject(carpoolComponent);
        carpoolComponent.injectRegistrationProfile(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getCarpoolActivity().setTitle(R.string.registration_create_profile_title);

        View view = inflater.inflate(R.layout.fragment_registration_profile, container, false);
        views.bindToView(view);

        views.continueButton.setOnClickListener(view1 -> submitIfValid(view1));

        String facebookConnectString = getString(R.string.registration_create_profile_connect_with_facebook);

        // The link phrase is inserted into the longer sentence; setClickableText then colours just
        // that phrase and makes it run goToNextStep.
        String completeString = getString(R.string.registration_create_profile_facebook, facebookConnectString);

        views.facebookConnectText.setText(completeString);
        StringUtils.setClickableText(views.facebookConnectText, facebookConnectString,
                ContextCompat.getColor(view.getContext(), R.color.blue),
                () -> goToNextStep());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The retry snackbar is indefinite, so it is dismissed here rather than left behind after
        // detach.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }
}
