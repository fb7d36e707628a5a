/*
 * Reports the device language from a background job. Two static starters enqueue an intent with
 * one of two actions under the same job id. onHandleWork then either reports at once or, for the
 * one-time action, reports only while a boolean in the service's private preferences is still
 * false. Each report first sets that flag, then reads the locale from the current configuration,
 * falling back to the default locale, and saves a language message through the Kinesis recorder.
 */
package com.cytadex.carpool.language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.JobIntentService;

import com.cytadex.carpool.CarpoolJobIntentService;
import com.cytadex.carpool.aws.kinesis.KinesisRecorder;
import com.cytadex.carpool.aws.kinesis.locale.ChangeUserLanguageMessage;
import com.cytadex.commons.utils.AndroidCompat;
import com.cytadex.commons.utils.prefs.PreferenceValue;

import java.util.Locale;

public class LanguageChangeService extends CarpoolJobIntentService {

    /**
     * This flag is stored in update_language_prefs. Once it is true the one-time action does
     * nothing, while the unconditional action still reports.
     */
    private static PreferenceValue<Boolean> oneTimeUpdateDone = new PreferenceValue.BooleanPreference("one_time_update_language_action", false);

    private static final String UPDATE_LANGUAGE = "update_language_action";
    private static final String ONE_TIME_UPDATE_LANGUAGE = "one_time_update_language_action";

    public static void startLanguageUpdate(Context context) {
        Intent intent = new Intent();
        intent.setAction(UPDATE_LANGUAGE);
        // Both starters use job id 1202, since JobIntentService expects one id for all work sent
        // to the same service class.
        JobIntentService.enqueueWork(context, LanguageChangeService.class, 1202, intent);
    }

    public static void startOneTimeLanguageUpdate(Context context) {
        Intent intent = new Intent();
        intent.setAction(ONE_TIME_UPDATE_LANGUAGE);
        JobIntentService.enqueueWork(context, LanguageChangeService.class, 1202, intent);
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences("update_language_prefs", MODE_PRIVATE);
    }

    private void updateLanguageOnce() {
        String logMessage = "saved language: " + String.valueOf(oneTimeUpdateDone.load(getPreferences()));
        if (!oneTimeUpdateDone.load(getPreferences())) {
            applyLanguageUpdate();
        }
    }

    private void applyLanguageUpdate() {
        // Setting the flag before reporting means an unconditional update also satisfies any later
        // one-time request.
        oneTimeUpdateDone.save(getPreferences(), true);
        Locale locale = AndroidCompat.getLocale(getResources().getConfiguration());
        if (locale == null) {
            // This fallback is used when the configuration yields no locale, so the message is
            // never built with a null locale.
            locale = Locale.getDefault();
        }

        ChangeUserLanguageMessage languageMessage = new ChangeUserLanguageMessage(getApplicationContext(), locale);
        KinesisRecorder.getInstance().saveRecord(languageMessage, true);

        String logMessage = "update language: " + locale.getLanguage();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // The action must be non-null, because a switch on a null string throws; any other action
        // matches no case and is ignored.
        switch (action) {
            case UPDATE_LANGUAGE:
                // update language unconditionally:
                applyLanguageUpdate();
                break;
            case ONE_TIME_UPDATE_LANGUAGE:
                updateLanguageOnce();
                break;
        }
    }
}
