/*
 * A ThreadFactory that creates PriorityThreads at one fixed priority and optionally names them
 * with a prefix and a running number.
 */
package com.cytadex.commons.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
    /**
     * The counter starts at 0, so names run prefix-0, prefix-1, and so on. It is incremented only
     * when a prefix is set, and it is atomic so that concurrent newThread calls get distinct
     * numbers.
     */
    private final AtomicInteger threadCount = new AtomicInteger();
    private final String namePrefix;
    private final int priority;

    public PriorityThreadFactory(int priority) {
        this(null, priority);
    }

    public static ThreadFactory createDefault() {
        // Uses the platform's background priority.
        return new PriorityThreadFactory(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return namePrefix == null ? new PriorityThread(runnable, priority) : new PriorityThread(runnable, namePrefix + "-" + threadCount.getAndIncrement(), priority);
    }

    public PriorityThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }
}
