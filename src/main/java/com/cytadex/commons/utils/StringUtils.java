/*
 * String and text helpers: locale-free formatting, currency formats, null-tolerant conversions,
 * joining and single-character splitting. They also attach a clickable span to the first
 * occurrence of a phrase in a TextView and enable link clicks and accessibility for it.
 */
package com.cytadex.commons.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.Currency;

public class StringUtils {
    public static final Charset UTF8;

    static {
        System.getProperty("line.separator");
        UTF8 = Charset.forName("UTF-8");
    }

    public static String format(String format, Object... args) {
        // A null Locale makes String.format apply no localization.
        return String.format(null, format, args);
    }

    public static NumberFormat getCurrencyFormat() {
        return NumberFormat.getCurrencyInstance();
    }

    public static NumberFormat getCurrencyFormat(Currency currency) {
        NumberFormat result = getCurrencyFormat();
        // A null currency throws IllegalArgumentException naming "currency".
        result.setCurrency(Preconditions.checkNotNull(currency, "currency"));
        return result;
    }

    public static boolean isEmpty(CharSequence value) {
        boolean z = true;
        if (value != null && value.length() != 0) {
            z = false;
        }
        return z;
    }

    public static String join(String separator, Iterable<?> values) {
        return joinInto(separator, values, new StringBuilder());
    }

    public static String joinInto(String separator, Iterable<?> values, StringBuilder out) {
        // A null Iterable returns "" and leaves out untouched.
        if (values == null) {
            return "";
        }

        boolean first = true;
        // A separator goes before every value except the first, so [a, b, c] with "," gives
        // "a,b,c". The return value also includes anything out held before the call.
        for (Object value : values) {
            if (first) {
                first = false;
            } else {
                out.append(separator);
            }
            out.append(value);
        }
        return out.toString();
    }

    public static void setClickableText(TextView textView, String clickableText, int color, Runnable action) {
        setClickableText(textView, clickableText, color, false, action);
    }

    public static void setClickableText(TextView textView, String clickableText, final int color, final boolean isUnderlineText, final Runnable action) {
        applyClickableSpan(textView, clickableText, new ClickableSpan() {
            public void onClick(View v) {
                action.run();
            }

            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(isUnderlineText);
                // A color of 0 leaves the paint's current color unchanged.
                if (color != 0) {
                    ds.setColor(color);
                }
            }
        });
    }

    public static void applyClickableSpan(TextView textView, String clickableText, ClickableSpan clickableSpan) {
        // Only the first occurrence is linked. If clickableText is absent, indexOf gives -1 and
        // setSpan throws IndexOutOfBoundsException.
        int startIndexOfLink = toStringOrNull(textView.getText()).indexOf(clickableText);
        int endIndexOfLinkPlusOne = clickableText.length() + startIndexOfLink;

        SpannableString spannableString = new SpannableString(textView.getText());
        spannableString.setSpan(clickableSpan, startIndexOfLink, endIndexOfLinkPlusOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, touches on the span would not reach onClick.
        textView.setMovementMethod(new LinkMovementMethod());
        textView.setText(spannableString);
        // This lets accessibility services activate the clickable span.
        androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(textView);
    }

    public static String toStringOrEmpty(CharSequence value) {
        return value == null ? "" : value.toString();
    }

    /**
     * The first pass counts separators to size the array exactly: n separators give n+1 pieces.
     * For example, "a,,b" on ',' gives ["a", "", "b"], a trailing separator adds a trailing "",
     * and "" gives [""].
     */
    public static String[] split(String str, char c) {
        int length = str.length();
        int count = 0;
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) == c) {
                count++;
            }
        }
        String[] result = new String[count + 1];
        int start = 0;
        int index = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (str.charAt(i2) == c) {
                result[index] = str.substring(start, i2);
                start = i2 + 1;
                index++;
            }
        }
        result[index] = str.substring(start);
        return result;
    }

    public static String toStringOrNull(CharSequence value) {
        return value != null ? value.toString() : null;
    }

    public static CharSequence orEmpty(CharSequence value) {
        // This returns the same CharSequence, spans included, rather than converting it to a
        // String.
        return value == null ? "" : value;
    }
}
