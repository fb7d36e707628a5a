/*
 * Runs an AsyncTask with an optional deadline. onPreExecute posts a timeout runnable on the
 * main-thread handler, and onPostExecute or onCancelled removes it. If the runnable fires first,
 * it cancels the task with interruption and calls the onTimeout hook, unless the task has already
 * reached FINISHED. Any negative timeout schedules nothing.
 */
package com.cytadex.commons.utils.async;

import android.os.Looper;

public abstract class TimeoutAsyncTask<Params, Progress, Result>
	extends CancellableAsyncTask<Params, Progress, Result>
{

// ======================================================================================
// Fields
// ======================================================================================

    private static final android.os.Handler MAIN_HANDLER = new android.os.Handler(Looper.getMainLooper());

    /**
     * One shared instance is used for every post and removal, so removeCallbacks finds the
     * runnable that was posted.
     */
    private final Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (!isCancelled())
            {
                TimeoutAsyncTask.this.cancel(true);
                // cancel(true) has just run, so this check skips onTimeout only when the task had
                // already finished.
                if (!Status.FINISHED.equals(getStatus()))
                {
                    onTimeout();
                }
            }
        }
    };

    private final long timeoutMillis;

// ======================================================================================
// Initialization
// ======================================================================================

    public TimeoutAsyncTask(long timeoutMillis)
    {
        super();
        this.timeoutMillis = timeoutMillis;
    }

// ======================================================================================
// Methods
// ======================================================================================

    protected void onTimeout()
    {
        // Do nothing.
    }

// ======================================================================================
// Implementation
// ======================================================================================

    @Override
    protected void onCancelled()
    {
        MAIN_HANDLER.removeCallbacks(timeoutRunnable);
    }

    @Override
    protected void onPostExecute(Result result)
    {
        super.onPostExecute(result);
        if (!isCancelled())
        {
            MAIN_HANDLER.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        if (!isCancelled())
        {
            // A value of 0 fires the timeout on the next main-loop turn, and -1 disables it.
            if (timeoutMillis > -1)
            {
                MAIN_HANDLER.postDelayed(timeoutRunnable, timeoutMillis);
            }
        }
    }

}
