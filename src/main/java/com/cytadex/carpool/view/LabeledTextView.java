/*
 * A read-only counterpart of LabeledEditText with a label, a text line and an error line inflated
 * from one layout. At construction, the styled attributes set the label, hint and an optional
 * right-side drawable. Setting new text always hides the error.
 */
package com.cytadex.carpool.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.Styleables;
import com.cytadex.commons.utils.LayoutDirection;

public class LabeledTextView extends LinearLayout {
    private TextView labelView;
    private TextView textView;
    private TextView errorView;

    public LabeledTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate and hold references to internal views.
        LayoutInflater.from(context).inflate(R.layout.labeled_text_view, this, true);
        labelView = findViewById(R.id.label);
        textView = findViewById(R.id.text_view);
        errorView = findViewById(R.id.error);

        final Resources.Theme theme = context.getTheme();
        final TypedArray a = theme.obtainStyledAttributes(attrs, Styleables.LabeledTextView, 0, 0);

        try {
            // For each attribute, a resource id of 0 means unset.
            int label = a.getResourceId(2, 0);
            int hint = a.getResourceId(0, 0);
            int rightDrawable = a.getResourceId(1, 0);
            applyAttributes(label, hint, rightDrawable);
        } finally {
            a.recycle();
        }
    }

    private void applyAttributes(int label, int hint, int rightDrawable) {
        if (label == 0) {
            // With no label, the label view is set to GONE so it takes no space.
            labelView.setVisibility(GONE);
        } else {
            labelView.setText(label);
        }

        if (hint != 0) {
            textView.setHint(hint);
        }
        if (rightDrawable != 0) {
            // The drawable is passed to LayoutDirection.setRightDrawableResource only when one was
            // given.
            LayoutDirection.setRightDrawableResource(textView, rightDrawable);
        }

    }

    public void hideError() {
        // INVISIBLE keeps the error line's space, so the surrounding layout does not shift.
        errorView.setVisibility(INVISIBLE);
    }

    public CharSequence getText() {return textView.getText();}

    public void setError(CharSequence text) {
        // A null message hides the error line, and any other message shows it.
        if (text == null)   {
            errorView.setVisibility(INVISIBLE);
        } else  {
            errorView.setVisibility(VISIBLE);
            errorView.setText(text);
        }
    }

    public void setHint(int resId) {
        textView.setHint(resId);
    }

    public void setLabel(int resId) {
        labelView.setText(resId);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        // New text clears any error, so to show an error together with new text, setError has to
        // be called after setText.
        hideError();
    }
}
