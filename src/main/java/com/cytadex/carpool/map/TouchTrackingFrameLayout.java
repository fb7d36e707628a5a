/*
 * A frame layout that records whether a touch is in progress by watching each event as it is
 * dispatched, then passes the event on unchanged.
 */
package com.cytadex.carpool.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchTrackingFrameLayout extends FrameLayout {

    private boolean touching;

    public TouchTrackingFrameLayout(Context context) {
        super(context);
    }

    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is used rather than getActionMasked, so extra-pointer down and up actions
        // carry pointer bits, match neither case and leave the flag as it was.
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;

            case MotionEvent.ACTION_UP:
                touching = false;
                break;
        }

        // Always delegating means child views such as the map still receive every event.
        return super.dispatchTouchEvent(ev);
    }
}
