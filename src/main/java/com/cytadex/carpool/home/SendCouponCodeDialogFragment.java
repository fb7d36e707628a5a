/*
 * Builds an AlertDialog with a code field. The send button is wired after the dialog shows, so the
 * dialog stays open while a request runs. sendCode trims the code, marks an empty one on the
 * field, disables send and calls couponManager.requestCoupon. The listener then either opens
 * ConfirmedReferralCodeDialogFragment and dismisses this dialog, or enables send again and puts
 * the server error on the field. couponManager is set in inject before the dialog is used.
 */
package com.cytadex.carpool.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.coupons.AssignCouponRequest;
import com.cytadex.carpool.coupons.AssignCouponResponse;
import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.carpool.net.request.errors.RequestErrorHelper;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.commons.utils.StringUtils;

/**
 * Asks for a coupon code and sends it through DriverCodeManager. An accepted code closes this
 * dialog and opens the confirmation; a refused one keeps it open with the error on the field.
 */
public class SendCouponCodeDialogFragment extends CarpoolDialogFragment<CarpoolActivity> {

    /**
     * Package-private so that SendCouponCodeDialogFragmentInjector can set it during inject.
     */
    DriverCodeManager couponManager;

    public SendCouponCodeDialogFragment() {
        super(CarpoolActivity.class);
    }

    public static SendCouponCodeDialogFragment newInstance() {
        return new SendCouponCodeDialogFragment();
    }

    @Override
    protected void inject(CarpoolComponent component) {
        super.inject(component);
        // The parent's injection runs first, then this fragment's own field is set.
        component.injectSendCouponCode(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.send_coupon_code_dialog_fragment, null);
        final EditText codeInput = view.findViewById(R.id.coupon_code_input);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.home_coupon_code)
                .setView(view)
                .setPositiveButton(R.string.action_send, null)
                .setNegativeButton(R.string.action_cancel, null)
                .create();
        // The send button gets its listener once shown, so a tap does not close the dialog
        // before the server answers.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton only returns the button once the dialog is shown, so the lookup
                // happens inside onShow.
                final Button sendButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendCode(codeInput, sendButton);
                    }
                });
            }
        });
        return dialog;
    }

    private void sendCode(final EditText codeInput, final Button sendButton) {
        // Trimmed, so a code of only spaces counts as empty; " AB12 " is sent as "AB12".
        String code = codeInput.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            codeInput.setError(getString(R.string.required_field));
            return;
        }

        // Disabled so that repeated taps cannot send the code again while one request is pending.
        sendButton.setEnabled(false);
        couponManager.requestCoupon(code, new RequestListenerAdapter<AssignCouponRequest, AssignCouponResponse>() {
            @Override
            public void onResponse(AssignCouponRequest request, AssignCouponResponse response) {
                // A referral bonus is on file by now, and the confirmation shows its amount.
                ConfirmedReferralCodeDialogFragment.newInstance().show(getParentFragmentManager(), "referral_code_confirmation_tag");
                // Allows state loss because the answer can arrive after the activity has saved its
                // state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(AssignCouponRequest request, VolleyError error) {
                // Enabled again so the user can correct the code and resend it.
                sendButton.setEnabled(true);
                codeInput.setError(RequestErrorHelper.getErrorMessage(codeInput.getContext(), error));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request still waiting in the queue is dropped with the dialog.
        couponManager.cancelPendingRequest();
    }
}
