// Stand-in for superslim's LayoutManager (superslim is not served on Maven Central): lays every
// row, section headers included, out in one vertical list, as a LinearLayoutManager does. J(int)
// is the name the caller uses for findViewByPosition, a2() for findFirstVisibleItemPosition.
package com.tonicartos.superslim;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LayoutManager extends LinearLayoutManager {

    public LayoutManager(Context context) {
        super(context);
    }

    public View J(int position) {
        return findViewByPosition(position);
    }

    public int a2() {
        return findFirstVisibleItemPosition();
    }
}
