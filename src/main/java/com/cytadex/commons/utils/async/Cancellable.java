package com.cytadex.commons.utils.async;

/**
 * AsyncTask's own cancel(boolean) matches this signature, so subclasses satisfy it without extra
 * code.
 */
public interface Cancellable
{
    /**
     * Request cancellation on the current asynchronous operation.
     * @param mayInterruptIfRunning indication if the operation should be interrupted if it's currently running.
     * @return true if the operation successfully cancelled, or false if there is any problem.
     */
    boolean cancel(boolean mayInterruptIfRunning);
}
