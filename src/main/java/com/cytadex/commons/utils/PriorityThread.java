/*
 * A Thread that sets its own OS scheduling priority before running its Runnable.
 */
package com.cytadex.commons.utils;

public class PriorityThread extends Thread {
    private final int priority;

    public PriorityThread(Runnable runnable, int priority) {
        super(runnable);
        this.priority = priority;
    }

    /**
     * Subclasses can override runBody to supply work. By default it runs the Runnable given to the
     * constructor.
     */
    protected void runBody() {
        super.run();
    }

    @Override
    public final void run() {
        // setThreadPriority acts on the calling thread. Because run executes on the new thread,
        // the priority applies to that thread, before any work starts.
        android.os.Process.setThreadPriority(priority);
        runBody();
    }

    public PriorityThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }
}
