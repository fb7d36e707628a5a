/*
 * Lets a view be translated by fractions of its own size. Fractions set before layout can be
 * stored in FractionalDelegate, which replays them through the interface setters once the view is
 * laid out with a height.
 */
package com.cytadex.commons.view.property;

import android.view.View;

/**
 * Translation as a fraction of the view's own width and height.
 */
public interface FractionalProperties {

    float getFractionX();

    float getFractionY();

    void setFractionX(float fractionX);

    void setFractionY(float fractionY);

    /**
     * Holds fractions set before the view has a size and applies them once it is laid out with
     * one.
     */
    class FractionalDelegate implements View.OnLayoutChangeListener {

        private final View view;
        private final FractionalProperties properties;
        private Float fractionX = null;
        private Float fractionY = null;

        public FractionalDelegate(View view, FractionalProperties properties) {
            this.view = view;
            this.properties = properties;
            // The delegate only sees layouts that happen after it is created.
            view.addOnLayoutChangeListener(this);
        }

        public void setFractionX(float fractionX) {
            this.fractionX = fractionX;
        }

        public void setFractionY(float fractionY) {
            this.fractionY = fractionY;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Only the height is checked; a layout that leaves it at zero keeps the listener and
            // the stored values for a later pass.
            if (view.getHeight() == 0) {
                return;
            }
            // Removed before applying, so the stored fractions are replayed at most once.
            view.removeOnLayoutChangeListener(this);
            // Null means the axis was never set, so its translation is left as it is.
            if (fractionX != null) {
                properties.setFractionX(fractionX);
            }
            if (fractionY != null) {
                properties.setFractionY(fractionY);
            }
        }
    }
}
