/*
 * Joins AsyncTask to Cancellable; AsyncTask's cancel(boolean) already fulfils the interface.
 */
package com.cytadex.commons.utils.async;

import android.os.AsyncTask;

public abstract class CancellableAsyncTask<Params, Progress, Result>
    extends AsyncTask<Params, Progress, Result>
    implements Cancellable
{
}
