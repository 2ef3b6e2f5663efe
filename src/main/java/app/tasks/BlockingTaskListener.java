/*
 * Lets a thread block until a task reports any outcome. Success, failure and cancellation all
 * count down a one-count latch, and both await methods return once it reaches zero.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Listener backed by a {@link CountDownLatch}, used to await task completion.
 */
final class BlockingTaskListener implements BlockingListener {
    private final CountDownLatch latch = new CountDownLatch(1);

    public final void await() throws InterruptedException {
        this.latch.await();
    }

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(final Exception e) {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(final Object ignored) {
        this.latch.countDown();
    }

    /**
     * Returns false if the timeout passes before any outcome arrives.
     */
    public final boolean awaitTimeout(final long timeout, final TimeUnit unit) throws InterruptedException {
        return this.latch.await(timeout, unit);
    }
}
