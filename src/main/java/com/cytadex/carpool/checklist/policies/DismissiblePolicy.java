/*
 * Hides the wrapped bar for good once the user swipes it away, storing that fact in a boolean
 * preference keyed by the policy's type name.
 */
package com.cytadex.carpool.checklist.policies;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.messagebar.MessageBar;
import com.cytadex.commons.utils.prefs.PreferenceValue;

public class DismissiblePolicy extends ConditionalPolicy {

    private final PreferenceValue<Boolean> dismissedState;

    public DismissiblePolicy(CarpoolActivity activity, MessageBar bar) {
        super(activity, bar);
        // The key comes from getTypeName, which already includes the condition prefix; the default
        // false means the bar has not been dismissed yet.
        this.dismissedState = new PreferenceValue.BooleanPreference(getTypeName(), false);
    }

    @Override
    protected void onSnackbarDismissed(Snackbar snackbar, int event) {

       // Only swipe dismissals are stored, so a bar closed any other way stays eligible to show
       // again.
       if (event == Snackbar.Callback.DISMISS_EVENT_SWIPE) {
           dismissedState.save(getPreferences(), true);
       }
    }

    @Override
    public boolean isConditionMet() { return !dismissedState.load(getPreferences()); }

    @Override
    public String getConditionName() {
        return "dismiss_alert_condition_policy";
    }

}
