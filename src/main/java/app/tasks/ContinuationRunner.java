/*
 * Applies the owner's continuation to a finished task and resolves the owner's source with the
 * outcome. The source is cancelled when the task was cancelled and fails when the continuation
 * throws; otherwise it gets the continuation's return value.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

/**
 * {@link Runnable} that resolves the owner's source by running its continuation on the given task.
 */
final class ContinuationRunner implements Runnable {

    final ContinuationTask owner;
    final Task task;

    ContinuationRunner(
        final ContinuationTask owner,
        final Task task
    ) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // A cancelled input skips the continuation entirely.
        if (this.task.isCanceled()) {
            ContinuationTask.getSource(this.owner).cancel();
            return;
        }

        final Object result;
        try {
            result = ContinuationTask.getContinuation(this.owner).then(this.task);
        } catch (final RuntimeExecutionException e) {
            // The wrapper is unwrapped so the source fails with the underlying exception. A cause
            // that is not an Exception leaves the wrapper itself as the failure.
            if (e.getCause() instanceof Exception) {
                ContinuationTask.getSource(this.owner).setException((Exception) e.getCause());
            } else {
                ContinuationTask.getSource(this.owner).setException(e);
            }
            return;
        } catch (final Exception e) {
            ContinuationTask.getSource(this.owner).setException(e);
            return;
        }

        ContinuationTask.getSource(this.owner).setResult(result);
    }

}
