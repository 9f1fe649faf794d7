/*
 * Builds one executor per process on first request and hands out that same executor afterwards. It
 * has one core and one maximum thread and an unbounded queue, so tasks run in submission order on
 * a thread made by PriorityThreadFactory at background priority.
 */
package me.zalriria.android.chatClient.data.executors;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One background thread, so the database tasks handed to it run one after another.
 */
public class DefaultExecutorSupplier {

    private static DefaultExecutorSupplier instance;

    private final ThreadPoolExecutor lightWeightBackgroundTasks;

    private DefaultExecutorSupplier() {
        lightWeightBackgroundTasks = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND));
    }

    /**
     * synchronized, so first calls racing from several threads still build only one executor.
     */
    public static synchronized DefaultExecutorSupplier getInstance() {
        if (instance == null) {
            instance = new DefaultExecutorSupplier();
        }
        return instance;
    }

    public Executor forLightWeightBackgroundTasks() {
        return lightWeightBackgroundTasks;
    }
}
