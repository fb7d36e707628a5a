/*
 * Hands out a sequence of ints that survives restarts. The value is kept in a private
 * SharedPreferences file, and the file's name is also the key.
 */
package com.cytadex.carpool.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.cytadex.commons.utils.Preconditions;

public class PersistentCounter extends ContextWrapper {
    private final String prefName;

    private int counter = -1;

    public PersistentCounter(Context base, String attrPrefName) {
        super(base);
        this.prefName = Preconditions.checkNotNull(attrPrefName, "attrPrefName");
    }

    /**
     * The -1 sentinel means not yet loaded, so the stored value, or 0 when absent, is read once
     * per instance. It returns the current value and stores the next: a stored 5 returns 5 and
     * saves 6, and Integer.MAX_VALUE wraps to 0.
     */
    public synchronized int nextValue() {
        SharedPreferences pref = getSharedPreferences(prefName, MODE_PRIVATE);

        if (counter == -1) {
            counter = pref.getInt(prefName, 0);
        }

        int ret = counter;

        counter = (counter == Integer.MAX_VALUE) ? 0 : counter + 1;

        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(prefName, counter);
        editor.apply();

        return ret;
    }
}
