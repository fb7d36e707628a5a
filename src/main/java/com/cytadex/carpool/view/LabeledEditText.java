/*
 * Wraps an EditText between a label and an error line, all inflated from one layout. At
 * construction, the styled attributes set the label, hint, IME options and input type once. Text
 * watchers added through this view are wrapped so that editing hides the error and restores the
 * normal text color. The wrappers map lets removeTextWatcher find the object that was actually
 * registered on the EditText.
 */
package com.cytadex.carpool.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.cytadex.carpool.R;
import com.cytadex.carpool.Styleables;
import com.cytadex.commons.view.SimpleTextWatcher;

public class LabeledEditText extends LinearLayout {
    private TextView labelView;
    private EditText editText;
    private TextView errorView;
    /**
     * Keys are the caller's watchers and values are the wrappers registered on editText. Without
     * this map, a caller's watcher could not be unregistered, because editText only knows the
     * wrapper.
     */
    private final Map<TextWatcher, TextWatcher> wrappers = new HashMap<TextWatcher, TextWatcher>();

    public LabeledEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflate and hold references to internal views.
        LayoutInflater.from(context).inflate(R.layout.labeled_edit_text, this, true);
        labelView = (TextView) findViewById(R.id.label);
        editText = (EditText) findViewById(R.id.edit_text);
        errorView = (TextView) findViewById(R.id.error);

        final Resources.Theme theme = context.getTheme();
        final TypedArray a = theme.obtainStyledAttributes(attrs, Styleables.LabeledEditText, 0, 0);
        try {
            // Resource ids and flag values of 0 mean the attribute is absent, and applyAttributes
            // then leaves the inflated layout's values in place.
            int label = a.getResourceId(3, 0);
            int hint = a.getResourceId(2, 0);
            int imeOptions = a.getInt(1, 0);
            int inputType = a.getInt(0, 0);
            applyAttributes(label, hint, imeOptions, inputType);
        } finally {
            a.recycle();
        }
    }

    private void applyAttributes(int label, int hint, int imeOptions, int inputType) {
        // Bind XML attributes
        if (label == 0) {
            labelView.setVisibility(GONE);
        } else {
            labelView.setText(label);
        }
        if (hint != 0) {
            editText.setHint(hint);
        }

        // Zero values are skipped so that the layout's own IME options and input type stay in
        // effect.
        if (imeOptions != 0) {
            editText.setImeOptions(imeOptions);
        }
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
    }

    public void addTextWatcher(final TextWatcher watcher) {
        // Each callback passes the event to the caller's watcher first and then adds this view's
        // error handling.
        TextWatcher wrapper = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                watcher.afterTextChanged(editable);
                // Any edit hides the error. INVISIBLE keeps the error line's space, so the field
                // does not jump when the error appears or disappears.
                errorView.setVisibility(INVISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watcher.beforeTextChanged(s, start, count, after);
                // Reset the text color while an error is shown.
                if (errorView.getVisibility() == VISIBLE) {
                    editText.setTextColor(getResources().getColor(R.color.gray_93));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watcher.onTextChanged(s, start, before, count);
            }
        };
        // removeTextWatcher later uses this entry to find the wrapper.
        wrappers.put(watcher, wrapper);
        editText.addTextChangedListener(wrapper);
    }

    public void clearError() {
        errorView.setVisibility(INVISIBLE);
        // Unlike setError(null), this also restores the normal text color.
        editText.setTextColor(getResources().getColor(R.color.gray_93));
    }

    public int getLength() {
        return editText.length();
    }

    public void removeTextWatcher(TextWatcher textWatcher) {
        // A watcher that was never added yields null here and nothing is removed.
        TextWatcher wrapper = wrappers.remove(textWatcher);
        if (wrapper != null) {
            editText.removeTextChangedListener(wrapper);
        }
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setError(CharSequence text) {
        if (text == null)   {
            errorView.setVisibility(INVISIBLE);
        } else  {
            errorView.setVisibility(VISIBLE);
            errorView.setText(text);
            // Red text is applied only when the field has input, so an empty field shows only the
            // message. The text stays red until clearError runs or a wrapped watcher's
            // beforeTextChanged resets it while the error is visible.
            if (editText.getText().length() > 0) {
                editText.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    public void setFilters (InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setHint(int resId) {
        editText.setHint(resId);
    }

    public void setLabel(int resId) {
        labelView.setText(resId);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }
}
