/*
 * Shows a dialog that confirms a referral code. onCreateDialog inflates the layout, binds the
 * Views holder to it and fills the description from the coupon manager's referral price. It then
 * wraps the view in an AlertDialog whose OK button dismisses it. The coupon manager is
 * dereferenced during onCreateDialog, so inject must have filled it before the dialog is built.
 */
package com.cytadex.carpool.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.util.ButterKnifeBinder;

public class ConfirmedReferralCodeDialogFragment extends CarpoolDialogFragment<CarpoolActivity> {

    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.result_description)
        TextView description;
    }

    /**
     * Not assigned in this class; the component fills it in inject. updateDescription uses it
     * without a null check.
     */
    DriverCodeManager couponManager;

    private final Views views = new Views();

    public ConfirmedReferralCodeDialogFragment() {
        super(CarpoolActivity.class);
    }

    public static ConfirmedReferralCodeDialogFragment newInstance() {
        return new ConfirmedReferralCodeDialogFragment();
    }

    private void updateDescription() {
        // When there is no referral price, the description keeps the text the layout gives it.
        final PriceInfo referralPriceInfo = couponManager.getReferralPriceInfo();
        if (referralPriceInfo != null) {
            // The formatted amount is substituted into the confirmed-subtitle format string.
            views.description.setText(getString(R.string.carpool_promo_code_confirmed_subtitle, referralPriceInfo.formatAmount()));
        }
    }

    @Override
    protected void inject(CarpoolComponent component) {
        super.inject(component);
        component.injectConfirmedReferralCodeDialog(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the view is handed to the AlertDialog through
        // setView, not attached to a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.confirmed_referral_code_dialog_fragment, null);
        // Binding must come before updateDescription, which writes to views.description.
        views.bindToView(view);
        updateDescription();

        return new AlertDialog.Builder(getContext())
                .setView(view)
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                }).create();
    }
}
