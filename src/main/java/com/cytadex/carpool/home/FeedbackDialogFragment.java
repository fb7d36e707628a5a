/*
 * Builds an AlertDialog around the feedback layout. Pressing send reads the text field and passes
 * the text to sendFeedback, which builds an e-mail intent with the subject and address taken from
 * string resources. Both buttons close the dialog, because send uses a plain dialog button
 * listener.
 */
package com.cytadex.carpool.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.carpool.R;
import com.cytadex.commons.utils.FileUtils;

/**
 * Asks for the driver's feedback and hands it to the e-mail app, addressed to the support address
 * with the feedback subject.
 */
public class FeedbackDialogFragment extends CarpoolDialogFragment<CarpoolActivity> {

    public FeedbackDialogFragment() {
        super(CarpoolActivity.class);
    }

    public static FeedbackDialogFragment newInstance() {
        return new FeedbackDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the dialog, not a layout, holds the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.feedback_dialog_fragment, null);
        final EditText feedbackInput = view.findViewById(R.id.feedback_text);

        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.home_send_feedback)
                .setView(view)
                .setPositiveButton(R.string.action_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when the button is pressed, not when the dialog is
                        // built.
                        sendFeedback(feedbackInput.getText().toString());
                    }
                })
                .setNegativeButton(R.string.action_cancel, null)
                .create();
    }

    private void sendFeedback(String feedback) {
        // The body is the typed text as it stands, even when empty.
        Intent intent = FileUtils.createEmailIntent(getString(R.string.feedback_email_subject),
                feedback, new String[]{getString(R.string.feedback_email)});
        // Opens the e-mail app only if the device has one.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
