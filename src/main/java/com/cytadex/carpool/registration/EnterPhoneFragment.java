/*
 * Collects a phone number during registration and hands it to the host RegistrationActivity before
 * completing step 1. onCreateView reads the user's metro to get a minimum digit count. It
 * pre-fills the stored number and attaches watchers and listeners, so the Continue button is
 * enabled only once enough characters are typed. Continue and the keyboard's send action both go
 * to submitPhone, which checks the number against Patterns.PHONE before saving it. onDestroyView
 * removes the watcher and the listeners it added.
 */
package com.cytadex.carpool.registration;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.view.LabeledEditText;
import com.cytadex.carpool.web.WebViewActivity;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.view.SimpleTextWatcher;

/**
 * Phone entry step. It validates the number, stores it on the host activity, then completes
 * step 1.
 */
public class EnterPhoneFragment extends CarpoolFragment<RegistrationActivity> {

    /**
     * Not assigned in this class; read for the user's metro id and any phone number already
     * stored.
     */
    UserContext registrationState;

    private final Views views = new Views();

    /**
     * Clears the error on every edit and enables Continue only at minLength characters or more.
     * With minLength 10, nine characters keep it disabled and ten enable it. Spaces and dashes
     * count toward the length.
     */
    private final TextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            views.phoneInputLayout.setError(null);
            views.continueButton.setEnabled(s.length() >= minLength);
        }
    };

    /**
     * Stays 0 until onCreateView sets it from the metro config, which happens before phoneWatcher
     * is attached.
     */
    private int minLength;

    public EnterPhoneFragment() {
        super(RegistrationActivity.class);
    }

    public static EnterPhoneFragment newInstance() {
        EnterPhoneFragment enterPhoneFragment = new EnterPhoneFragment();
        return enterPhoneFragment;
    }

    private void submitPhone() {
        // Returns quietly when the view is not bound, for example after its layout is gone.
        if (views.phoneInputLayout == null) {
            return;
        }

        CharSequence phoneNumber = views.phoneInputLayout.getText();
        // An empty or non-matching number shows the error and stays on this step, with nothing
        // saved.
        if (StringUtils.isEmpty(phoneNumber) || !Patterns.PHONE.matcher(phoneNumber).matches()) {
            views.phoneInputLayout.setError(getString(R.string.registration_invalid_phone_number));
            return;
        }

        RegistrationActivity carpoolActivity = getCarpoolActivity();
        carpoolActivity.savePhoneNumber(phoneNumber.toString());

        // The number is saved first, so it is on the activity by the time the step completes.
        carpoolActivity.completeStep(1);
    }

    private void setupTermsLink() {
        Resources resources = getResources();
        String termsAndUseTitle = resources.getString(R.string.registration_terms_of_use_web_view_title);
        // The title is placed into the sentence as a format argument, so setClickableText can find
        // that same text and make it the link.
        String termsOfUser = resources.getString(R.string.registration_terms_of_use_continue, termsAndUseTitle);
        views.termsAndUse.setText(termsOfUser);

        StringUtils
                .setClickableText(views.termsAndUse, termsAndUseTitle, getResources().getColor(R.color.blue_light),
                        () -> openTermsOfUse(resources));
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is handled here; returning false for others leaves them to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitPhone();
            return true;
        }

        return false;
    }

    private void onContinueClicked(View view) {
        logScreenView("continue_clicked");
        submitPhone();
    }

    private void openTermsOfUse(Resources resources) {
        // Does nothing unless the host activity reports it is resumed, so a late tap opens no web
        // page.
        if (getCarpoolActivity().isActivityResumed()) {
            String title = resources.getString(R.string.registration_terms_of_use_link_text);
            String link = resources.getString(R.string.registration_terms_of_use_link);
            startActivity(
                    WebViewActivity.createIntent(getCarpoolActivity(), link, title)
            );
        }
    }

    @Override
    protected void inject(CarpoolComponent carpoolComponent) {
        super.inject(carpoolComponent);
        carpoolComponent.injectEnterPhone(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstaceState) {
        final View v = inflater.inflate(R.layout.fragment_enter_phone, container, false);
        views.bindToView(v);

        MetroConfigRegistry configRegistry = MetroConfigRegistry.getInstance();
        // The metro's phone digit count becomes minLength, the threshold used by phoneWatcher.
        minLength = configRegistry.findMetroById(registrationState.getUserInfo().getMetroId()).getPhoneNumberDigits();

        getCarpoolActivity().setTitle(R.string.registration_phone_number_activity_title);

        // add a text watcher to enable/disable the continue button when the number is long enough.
        views.phoneInputLayout.addTextWatcher(phoneWatcher);

        views.phoneInputLayout.setText(registrationState.getUserInfo().getPhoneNumber());

        views.phoneInputLayout
                .setOnEditorActionListener((v1, actionId, event) -> handleEditorAction(v1, actionId, event));

        views.phoneInputLayout.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clears the field's error with every edit, on top of the setError(null) in
                // phoneWatcher.
                views.phoneInputLayout.clearError();
            }
        });

        // Caps input at minLength plus 10 characters; with minLength 10 the field accepts at most
        // 20.
        InputFilter lengthFilter = new InputFilter.LengthFilter(10 + minLength);
        views.phoneInputLayout.setFilters(new InputFilter[]{lengthFilter});

        views.continueButton.setOnClickListener(view -> onContinueClicked(view));

        setupTermsLink();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the watcher and editor listener added in onCreateView; the separate
        // error-clearing watcher is not removed here.
        if (views.phoneInputLayout != null) {
            views.phoneInputLayout.removeTextWatcher(phoneWatcher);
            views.phoneInputLayout.setOnEditorActionListener(null);
        }

        // Not null-checked like the input field above, so continueButton must still be bound here.
        views.continueButton.setOnClickListener(null);
    }

    /**
     * All three ids must exist in fragment_enter_phone, and the input must be a LabeledEditText.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.input_layout)
        public LabeledEditText phoneInputLayout;

        @BindView(R.id.continue_button)
        public TextView continueButton;

        @BindView(R.id.terms_and_use)
        public TextView termsAndUse;
    }
}
