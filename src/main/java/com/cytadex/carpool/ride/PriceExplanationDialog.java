/*
 * Dialog fragment that shows the fixed price_explanation_layout with a single OK button; it takes
 * no arguments and keeps no state of its own.
 */
package com.cytadex.carpool.ride;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.carpool.R;

public class PriceExplanationDialog extends CarpoolDialogFragment<CarpoolActivity> {


    /** New intance */
    public static PriceExplanationDialog newInstance() {
        return new PriceExplanationDialog();
    }

    public PriceExplanationDialog() {
        super(CarpoolActivity.class);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The builder uses getActivity(), so this runs only while the fragment is attached. The OK
        // handler calls dismiss(), which removes the fragment together with its dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(R.layout.price_explanation_layout)
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                });
        return builder.create();
    }

}
