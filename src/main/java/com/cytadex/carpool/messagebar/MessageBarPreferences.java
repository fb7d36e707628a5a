/*
 * Gives every caller the same private SharedPreferences file, opened through the activity under a
 * fixed name, so all message bars share one store.
 */
package com.cytadex.carpool.messagebar;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytadex.carpool.CarpoolActivity;

/**
 * The preferences file that holds the message bars' show counts and dismissed flags.
 */
public final class MessageBarPreferences {
    private static final String PREFERENCES_NAME = "message_bar_prefs";

    public static SharedPreferences getPreferences(CarpoolActivity activity) {
        return activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
