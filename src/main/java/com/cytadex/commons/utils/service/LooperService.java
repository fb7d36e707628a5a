package com.cytadex.commons.utils.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * A base class for {@link Service} that uses a {@link LooperHandler} to deliver messages to an event loop.
 */
public abstract class LooperService
    extends Service
{

// ======================================================================================
// Fields
// ======================================================================================

    private final String name;
    /**
     * Volatile so other threads calling getHandler see the values set in onCreate and cleared in
     * onDestroy. Both are null before onCreate and after onDestroy.
     */
    private volatile LooperHandler handler;
    private volatile Looper looper;
    private int startMode = START_NOT_STICKY;

// ======================================================================================
// Initialization
// ======================================================================================

    protected LooperService(String name)
    {
        this.name = name;
    }

// ======================================================================================
// Abstract
// ======================================================================================

    /**
     * Invoked on the worker thread with the {@link Intent}'s supplied to {@link #onStartCommand(Intent, int, int)}.
     *
     * @param intent The value passed to {@link android.content.Context#startService(Intent)}.
     * @param startId A unique integer representing this specific request to start. Use with {@link #stopSelf(int)}.
     */
    protected abstract void onHandleIntent(Intent intent, int startId);

// ======================================================================================
// Methods
// ======================================================================================

    /**
     * Creates a new instance of the {@link HandlerThread} that executes the service tasks.
     */
    protected HandlerThread createHandlerThread(String name)
    {
        // Subclasses may override this to return a thread with other settings. onCreate starts it,
        // so it must not be started here; a second start throws.
        return new HandlerThread(name);
    }

    /**
     * @return the {@link Handler} that executes messages from the background {@link HandlerThread}.
     */
    @Nullable
    public Handler getHandler()
    {
        return handler;
    }

    /**
     * Invoked on the service thread to process an incoming {@link Message}. A message with <code>what == 1</code> carries the start id in
     * arg1 and an {@link Intent} in the obj field, and is passed to {@link #onHandleIntent(Intent, int)}.
     */
    protected void dispatchMessage(Message msg)
    {
        // Only what == 1 is posted by onStartCommand. Other values are ignored unless a subclass
        // overrides this to handle its own messages.
        if (msg.what == 1)
        {
            onHandleIntent((Intent) msg.obj, msg.arg1);
        }
    }

    /**
     * Posts an incoming {@link Message} into the internal {@link LooperHandler}.
     *
     * @see #dispatchMessage(Message)
     */
    protected void sendMessage(Message msg)
    {
        // Throws NullPointerException before onCreate or after onDestroy, when handler is null.
        handler.sendMessage(msg);
    }

    /**
     * Set the desired return value for {@link #onStartCommand(Intent, int, int)} (one of {@link #START_STICKY},
     * {@link #START_NOT_STICKY}, {@link #START_REDELIVER_INTENT}, or {@link #START_STICKY_COMPATIBILITY}).
     */
    public void setStartMode(int startMode)
    {
        this.startMode = startMode;
    }

// ======================================================================================
// Implementation
// ======================================================================================

    @CallSuper
    @Override
    public void onCreate()
    {
        super.onCreate();

        final HandlerThread thread = createHandlerThread("LooperService[" + name + "]");
        thread.start();

        // getLooper waits until the started thread has made its looper, and returns null if the
        // thread was never started, so start must come first.
        looper = thread.getLooper();
        handler = new LooperHandler(looper);
    }

    @CallSuper
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // quit drops messages still in the queue, so intents not yet handled are never passed to
        // onHandleIntent.
        looper.quit();
        looper = null;
        handler = null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        // This runs on the main thread and only queues the work, so onStartCommand returns before
        // onHandleIntent runs.
        final Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = startId;
        msg.obj = intent;

        sendMessage(msg);

        // START_NOT_STICKY unless setStartMode changed it.
        return startMode;
    }

// ======================================================================================
// Inner Classes
// ======================================================================================

    /**
     * A {@link Handler} bound to the service thread that also serves as an {@link Executor}.
     */
    private final class LooperHandler
        extends Handler
        implements Executor
    {

    // ======================================================================================
    // Initialization
    // ======================================================================================

        public LooperHandler(Looper looper)
        {
            super(looper);
        }

    // ======================================================================================
    // Implementation
    // ======================================================================================

        @Override
        public void execute(@NonNull Runnable command)
        {
            // Runnables share the worker queue with intents, so they run in the order they were
            // posted.
            post(command);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Runs on the worker thread.
            LooperService.this.dispatchMessage(msg);
        }
    }
}
