// Stand-in for superslim's GridSLM (superslim is not served on Maven Central): only its
// LayoutParams, which keep a row's section layout, column width and section's first position.
package com.tonicartos.superslim;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSLM {

    private GridSLM() {
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        private int slm;
        private int columnWidth;
        private int firstPosition;

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        /**
         * A copy of the given params, keeping their size and margins.
         */
        public static LayoutParams from(ViewGroup.LayoutParams source) {
            if (source instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) source);
            }
            return new LayoutParams(source);
        }

        /**
         * Nothing here reads the section layout, column width or first position, because the
         * LayoutManager in this package lays rows out linearly, while superslim uses them to place
         * sections.
         */
        public void setSlm(int slm) {
            this.slm = slm;
        }

        public void setColumnWidth(int columnWidth) {
            this.columnWidth = columnWidth;
        }

        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }
    }
}
