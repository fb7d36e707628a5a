/*
 * Shows a message dialog whose title, message, up to three button labels, cancelable flag and a
 * caller-chosen tag travel in the fragment's arguments Bundle. Builder fills that Bundle, onCreate
 * copies it into fields, and onCreateDialog builds a platform AlertDialog from those fields.
 * Button clicks, cancellation and dismissal are reported through the three listener interfaces.
 * Each event looks for a listener on the target fragment, then the parent fragment, then the
 * hosting activity. Because the state lives in the arguments, a recreated fragment rebuilds the
 * same dialog without extra saving.
 */
package com.cytadex.carpool.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.StringUtils;

/**
 * A dialog fragment to display a message to the user.
 */
public class AlertDialogFragment extends CarpoolDialogFragment<CarpoolActivity> {

    /**
     * Caller-chosen identifier read from the "tag" argument, so one listener can tell several
     * dialogs apart; it is separate from any tag used when the fragment is shown.
     */
    private String tag;
    private CharSequence positiveButton = null;
    private CharSequence negativeButton = null;
    private CharSequence neutralButton = null;
    private CharSequence title;
    private CharSequence message;
    /**
     * Set from the "cancelable" argument, which defaults to true when the key is absent, and
     * passed to the AlertDialog builder; false stops the user from cancelling with the back
     * button.
     */
    private boolean cancelable;

    public static interface DismissListener {
        void onDismissed(AlertDialogFragment fragment);
    }

    public static interface CancelListener {
        void onCancelled(AlertDialogFragment fragment);
    }

    public static interface ButtonClickListener {
        void onButtonClick(AlertDialogFragment fragment, int which);
    }

    public AlertDialogFragment() {
        super(CarpoolActivity.class);
    }

    public String getDialogTag() {
        return tag;
    }

    /**
     * Delivers which, the button constant the dialog reports, to the first of target fragment,
     * parent fragment or activity that implements ButtonClickListener. Later candidates are not
     * notified, and nothing happens if none implements it.
     */
    protected void notifyButtonClick(int which) {
        Fragment targetFragment = getTargetFragment();
        Fragment parentFragment = getParentFragment();
        FragmentActivity activity = getActivity();

        if (targetFragment instanceof ButtonClickListener) {
            ((ButtonClickListener) targetFragment).onButtonClick(this, which);
        } else if (parentFragment instanceof ButtonClickListener) {
            ((ButtonClickListener) parentFragment).onButtonClick(this, which);
        } else if (activity instanceof ButtonClickListener) {
            ((ButtonClickListener) activity).onButtonClick(this, which);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Fragment targetFragment = getTargetFragment();
        Fragment parentFragment = getParentFragment();
        FragmentActivity activity = getActivity();
        // Uses the same target, parent, activity order as notifyButtonClick, and notifies the
        // listener before the superclass handling runs.
        if (targetFragment instanceof CancelListener) {
            ((CancelListener) targetFragment).onCancelled(this);
        } else if (parentFragment instanceof CancelListener) {
            ((CancelListener) parentFragment).onCancelled(this);
        } else if (activity instanceof CancelListener) {
            ((CancelListener) activity).onCancelled(this);
        }
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before this runs, as Builder.build does. A missing key leaves its
        // field null, and a null button label means that button is not added.
        Bundle arguments = getArguments();
        tag = arguments.getString("tag");
        title = arguments.getCharSequence("title");
        message = arguments.getCharSequence("message");
        positiveButton = arguments.getCharSequence("positiveButton");
        negativeButton = arguments.getCharSequence("negativeButton");
        neutralButton = arguments.getCharSequence("neutralButton");
        cancelable = arguments.getBoolean("cancelable", true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Fragment targetFragment = getTargetFragment();
        Fragment parentFragment = getParentFragment();
        FragmentActivity activity = getActivity();
        // Dismissal uses the same lookup order. A cancelled dialog is also dismissed, so one
        // listener can receive onCancelled followed by onDismissed.
        if (targetFragment instanceof DismissListener) {
            ((DismissListener) targetFragment).onDismissed(this);
        } else if (parentFragment instanceof DismissListener) {
            ((DismissListener) parentFragment).onDismissed(this);
        } else if (activity instanceof DismissListener) {
            ((DismissListener) activity).onDismissed(this);
        }
        super.onDismiss(dialog);
    }

    /**
     * Declared final, so subclasses change the dialog through its arguments and cannot override
     * how it is built.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // One listener serves all three buttons; the which value tells them apart.
        final DialogInterface.OnClickListener buttonClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyButtonClick(which);
            }
        };

        // The default of -1 means no theme argument was stored; in that case the builder uses the
        // activity's default dialog theme.
        int theme = getArguments().getInt("theme", -1);
        AlertDialog.Builder builder;
        if (theme == -1) {
            builder = new AlertDialog.Builder(getActivity());
        } else {
            builder = new AlertDialog.Builder(getActivity(), theme);
        }

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);

        // A label that is null or of zero length leaves its button out, so a dialog given no
        // labels has no buttons.
        if (!StringUtils.isEmpty(positiveButton)) {
            builder.setPositiveButton(positiveButton, buttonClickListener);
        }

        if (!StringUtils.isEmpty(negativeButton)) {
            builder.setNegativeButton(negativeButton, buttonClickListener);
        }

        if (!StringUtils.isEmpty(neutralButton)) {
            builder.setNeutralButton(neutralButton, buttonClickListener);
        }

        return builder.create();
    }

    /**
     * Collects arguments in a fresh Bundle under the same keys that onCreate reads. Every setter
     * returns this for chaining, and build attaches the Bundle to a new fragment.
     */
    public static class Builder {
        private final Resources resources;
        private final Bundle arguments;

        /**
         * Only the context's Resources are kept; they turn resource IDs into text.
         */
        public Builder(Context context) {
            this(Preconditions.checkNotNull(context, "context").getResources());
        }

        public Builder(Resources resources) {
            Preconditions.checkNotNull(resources, "resources");
            this.resources = resources;
            arguments = new Bundle();
        }

        public AlertDialogFragment build() {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        public Builder removeArg(String key) {
            arguments.remove(key);
            return this;
        }

        public Builder putCharSequenceArg(String key, CharSequence value) {
            arguments.putCharSequence(key, value);
            return this;
        }

        public Builder putStringArg(String key, String value) {
            arguments.putString(key, value);
            return this;
        }

        /**
         * A resource ID of 0 counts as no message; for example, setMessageResId(0) leaves onCreate
         * reading a null message, and the dialog shows none.
         */
        public Builder setMessageResId(int resId) {
            return setMessage(resId == 0 ? null : resources.getText(resId));
        }

        public Builder setMessage(CharSequence message) {
            if (message == null) {
                removeArg("message");
            }
            return putCharSequenceArg("message", message);
        }

        public Builder setNegativeButtonResId(int resId) {
            return setNegativeButton(resId == 0 ? null : resources.getText(resId));
        }

        /**
         * A null title removes the key, so onCreate reads null and the negative button is omitted.
         */
        public Builder setNegativeButton(CharSequence title) {
            if (title != null) {
                putCharSequenceArg("negativeButton", title);
            } else {
                removeArg("negativeButton");
            }
            return this;
        }

        public Builder setPositiveButtonResId(int resId) {
            return setPositiveButton(resId == 0 ? null : resources.getText(resId));
        }

        public Builder setPositiveButton(CharSequence title) {
            if (title != null) {
                putCharSequenceArg("positiveButton", title);
            } else {
                removeArg("positiveButton");
            }
            return this;
        }

        /**
         * Stores the value that getDialogTag later returns.
         */
        public Builder setTag(String tag) {
            if (tag == null) {
                removeArg("tag");
            }
            return putStringArg("tag", tag);
        }

        public Builder setTitleResId(int resId) {
            return setTitle(resId == 0 ? null : resources.getText(resId));
        }

        public Builder setTitle(CharSequence title) {
            if (title == null) {
                removeArg("title");
            }
            return putCharSequenceArg("title", title);
        }
    }
}
