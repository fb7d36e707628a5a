// Stand-in for superslim's LayoutManager (superslim is not served on Maven Central): lays every
// row, section headers included, out in one vertical list, as a LinearLayoutManager does, whose
// findViewByPosition and findFirstVisibleItemPosition it keeps.
package com.tonicartos.superslim;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LayoutManager extends LinearLayoutManager {

    public LayoutManager(Context context) {
        super(context);
    }
}
