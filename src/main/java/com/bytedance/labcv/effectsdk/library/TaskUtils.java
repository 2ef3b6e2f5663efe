/*
 * Runs background work either as fire-and-forget AsyncTasks or by submitting it to an executor,
 * with AsyncTask's shared thread pool as the default. Each submit overload casts the executor to
 * ExecutorService, so the executors they accept must implement it.
 */
package com.bytedance.labcv.effectsdk.library;

import android.os.AsyncTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class TaskUtils {

    public static void execute(final Runnable runnable) {
        execute(AsyncTask.THREAD_POOL_EXECUTOR, runnable);
    }

    public static <V> Future<V> submit(Callable<V> callable) {
        return submit(AsyncTask.THREAD_POOL_EXECUTOR, callable);
    }

    /**
     * The runnable runs in doInBackground on the given executor; no result, progress or completion
     * callback is reported.
     */
    public static void execute(Executor executor, final Runnable runnable) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                runnable.run();
                return null;
            }
        }.executeOnExecutor(executor);
    }

    /**
     * Throws ClassCastException when the executor does not implement ExecutorService.
     */
    public static <V> Future<V> submit(Executor executor, Callable<V> callable) {
        return ((ExecutorService) executor).submit(callable);
    }

    public static <V> void submit(FutureTask<V> futureTask) {
        submit(AsyncTask.THREAD_POOL_EXECUTOR, futureTask);
    }

    /**
     * The Future returned by submit is dropped; callers get the result from the FutureTask itself,
     * which runs as the submitted Runnable.
     */
    public static <V> void submit(Executor executor, FutureTask<V> futureTask) {
        ((ExecutorService) executor).submit(futureTask);
    }

}
