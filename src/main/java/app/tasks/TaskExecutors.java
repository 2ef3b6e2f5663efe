package app.tasks;

import java.util.concurrent.Executor;

/**
 * Shared executors for tasks.
 */
public abstract class TaskExecutors {

    /**
     * Executor that posts runnables to the main thread.
     */
    public static final Executor mainThreadExecutor = new MainThreadExecutor();

    /**
     * Executor that runs runnables immediately on the current thread.
     */
    static final Executor directExecutor = new DirectExecutor();

}
