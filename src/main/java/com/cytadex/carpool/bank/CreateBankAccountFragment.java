/*
 * Shows a form for entering a bank account, loads the bank list into a spinner, and sends the
 * filled form as a create-or-update request. onViewCreated starts the bank load; onBanksLoaded
 * prepends a hint entry and installs the adapter, and choosing a bank sets length and character
 * filters on the branch and account fields. Each text change re-runs isFormValid to enable the
 * save button; clicking it builds a BankAccount and sends it while a wait dialog is shown. The
 * IBAN and CPF fields appear only when the user's metro configuration supports them, and that is
 * read once per onCreateView.
 */
package com.cytadex.carpool.bank;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.api.request2.CreateOrUpdateBankAccountRequest;
import com.cytadex.carpool.api.request2.CreateOrUpdateBankAccountResponse;
import com.cytadex.carpool.api.request2.GetAllBanksRequest;
import com.cytadex.carpool.api.request2.GetBanksResponse;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.net.request.errors.RequestErrorHelper;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.WaitDialogFragment;
import com.cytadex.carpool.view.LabeledEditText;
import com.cytadex.commons.utils.async.Cancellable;
import com.cytadex.commons.view.SimpleTextWatcher;

import java.util.List;

public class CreateBankAccountFragment extends CarpoolFragment<CarpoolActivity> {

    /**
     * Holds the bound views; they are bound in onCreateView and unbound in onDestroyView, so the
     * view fields are only usable between those calls.
     */
    private final Views views = new Views();

    /**
     * Handle for the pending bank list request; null when no load is in flight, so onDestroyView
     * cancels only a live request.
     */
    private Cancellable loadBanksTask = null;

    private BankSpinnerAdapter bankAdapter = null;

    /**
     * Whether the IBAN field is shown and required; set in onCreateView from the metro
     * configuration.
     */
    private boolean ibanEnabled;

    /**
     * Package-private so BankFragmentInjector can assign it; read by isIbanEnabled and
     * isCpfEnabled.
     */
    UserContext userContext;

    private boolean cpfEnabled;

    public CreateBankAccountFragment() {
        super(CarpoolActivity.class);
    }

    /**
     * Set by BankFragmentInjector.injectCarpoolRequestFactory; used both to load the banks and to
     * save the account.
     */
    CarpoolRequestFactory bankAccountController;

    /**
     * Cleared when the save request finishes.
     */
    private Cancellable saveTask;

    /**
     * Drops each character that is not a letter, digit or space from typed or pasted text; for
     * example, pasting "12-34 5" yields "1234 5".
     */
    private InputFilter alphanumericFilter = new InputFilter() {

        private boolean isAlphanumericOrSpace(char input) {
            return Character.isLetterOrDigit(input) || Character.isSpaceChar(input);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder filteredText = new StringBuilder(end - start);

            boolean keepOriginal = true;
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if (isAlphanumericOrSpace(currentChar)) {
                    filteredText.append(currentChar);
                } else {
                    keepOriginal = false;
                }
            }

            // Returning null tells the framework to accept the input unchanged, so text with
            // nothing removed is not rebuilt.
            if (keepOriginal) {
                return null;
            }

            // Styled input is returned as a SpannableString with spans copied from the source, so
            // formatting on the kept text is not lost.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(filteredText);
                TextUtils.copySpansFrom((Spanned) source, start, filteredText.length(), null, sp, 0);
                return sp;
            }

            return filteredText;
        }
    };

    /**
     * Uses dismissAllowingStateLoss because the save callback can arrive after the fragment state
     * has been saved, when a plain dismiss would throw.
     */
    private void dismissWaitDialog() {
        WaitDialogFragment waitDialog = (WaitDialogFragment) getFragmentManager().findFragmentByTag("wait_dialog");
        if (waitDialog != null) {
            waitDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Reads the form into a BankAccount; IBAN and CPF are sent as empty strings when their fields
     * are disabled. The spinner position must point at a real bank, which the save button ensures
     * by requiring a position above zero.
     */
    private BankAccount buildBankAccount() {
        Bank bank = (Bank) views.bankSpinner.getItemAtPosition(views.bankSpinner.getSelectedItemPosition());
        String branchNumber = views.branchNumber.getText().toString();
        String accountNumber = views.accountNumber.getText().toString();
        String fullName = views.fullName.getText().toString();
        String iban = ibanEnabled ? views.iban.getText().toString() : "";
        String cpf = cpfEnabled ? views.cpf.getText().toString() : "";

        return new BankAccount(bank.getBankCode(), branchNumber, accountNumber, fullName, "cytadex", "cytadex", iban, cpf);
    }

    public static CreateBankAccountFragment newInstance() {
        return new CreateBankAccountFragment();
    }

    /**
     * Looks up the signed-in user's metro in MetroConfigRegistry and reports whether it supports
     * CPF; isIbanEnabled does the same for IBAN.
     */
    private boolean isCpfEnabled() {
        ServerId countryId = userContext.getUserInfo().getMetroId();
        return MetroConfigRegistry.getInstance().findMetroById(countryId).isCpfSupported();
    }

    private boolean isIbanEnabled() {
        ServerId countryId = userContext.getUserInfo().getMetroId();
        return MetroConfigRegistry.getInstance().findMetroById(countryId).isIbanSupported();
    }

    /**
     * Position 0 is the hint entry added in onBanksLoaded, so a selection above zero means a real
     * bank was chosen. IBAN and CPF only count when enabled; for example, with CPF enabled and its
     * field empty the result is false. getView is checked first, so a call after the views are
     * unbound yields false instead of touching null fields.
     */
    private boolean isFormValid() {
        return
            getView() != null &&
            views.bankSpinner.getSelectedItemPosition() > 0 &&
            views.branchNumber.getLength() > 0 &&
            (!ibanEnabled || views.iban.getLength() > 0) &&
            (!cpfEnabled || views.cpf.getLength() > 0) &&
            views.accountNumber.getLength() > 0 &&
            views.fullName.getLength() > 0;
    }

    /**
     * Returns early when the view is gone, since the views were unbound in onDestroyView. Errors
     * the user can act on open a dialog; others show a snackbar.
     */
    private void onLoadBanksError(VolleyError error) {
        if (getView() == null) {
            return;
        }

        views.loading.setVisibility(View.GONE);

        if (RequestErrorHelper.isUserRequestError(error)) {
            RequestErrorHelper.buildErrorDialog(getContext(), error).show(getFragmentManager(), "user_error_alert_dialog");
        } else {
            RequestErrorHelper.buildErrorSnackbar(getView(), error).show();
        }
    }

    /**
     * Inserts a hint entry at index 0 of the response's list, so that list must accept add, and
     * every real bank shifts up one position. The item listener then applies the per-bank filters
     * on each selection.
     */
    private void onBanksLoaded(List<Bank> banks) {
        views.loading.setVisibility(View.GONE);

        Bank emptyBank = Bank.ofName(getString(R.string.bank_account_bank_chooser_hint));
        banks.add(0, emptyBank);
        bankAdapter = new BankSpinnerAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, banks);

        views.bankSpinner.setAdapter(bankAdapter);
        views.bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Bank selectedBank = (Bank) parent.getItemAtPosition(position);
                onBankSelected(selectedBank);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Replaces the branch and account filters rather than adding to them, so switching banks
     * resets the maximum lengths; for example, a bank whose maximum branch length is 4 stops
     * branch input at four characters. The alphanumeric filter is set again because setFilters
     * drops the previous array.
     */
    private void onBankSelected(Bank bank) {
        views.branchNumber.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(bank.getMaxBranchNumberLength()),
            alphanumericFilter});

        views.accountNumber.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(bank.getMaxAccountNumberLength()),
            alphanumericFilter});

        updateSaveButton();
    }

    /**
     * Shows the wait dialog before sending; onFinish dismisses it, while onError and onResponse
     * record the outcome and then either report the error or notify listeners.
     */
    private void submitBankAccount() {
        showWaitDialog();
        bankAccountController.requestCreateOrUpdateBankAccount(buildBankAccount(), new RequestListenerAdapter<CreateOrUpdateBankAccountRequest, CreateOrUpdateBankAccountResponse>() {
            @Override
            public void onError(CreateOrUpdateBankAccountRequest request, VolleyError error) {
                trackSaveResult(false);
                showSaveError(error);
            }

            @Override
            public void onFinish(CreateOrUpdateBankAccountRequest request) {
                dismissWaitDialog();
                saveTask = null;
            }

            @Override
            public void onResponse(CreateOrUpdateBankAccountRequest request, CreateOrUpdateBankAccountResponse response) {
                trackSaveResult(true);
                notifyBankAccountSaved();
            }
        });
    }

    /**
     * Calls invalidateBankAccount on the factory first, then notifies the target fragment, the
     * parent fragment and the activity, each only if it implements BankAccountListener; a host
     * that fills more than one of these roles is notified once per role.
     */
    private void notifyBankAccountSaved() {

        bankAccountController.invalidateBankAccount();

        Fragment parent = getTargetFragment();

        if (parent instanceof BankAccountListener) {
            ((BankAccountListener) parent).onBankAccountSaved();
        }

        parent = getParentFragment();

        if (parent instanceof BankAccountListener) {
            ((BankAccountListener) parent).onBankAccountSaved();
        }

        FragmentActivity parentActivity = getActivity();

        if (parentActivity instanceof BankAccountListener) {
            ((BankAccountListener) parentActivity).onBankAccountSaved();
        }

    }

    /**
     * Applies the same view guard and dialog-or-snackbar choice as onLoadBanksError, here to a
     * failed save.
     */
    private void showSaveError(VolleyError error) {

        if (getView() == null) {
            return;
        }

        if (RequestErrorHelper.isUserRequestError(error)) {
            RequestErrorHelper.buildErrorDialog(getContext(), error).show(getFragmentManager(), "user_error_alert_dialog");
        } else {
            RequestErrorHelper.buildErrorSnackbar(getView(), error).show();
        }
    }

    private void onFormChanged() {
        updateSaveButton();
    }

    /**
     * Runs on every text change and bank selection, so the button state follows the current form.
     */
    private void updateSaveButton() {
        views.saveButton.setEnabled(isFormValid());
    }

    /**
     * Checks the tag first so repeated save clicks do not stack wait dialogs.
     */
    private void showWaitDialog() {
        FragmentManager fm = getFragmentManager();
        if (fm.findFragmentByTag("wait_dialog") == null) {
            WaitDialogFragment.create().show(fm, "wait_dialog");
        }
    }

    /**
     * Logs one SAVE_SUCCESS event per save attempt, with the outcome in the SUCCESS attribute.
     */
    private void trackSaveResult(boolean isSuccess) {
        AnalyticsEvent.AnalyticsEventBuilder event = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.SAVE_SUCCESS);
        event.putBoolean(AnalyticsAttributeKey.SUCCESS, isSuccess);
        logEvent(event.build());
    }

    /**
     * Passes this fragment to the component after the base class injection.
     */
    @Override
    protected void inject(CarpoolComponent component) {
        super.inject(component);
        component.injectCreateBankAccount(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.fragment_create_bank_account, container, false);
        views.bindToView(result);

        // Read after binding and before any watcher is attached, so the visibility and validation
        // decisions below use the same values.
        ibanEnabled = isIbanEnabled();
        cpfEnabled = isCpfEnabled();

        TextWatcher onChangeTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onFormChanged();
            }
        };

        views.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logScreenView("save_clicked");

                submitBankAccount();
            }
        });

        // Starts disabled because the bank list has not loaded yet and every field is empty.
        views.saveButton.setEnabled(false);

        // The CPF field gets its own watcher below, which also calls onFormChanged.
        views.branchNumber.addTextWatcher(onChangeTextWatcher);
        views.accountNumber.addTextWatcher(onChangeTextWatcher);
        views.fullName.addTextWatcher(onChangeTextWatcher);

        if (ibanEnabled) {
            views.iban.setVisibility(View.VISIBLE);
            views.iban.addTextWatcher(onChangeTextWatcher);
            views.iban.setFilters(new InputFilter[]{alphanumericFilter});
        }

        if (cpfEnabled) {
            views.cpf.setVisibility(View.VISIBLE);
            // Formats the CPF as 000.000.000-00 while the user types
            views.cpf.addTextWatcher(new TextWatcher() {

                // Length of the CPF text before the current edit; separators are only added when
                // the text grew, so deleting never re-adds them.
                int previousLength = 0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    previousLength = views.cpf.getText().toString().length();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    onFormChanged();

                    String cpf = views.cpf.getText().toString();

                    // Trace: typing the third digit gives "123", longer than before, so "." is
                    // appended; the seventh character gives "123.456."; the eleventh gives
                    // "123.456.789-", leaving room for two digits within the 14-character limit.
                    // Appending re-enters this watcher, but the new lengths 4, 8 and 12 match no
                    // case.
                    if ((s.length() == 3 || s.length() == 7) && previousLength < cpf.length()) {
                        views.cpf.getText().append('.');
                    } else if (s.length() == 11 && previousLength < cpf.length()) {
                        s.append('-');
                    }
                }
            });

            // Fourteen is the length of the fully formatted value: eleven digits, two dots and a
            // dash.
            views.cpf.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
        }

        return result;
    }

    /**
     * Cancels an unfinished bank load so its callbacks do not run against views that unbind is
     * about to clear.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (loadBanksTask != null) {
            loadBanksTask.cancel(true);
            loadBanksTask = null;
        }

        views.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onFinish clears the handle, so onDestroyView cancels only a request that has not finished
        // yet.
        loadBanksTask = bankAccountController.requestSettings(new RequestListener<GetAllBanksRequest, GetBanksResponse>() {
            @Override
            public void onError(GetAllBanksRequest request, VolleyError error) {
                onLoadBanksError(error);
            }

            @Override
            public void onFinish(GetAllBanksRequest request) {
                loadBanksTask = null;
            }

            @Override
            public void onResponse(GetAllBanksRequest request, GetBanksResponse result) {
                onBanksLoaded(result.getBanks());
            }
        });
    }

    /**
     * Spinner adapter over the bank list, where index 0 is the hint entry; the hint is drawn
     * differently in the closed spinner and in the drop-down.
     */
    private class BankSpinnerAdapter extends ArrayAdapter<Bank> {

        private List<Bank> banks;

        public BankSpinnerAdapter(Context context, int resource, List<Bank> objects) {
            super(context, resource, objects);
            this.banks = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The hint row in the drop-down is an empty layout inflated each time, so it never
            // shows as a choice with text.
            if (position == 0) {
                return LayoutInflater.from(getContext()).inflate(R.layout.empty_row, parent, false);
            } else {
                TextView result;

                // A recycled LinearLayout, such as the empty hint row, is not reused here because
                // it cannot be cast to TextView; a fresh drop-down row is inflated instead.
                if (convertView == null || convertView instanceof LinearLayout) {
                    result = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.support_simple_spinner_dropdown_item, parent, false);
                } else {
                    result = (TextView) convertView;
                }

                result.setText(banks.get(position).getBankName());

                return result;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView result;
            if (convertView == null) {
                result = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.support_simple_spinner_dropdown_item, parent, false);
            } else {
                result = (TextView) convertView;
            }

            // The closed spinner shows the hint at position 0 and otherwise the bank at the
            // current selection index.
            int selectedIndex = views.bankSpinner.getSelectedItemPosition();

            if (position == 0) {
                result.setText(R.string.bank_account_bank_chooser_hint);
            } else {
                Bank selectedItem = getItem(selectedIndex);
                result.setText(selectedItem.getBankName());
            }

            return result;
        }
    }

    /**
     * Implemented by a target fragment, parent fragment or activity that wants to know when a save
     * succeeded.
     */
    public interface BankAccountListener {

        void onBankAccountSaved();
    }

    /**
     * Field holder filled by CreateBankAccountFragment$Views_ViewBinding; bindToView and unbind
     * come from ButterKnifeBinder.
     */
    public static class Views extends ButterKnifeBinder {

        @BindView(R.id.loading)
        public View loading;

        @BindView(R.id.bank_spinner)
        public Spinner bankSpinner;

        @BindView(R.id.branch_number)
        public LabeledEditText branchNumber;

        /**
         * Hidden unless the metro supports IBAN, in which case onCreateView makes it visible.
         */
        @BindView(R.id.iban)
        public LabeledEditText iban;

        @BindView(R.id.cpf)
        public LabeledEditText cpf;

        @BindView(R.id.account_number)
        public LabeledEditText accountNumber;

        @BindView(R.id.full_name)
        public LabeledEditText fullName;

        @BindView(R.id.save_button)
        public Button saveButton;
    }

}
