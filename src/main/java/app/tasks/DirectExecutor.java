package app.tasks;

import java.util.concurrent.Executor;

/**
 * {@link Executor} that runs runnables directly on the current thread.
 */
final class DirectExecutor implements Executor {
    @Override
    public final void execute(final Runnable runnable) {
        // Runs synchronously on the caller's thread; exceptions propagate to the caller.
        runnable.run();
    }

}
