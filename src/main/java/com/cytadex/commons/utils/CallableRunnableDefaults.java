/*
 * Supplies default bodies for CallableRunnable methods. defaultRun calls runSafe and hands any
 * Throwable to the instance's onError. defaultCall forwards to callSafe, and defaultCallSafe runs
 * runSafe and returns null.
 */
package com.cytadex.commons.utils;

import timber.log.Timber;

public final class CallableRunnableDefaults {

    public static void defaultRun(CallableRunnable callableRunnable) {
        try {
            callableRunnable.runSafe();
        } catch (Throwable t) {
            callableRunnable.onError(t);
        }
    }

    public static Object defaultCall(CallableRunnable callableRunnable) {
        return callableRunnable.callSafe();
    }

    public static Void defaultCallSafe(CallableRunnable callableRunnable) {
        callableRunnable.runSafe();
        return null;
    }

    /**
     * This default only logs the throwable at debug level and does not rethrow it.
     */
    public static void defaultOnError(CallableRunnable callableRunnable, Throwable t) {
        Timber.d(t, "Failed to run CallableRunnable safely!");
    }

}
