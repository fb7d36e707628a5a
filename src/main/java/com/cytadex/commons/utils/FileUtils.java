/*
 * Builds intents that hand a URI, a phone number, an SMS or an email to another app. The caller
 * starts each intent; nothing here checks that an app can handle it.
 */
package com.cytadex.commons.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Intents that hand a URI, a phone number or a message to another app.
 */
public class FileUtils {

    public static Intent createViewIntent(Uri uri) {
        // Android picks the app by the URI's scheme and type.
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static Intent createCallIntent(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        // fromParts encodes characters such as '#' in the number.
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    }

    /**
     * The recipients are joined with ';'.
     */
    public static Intent createSmsIntent(List<String> recipients, String body) {
        // For example, ["123", "456"] gives "smsto:123;456"; Uri.parse does not encode the joined
        // text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", recipients)));
        intent.putExtra("sms_body", body);
        return intent;
    }

    public static Intent createEmailIntent(String subject, String body, String[] to) {
        // No address in the URI; the recipients go in EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }
}
