/*
 * Counts the outcomes of a fixed number of tasks. When the success, failure and cancel counts
 * together reach that number, it resolves one CompletionSource. Each callback bumps its counter
 * under a private lock and then runs the completion check.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

/**
 * Listener that counts the outcomes of a group of tasks and resolves the source once all of them are done.
 */
final class AllTasksListener implements BlockingListener {
    private final Object lock = new Object();
    private final int totalCount;
    private final CompletionSource source;
    private int successCount;
    private int cancelCount;
    private int failureCount;
    private boolean cancelled; // default = false
    /**
     * Holds only the latest failure, which becomes the cause of the reported ExecutionException.
     */
    private Exception exception; // default = null

    public AllTasksListener(final int totalCount, final CompletionSource source) {
        this.totalCount = totalCount;
        this.source = source;
    }

    private final void checkCompletion() {
        // Failure beats cancellation, which beats success. With a total of 3 and one of each
        // outcome, the source fails with "1 out of 3 underlying tasks failed". The test is exact
        // equality, so callbacks past the total resolve nothing.
        if (this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
             if (null != this.exception) {
                 this.source.setException(
                      new ExecutionException(
                              this.failureCount + " out of " + this.totalCount + " underlying tasks failed",
                             this.exception
                      )
                 );
             } else if (this.cancelled) {
                 this.source.cancel();
             } else {
                 this.source.setResult(null);
             }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (lock) {
            this.cancelCount++;
            this.cancelled = true;
            this.checkCompletion();
        }
    }

    @Override
    public final void onFailure(final Exception e) {
        synchronized (lock) {
            this.failureCount++;
            this.exception = e;
            this.checkCompletion();
        }
    }

    @Override
    public final void onSuccess(final Object ignored) {
        synchronized (lock) {
            this.successCount++;
            this.checkCompletion();
        }
    }

}
