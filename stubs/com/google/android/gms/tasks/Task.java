// Stand-in for Play Services Tasks' Task (not served on Maven Central): a task that is already
// complete, with a result or a failure.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Task<TResult> {

    final TResult result;
    final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Null for a failed task.
     */
    public TResult getResult() {
        // Play Services throws RuntimeExecutionException here for a failed task instead.
        return result;
    }

    /**
     * The listener runs on the main looper, as the callers expect of UI-thread callbacks.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    /**
     * The listener runs on the given executor, and only when the task succeeded.
     */
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        if (isSuccessful()) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }
}
