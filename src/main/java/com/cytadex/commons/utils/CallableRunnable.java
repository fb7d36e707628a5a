package com.cytadex.commons.utils;

import androidx.annotation.Keep;

import java.util.concurrent.Callable;

/**
 * An interface that combines Runnable and Callable.
 *
 * @see SafeRunnable
 */
@Keep
public interface CallableRunnable extends Callable, Runnable {

    @Override
    void run();

    @Override
    Object call();

    /**
     * Callable-style entry returning Void; CallableRunnableDefaults shows the default wiring.
     */
    Void callSafe();

    void runSafe();

    void onError(Throwable throwable);

}
