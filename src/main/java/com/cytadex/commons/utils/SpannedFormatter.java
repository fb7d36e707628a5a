/*
 * A String.format-like formatter that keeps Spanned text. Each format specifier is matched in turn
 * and replaced in a SpannableStringBuilder. A %s given a Spanned argument is inserted with its
 * spans, and every other specifier is formatted by String.format.
 */
package com.cytadex.commons.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannedFormatter {
    /**
     * Group 1 is an explicit "n$" index, "<", or empty. Group 2 holds flags, width and precision.
     * Group 3 is the conversion, where t or T needs a second letter.
     */
    public static final Pattern formatPattern = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    public static SpannedString formatSpanned(Locale locale, CharSequence format, Object... args) {
        SpannableStringBuilder spanned = new SpannableStringBuilder(format);
        int pos = 0;
        // Starting at -1 makes the first sequential specifier use argument 0.
        int argNo = -1;
        int lastArgNo = -1;
        while (true) {
            if (pos >= spanned.length()) {
                break;
            }
            // The matcher is rebuilt each pass because the builder's text changes with every
            // replacement.
            Matcher matcher = formatPattern.matcher(spanned);
            if (!matcher.find(pos)) {
                break;
            }
            int begin = matcher.start();
            int end = matcher.end();
            String conv = matcher.group(3);
            String flags = matcher.group(2);
            String argumentIndex = matcher.group(1);
            CharSequence substitution;
            // %% and %n consume no argument.
            if (conv.equals("%")) {
                substitution = "%";
            } else if (conv.equals("n")) {
                substitution = "\n";
            } else {
                // an explicit argument index does not advance the sequential argument counter
                int nextArgNo;
                if (argumentIndex.equals("")) {
                    argNo++;
                    nextArgNo = argNo;
                } else if (!argumentIndex.equals("<")) {
                    nextArgNo = argNo;
                    // For example, "2$" selects index 1. nextArgNo keeps the sequential counter,
                    // so "%2$s %s" uses argument 1 and then argument 0.
                    argNo = Integer.parseInt(argumentIndex.substring(0, argumentIndex.length() - 1)) - 1;
                } else {
                    nextArgNo = argNo;
                    // "<" reuses the argument of the previous specifier.
                    argNo = lastArgNo;
                }
                // An index outside args throws ArrayIndexOutOfBoundsException.
                Object arg = args[argNo];
                lastArgNo = argNo;
                // A Spanned argument for %s is inserted as it is, keeping its spans. The flags
                // group is ignored in that case.
                if (conv.equals("s") && (arg instanceof Spanned)) {
                    Spanned span = (Spanned) arg;
                    substitution = span;
                } else {
                    // The specifier is rebuilt without its index, because a single argument is
                    // passed.
                    substitution = String.format(locale, "%" + flags + conv, arg);
                }
                argNo = nextArgNo;
            }
            spanned.replace(begin, end, substitution);
            // Scanning resumes after the inserted text, so a "%" inside a substituted argument is
            // never reformatted.
            pos = begin + substitution.length();
        }
        return new SpannedString(spanned);
    }
}
