/*
 * Shows either a note about the saved bank account with a tappable call to action, or
 * CreateBankAccountFragment for entering one, chosen in onCreate from the session's bank account
 * info. Tapping the call to action switches to the form in place, and the fragment's saved
 * callback finishes the activity. View references live in a static Views holder that onCreate
 * rebinds to the current activity.
 */
package com.cytadex.carpool.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.util.ButterKnifeBinder;

@SuppressWarnings("WeakerAccess")
public class CreateBankAccountActivity extends CarpoolActivity implements CreateBankAccountFragment.BankAccountListener {

    /**
     * Static, so one holder is shared by every instance; bindToActivity in onCreate must run
     * before either show method uses it.
     */
    private static Views views = new Views();

    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, CreateBankAccountActivity.class);
    }

    private void showBankAccountForm() {
        views.bankDetailsExistContainer.setVisibility(View.GONE);
        views.bankDetailsForm.setVisibility(View.VISIBLE);

        // The tag lookup keeps a second form fragment from being added, for example when the
        // fragment manager has restored one after recreation.
        if (getSupportFragmentManager().findFragmentByTag("add_bank_account_form") == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.bank_details_form, CreateBankAccountFragment.newInstance(), "add_bank_account_form");
            transaction.commit();
        }
    }

    private void showSavedBankAccount() {
        views.bankDetailsExistContainer.setVisibility(View.VISIBLE);
        views.bankDetailsForm.setVisibility(View.GONE);

        final String addBankAccountText = getString(R.string.saved_bank_account_description);
        // The call to action is upper-cased and appended after a space, and the span runs from the
        // end of the description to the end of the text, so it covers the space too. With a
        // 20-character description and a 5-character call to action, the clickable range is 20 to
        // 26.
        final String ctaText = addBankAccountText + " " + getString(R.string.saved_bank_account_description_cta).toUpperCase();
        SpannableString spannableString = new SpannableString(ctaText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showBankAccountForm();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        }, addBankAccountText.length(), ctaText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        views.addBankAccount.setText(spannableString);
        // LinkMovementMethod lets the span receive taps, and the transparent highlight hides the
        // pressed background.
        views.addBankAccount.setMovementMethod(LinkMovementMethod.getInstance());
        views.addBankAccount.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onBankAccountSaved() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_bank_account);

        views.bindToActivity(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_dark_24dp);

        // Show the saved account if one exists, otherwise the form to add one
        if (getActivityComponent().getSession().getBankAccountInfo().hasBankAccount()) {
            showSavedBankAccount();
        } else {
            showBankAccountForm();
        }
    }

    public static class Views extends ButterKnifeBinder {

        @BindView(R.id.bank_details_exist_container)
        public View bankDetailsExistContainer;

        @BindView(R.id.bank_details_form)
        public View bankDetailsForm;

        @BindView(R.id.add_bank_account)
        public TextView addBankAccount;
    }
}
