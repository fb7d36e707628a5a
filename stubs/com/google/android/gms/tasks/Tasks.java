// Stand-in for Play Services Tasks' Tasks (not served on Maven Central): makes finished tasks and
// waits on them.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    /**
     * Tasks here are complete when made, so this never waits. A failure comes as the cause of an
     * ExecutionException.
     */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        // The timeout and unit are never read here, while Play Services' await blocks up to that
        // timeout.
        if (task.exception != null) {
            throw new ExecutionException(task.exception);
        }
        return task.result;
    }
}
