package com.cytadex.commons.utils;

import j.a.a;

public final class SafeRunnableDefaults {
    public static void $default$onError(SafeRunnable _this, Throwable e) {
        a.e(e, "Unable to run safely!");
    }

    /**
     * Any Throwable from safeRun, including Errors, goes to onError instead of propagating.
     */
    public static void $default$run(SafeRunnable _this) {
        try {
            _this.safeRun();
        } catch (Throwable e) {
            _this.onError(e);
        }
    }
}
