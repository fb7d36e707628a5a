/*
 * On any broadcast it receives, this enqueues an unconditional language report, so the work runs
 * in the background job and not inside onReceive.
 */
package com.cytadex.carpool.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LanguageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LanguageChangeService.startLanguageUpdate(context);
    }
}
