package com.cytadex.commons.utils;

import androidx.annotation.Keep;

/**
 * A Runnable with a separate safeRun method and an onError callback for failures.
 *
 * @see CallableRunnable
 */
@Keep
public interface SafeRunnable extends Runnable {

    /**
     * Run is abstract here; implementations tie it to safeRun and onError.
     */
    @Override
    void run();

    void safeRun();

    void onError(Throwable throwable);

}
