/*
 * Lets the wrapped bar show at most maxOccurrences times, counting each show in an integer
 * preference keyed by the policy's type name.
 */
package com.cytadex.carpool.checklist.policies;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.messagebar.MessageBar;
import com.cytadex.commons.utils.prefs.PreferenceValue;

public class LimitedOccurrencesPolicy extends ConditionalPolicy {

    private final int maxOccurrences;

    private final PreferenceValue<Integer> occurrenceCount;

    public LimitedOccurrencesPolicy(CarpoolActivity activity, MessageBar bar, int maxOccurrences) {
        super(activity, bar);
        this.maxOccurrences = maxOccurrences;

        this.occurrenceCount = new PreferenceValue.IntPreference(getTypeName(), 0);
    }

    @Override
    protected void onSnackbarShown(Snackbar snackbar) {
        super.onSnackbarShown(snackbar);

        // The stored count stops at maxOccurrences. Example: with a maximum of 3, the first three
        // shows store 1, 2 and 3; after that isConditionMet is false and the count stays at 3.
        int count = occurrenceCount.load(getPreferences());
        if (count < maxOccurrences)
            occurrenceCount.save(getPreferences(), ++count);
    }

    @Override
    public boolean isConditionMet() {
        // With maxOccurrences zero or below, the condition is never met and the bar never shows.
        return occurrenceCount.load(getPreferences()) < maxOccurrences;
    }

    @Override
    public String getConditionName() {
        return "max_occurrences_policy";
    }
}
