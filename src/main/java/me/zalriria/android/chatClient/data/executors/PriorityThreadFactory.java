/*
 * ThreadFactory that wraps each task so the new thread first sets its own priority and then runs
 * the task. The priority is set inside run because Process.setThreadPriority(int) applies to the
 * calling thread. If setting it fails, the task still runs at the default priority.
 */
package me.zalriria.android.chatClient.data.executors;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    private final int mThreadPriority;

    public PriorityThreadFactory(int threadPriority) {
        mThreadPriority = threadPriority;
    }

    @Override
    public Thread newThread(final Runnable r) {
        Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Process.setThreadPriority(mThreadPriority);
                } catch (Throwable t) {
                    // run with the default priority if it cannot be changed
                }
                r.run();
            }
        };
        return new Thread(wrapperRunnable);
    }
}
