/*
 * Treats a text view's inflated text as a format pattern, captured once in the constructor, and
 * shows formatted output only when arguments arrive.
 */
package com.cytadex.commons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text, as first inflated, is a format string: it shows nothing until
 * {@link #setArguments} shows it formatted with the given arguments.
 */
public class FormatTextView extends AppCompatTextView {

    private final String format;

    public FormatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read before setText(null) clears it; later setText calls never change the stored
        // pattern.
        format = getText().toString();
        setText(null);
    }

    public void setArguments(Object... arguments) {
        // Uses the default locale; a pattern of "%d km" with argument 12 shows "12 km".
        setText(String.format(format, arguments));
    }
}
