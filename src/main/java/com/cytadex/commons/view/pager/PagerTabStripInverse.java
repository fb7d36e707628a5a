/*
 * Specialises PagerTabStrip by overriding its style-attribute hook, so the tab text views take the
 * inverse text-view style; both constructors pass straight through to the parent.
 */
package com.cytadex.commons.view.pager;

import android.content.Context;
import android.util.AttributeSet;

import com.cytadex.commons.R;

public class PagerTabStripInverse extends PagerTabStrip {
    public PagerTabStripInverse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerTabStripInverse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPagerTabTextViewStripStyle() {
        return R.attr.pagerTabStripTextViewTabStyleInverse;
    }
}
