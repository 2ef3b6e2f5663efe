/*
 * Runs a callable and resolves the source with its return value or with what it threw.
 */
package app.tasks;

import java.util.concurrent.Callable;

/**
 * {@link Runnable} that resolves the given source with the outcome of the given callable.
 */
final class CallableRunnable implements Runnable {
    final CompletionSource source;
    final Callable callable;

    CallableRunnable(
            final CompletionSource source,
            final Callable callable
    ) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            final Object o = this.callable.call();
            this.source.setResult(o);
        } catch (final Exception e) {
            this.source.setException(e);
        } catch (final Throwable t) {
            this.source.setException(new RuntimeException(t));
        }
    }
}
