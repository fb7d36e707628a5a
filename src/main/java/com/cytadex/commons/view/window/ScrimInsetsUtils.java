/*
 * Static helpers shared by the scrim hosts: inset reads go through the host's delegate, and the
 * inset-change hook has an empty body.
 */
package com.cytadex.commons.view.window;

import android.graphics.Rect;

public final class ScrimInsetsUtils {

    public static void dispatchInsets(ScrimInsetsDelegate.ScrimInsetsHost<?> host) {
        // Nothing to dispatch by default.
    }

    /**
     * For the hosts shown, null makes the delegate allocate the returned Rect.
     */
    public static Rect getSystemInsets(ScrimInsetsDelegate.ScrimInsetsHost<?> host) {
        return host.computeInsets(null);
    }

    public static Rect getScrimInsets(ScrimInsetsDelegate.ScrimInsetsHost<?> host, Rect recycle) {
        return host.getScrimInsetsLayout().getInsets(recycle);
    }

}
