/*
 * Restyles the text children of the support tab strip from a theme attribute during construction;
 * a subclass picks another attribute by overriding the getter.
 */
package com.cytadex.commons.view.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.cytadex.commons.R;

/**
 * A tab strip whose tab text views take their text appearance from the theme attribute
 * {@link #getPagerTabTextViewStripStyle()} names.
 */
public class PagerTabStrip extends androidx.viewpager.widget.PagerTabStrip {

    public PagerTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        // With resolveRefs true, value.resourceId is the style the attribute points to; if the
        // theme lacks the attribute, the children keep their default appearance.
        if (context.getTheme().resolveAttribute(getPagerTabTextViewStripStyle(), value, true)) {
            // Only children that exist once the parent constructor returns are restyled.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof TextView) {
                    TextViewCompat.setTextAppearance((TextView) child, value.resourceId);
                }
            }
        }
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised and must not rely on them.
     */
    protected int getPagerTabTextViewStripStyle() {
        return R.attr.pagerTabStripTextViewTabStyle;
    }
}
