/*
 * Builds a plain dialog from the dialog_fragment_wait layout to cover the screen while work runs,
 * with its message taken from arguments set by the factory methods. Neither the back button nor a
 * touch outside closes it, so the code that shows it must also dismiss it.
 */
package com.cytadex.carpool.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cytadex.carpool.R;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.UiUtils;

/**
 * A dialog fragment to block the user from interacting with the UI while some background work is done.
 */
public class WaitDialogFragment extends DialogFragment {

    public static WaitDialogFragment create() {
        return createWithMessage(R.string.processing, null);
    }

    /**
     * Stores both a resource ID and literal text; onCreateDialog uses the ID whenever it is
     * non-zero and ignores the text in that case.
     */
    private static WaitDialogFragment createWithMessage(int messageResId, CharSequence message) {
        Bundle args = new Bundle();
        args.putInt("messageResId", messageResId);
        args.putCharSequence("message", message);

        WaitDialogFragment fragment = new WaitDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_fragment_wait);
        Bundle args = getArguments();
        int messageResId = args.getInt("messageResId");
        CharSequence message = args.getCharSequence("message");
        TextView messageView = UiUtils.findViewById(dialog, R.id.message);
        // If the ID is 0 and the text is null or empty, the message view keeps the visibility its
        // layout defines.
        if (messageResId != 0) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(messageResId);
        } else if (!StringUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        return dialog;
    }
}
