/*
 * Lets a frame layout be offset by a fraction of its own size, turning fractions into translation
 * in pixels and back. The constructor reads optional fractionX and fractionY attributes and passes
 * them through the setters. While the view has no height yet, the setters hand the value to a
 * FractionalDelegate created on first use. Once a height exists, they write the translation
 * directly and drop that delegate.
 */
package com.cytadex.commons.view.property;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cytadex.commons.R;
import com.cytadex.commons.utils.UiUtils;

public class FractionalFrameLayout extends FrameLayout implements FractionalProperties {

    /**
     * Non-null only after a setter ran while the height was zero; any setter call with a measured
     * height sets it back to null.
     */
    private FractionalProperties.FractionalDelegate delegate = null;

    public FractionalFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FractionalFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = UiUtils.obtainStyledAttributes(context, attrs, R.styleable.FractionalView, defStyleAttr, 0);
        //noinspection TryFinallyCanBeTryWithResources
        try {
            float initialFractionX = a.getFloat(R.styleable.FractionalView_fractionX, 0f);
            // Zero is also the default, so an absent attribute and an explicit 0 both leave the
            // translation untouched.
            if (initialFractionX != 0f) {
                setFractionX(initialFractionX);
            }

            float initialFractionY = a.getFloat(R.styleable.FractionalView_fractionY, 0f);
            if (initialFractionY != 0f) {
                setFractionY(initialFractionY);
            }
        } finally {
            a.recycle();
        }
    }

    @Override
    public float getFractionX() {
        // With width 200 and translationX 100 this returns 0.5; before layout the width is 0, so
        // float division yields NaN or infinity.
        return getTranslationX() / getWidth();
    }

    @Override
    public float getFractionY() {
        return getTranslationY() / getHeight();
    }

    @Override
    public void setFractionX(float fractionX) {
        // A zero height sends the value to the delegate; otherwise, for example, width 200 and
        // fraction 0.25 give translationX 50.
        if (getHeight() == 0) {
            if (delegate == null) {
                delegate = new FractionalProperties.FractionalDelegate(this, this);
            }

            delegate.setFractionX(fractionX);
        } else {
            delegate = null;
            setTranslationX(getWidth() * fractionX);
        }
    }

    @Override
    public void setFractionY(float fractionY) {
        if (getHeight() == 0) {
            if (delegate == null) {
                delegate = new FractionalProperties.FractionalDelegate(this, this);
            }

            delegate.setFractionY(fractionY);
        } else {
            delegate = null;
            setTranslationY(getHeight() * fractionY);
        }
    }
}
