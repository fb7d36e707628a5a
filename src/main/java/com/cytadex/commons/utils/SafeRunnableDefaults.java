/*
 * Supplies the default onError and run behaviour for SafeRunnable, with the instance passed in as
 * _this. run calls safeRun and sends anything it throws to onError, which by default logs it.
 */
package com.cytadex.commons.utils;

import timber.log.Timber;

public final class SafeRunnableDefaults {
    public static void $default$onError(SafeRunnable _this, Throwable e) {
        // The Throwable is logged through Timber and not rethrown.
        Timber.e(e, "Unable to run safely!");
    }

    public static void $default$run(SafeRunnable _this) {
        // This catches Throwable, so Errors as well as exceptions reach onError and do not escape
        // run.
        try {
            _this.safeRun();
        } catch (Throwable e) {
            _this.onError(e);
        }
    }
}
