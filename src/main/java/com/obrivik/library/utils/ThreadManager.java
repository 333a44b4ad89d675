package com.obrivik.library.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks on one background (daemon) thread, one at a time, in the order they were given.
 */
public final class ThreadManager {

    private static final ExecutorService sBackground = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ThreadManager-background");
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadManager() {
    }

    public static void runInBackground(Runnable task) {
        sBackground.execute(task);
    }
}
