/*
 * Base receiver that turns an incoming SMS broadcast into an array of SmsMessage and passes it to
 * the subclass's onSmsReceived. Because onReceive is final, this extraction always runs before any
 * subclass code sees the broadcast.
 */
package com.cytadex.commons.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.annotation.Nullable;

/**
 * A BroadcastReceiver to be extended in order to listen to SMS broadcast actions.
 */
@SuppressLint("NewApi")
public abstract class SmsBroadcastReceiver extends BroadcastReceiver {

    static {
        AndroidCompat.isApiLevelAtLeast(Build.VERSION_CODES.KITKAT);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // KitKat and above use the platform's Telephony helper; older versions parse the raw
        // "pdus" extra by hand.
        SmsMessage[] messages = AndroidCompat.isApiLevelAtLeast(Build.VERSION_CODES.KITKAT) ?
                Telephony.Sms.Intents.getMessagesFromIntent(intent) : extractMessages(intent);

        onSmsReceived(messages);
    }

    @Nullable
    private static SmsMessage[] extractMessages(Intent intent) {
        Object[] pdus = (Object[]) intent.getExtras().get("pdus");
        // A missing or empty "pdus" array returns null, so onSmsReceived has to accept a null
        // argument.
        if (ArrayUtils.isEmpty(pdus)) {
            return null;
        }

        SmsMessage[] messages = new SmsMessage[pdus.length];
        for (int i = 0; i < pdus.length; i++) {
            // Each PDU is cast to byte[] and parsed with the single-argument createFromPdu, and
            // the message keeps the same index as its PDU.
            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
        }

        return messages;
    }

    /**
     *
     * @param messages The SMS messages that were received.
     */
    protected abstract void onSmsReceived(@Nullable SmsMessage[] messages);

}
