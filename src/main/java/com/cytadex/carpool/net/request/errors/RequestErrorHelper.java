/*
 * Turns a Volley error into user-facing text and shows it in a dialog, in a Snackbar or in
 * existing title and message views. Every presentation method goes through getErrorTitle and
 * getErrorMessage. These classify the error the same way: network failures first, then
 * UserRequestError with its own descriptions, and anything else falls back to generic string
 * resources.
 */
package com.cytadex.carpool.net.request.errors;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.R;
import com.cytadex.carpool.util.AlertDialogFragment;

/**
 * Util class to help present {@link VolleyError} to user.
 */
public class RequestErrorHelper {

    /**
     * Title and message come from the same classification, so a network error gets the network
     * title together with the network text; the dialog has only an OK button.
     */
    public static DialogFragment buildErrorDialog(Context context, VolleyError error) {
        final String title = getErrorTitle(context, error);
        final String message = getErrorMessage(context, error);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(context);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButtonResId(R.string.action_ok);
        return dialogBuilder.build();
    }

    /**
     * Uses only the message, with no title, for Snackbar.LENGTH_LONG; the caller still has to call
     * show() on the returned Snackbar.
     */
    public static Snackbar buildErrorSnackbar(View view, VolleyError error) {
        final String message = getErrorMessage(view.getContext(), error);
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }

    /**
     * @return the error message that should be presented to the user.
     */
    public static String getErrorMessage(Context context, VolleyError error) {
        // The network check runs first; UserRequestError extends VolleyError directly, so the two
        // cases never overlap.
        if (isNetworkError(error)) {
            return context.getString(R.string.network_error_text);
        } else if (isUserRequestError(error)) {
            final UserRequestError userError = (UserRequestError) error;
            return userError.getLongDescription();
        } else {
            return context.getString(R.string.generic_error_text);
        }
    }

    /**
     * @return the error title that should be presented to the user.
     */
    public static String getErrorTitle(Context context, VolleyError error) {
        if (isNetworkError(error)) {
            return context.getString(R.string.network_error_title);
        } else if (isUserRequestError(error)) {
            final UserRequestError userError = (UserRequestError) error;
            return userError.getShortDescription();
        } else {
            return context.getString(R.string.generic_error_title);
        }
    }

    public static boolean isNetworkError(VolleyError error) {
        return error instanceof NetworkError;
    }

    public static boolean isUserRequestError(VolleyError error) {
        return error instanceof UserRequestError;
    }


    /**
     * Show error data on bounded view.
     *
     * @param view  the view which holds error views.
     * @param error the occurred error.
     */
    public static void showErrorViews(View view, VolleyError error) {
        // Layouts without R.id.error_message or R.id.error_title are tolerated: findViewById then
        // returns null, the instanceof test fails and that text is skipped.
        final String message = getErrorMessage(view.getContext(), error);
        final String title = getErrorTitle(view.getContext(), error);
        final View messageView = view.findViewById(R.id.error_message);
        if (messageView instanceof TextView) {
            ((TextView) messageView).setText(message);
        }
        final View titleView = view.findViewById(R.id.error_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }
}
