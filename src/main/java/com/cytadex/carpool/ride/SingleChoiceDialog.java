/*
 * Dialog fragment that shows a titled list of string-array options with radio selection, plus
 * Cancel and OK buttons. newInstance puts the title resource id, the options resource id and the
 * preselect flag into the arguments bundle. The current choice lives in selectedIndex, with -1
 * meaning none, and survives recreation through saved state. Results go to the host activity only
 * when it implements SingleChoiceListener.
 */
package com.cytadex.carpool.ride;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.carpool.R;

/**
 * <h1>A dialog that lets the user pick a single option from a list.</h1>
 */
public class SingleChoiceDialog extends CarpoolDialogFragment<CarpoolActivity> {
    public interface SingleChoiceListener {
        void onOptionSelected(SingleChoiceDialog dialog, int selectedOption);

        void onDialogCancelled(SingleChoiceDialog dialog);
    }

    private int selectedIndex;

    /**
     * getDialog() returns the AlertDialog built in onCreateDialog, whose buttons exist only once
     * it is shown, so this is called from onStart and click handlers, not earlier.
     */
    private void updatePositiveButton(boolean enabled) {
        AlertDialog dialog = (AlertDialog) getDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(enabled);
    }

    public static SingleChoiceDialog newInstance(int titleStringRes, int optionsArrayRes, boolean preselect) {
        SingleChoiceDialog dialog = new SingleChoiceDialog();
        Bundle args = new Bundle();
        args.putInt("titleExtra", titleStringRes);
        args.putInt("optionsExtra", optionsArrayRes);
        // true starts with the first option selected, false with none.
        args.putBoolean("defaultSelection", preselect);
        dialog.setArguments(args);
        return dialog;
    }

    public SingleChoiceDialog() {
        super(CarpoolActivity.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedIndex", selectedIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart() shows the dialog, so the positive button exists here; OK stays disabled
        // while nothing is selected.
        updatePositiveButton(selectedIndex != -1);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final int title = getArguments().getInt("titleExtra");
        final int options = getArguments().getInt("optionsExtra");
        final boolean defaultSelection = getArguments().getBoolean("defaultSelection", false);

        if (savedInstanceState != null) {
            // Saved state takes precedence over the preselect argument, so a choice made before
            // recreation is kept.
            selectedIndex = savedInstanceState.getInt("selectedIndex");
        } else {
            selectedIndex = defaultSelection ? 0 : -1;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any tap on an option enables OK; the index is reported only when OK is
                        // pressed.
                        selectedIndex = which;
                        updatePositiveButton(true);
                    }
                }).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final FragmentActivity activity = getActivity();
                        // A host that does not implement SingleChoiceListener still sees the
                        // dialog dismissed but is told nothing.
                        if (activity instanceof SingleChoiceListener) {
                            ((SingleChoiceListener) activity).onDialogCancelled(SingleChoiceDialog.this);
                        }
                        dismiss();
                    }
                }).setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final FragmentActivity activity = getActivity();
                        // OK is enabled only after a tap or with a preselection, so the index
                        // reported is an actual option rather than -1.
                        if (activity instanceof SingleChoiceListener) {
                            ((SingleChoiceListener) activity).onOptionSelected(SingleChoiceDialog.this, selectedIndex);
                        }
                        dismiss();
                    }
                });
        return builder.create();
    }
}
