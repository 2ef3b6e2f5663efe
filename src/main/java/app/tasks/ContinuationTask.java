package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * {@link OnCompleteListener} that runs a continuation on the given executor once a task completes
 * and resolves its source with the continuation's outcome.
 */
final class ContinuationTask implements OnCompleteListener {

    private final Executor executor;
    private final ResultContinuation continuation;
    private final CompletionSource source;

    ContinuationTask(final Executor executor, final ResultContinuation continuation, final CompletionSource source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onComplete(final Task task) {
        this.executor.execute(new ContinuationRunner(this, task));
    }

    static CompletionSource getSource(final ContinuationTask continuationTask) {
        return continuationTask.source;
    }

    static ResultContinuation getContinuation(final ContinuationTask continuationTask) {
        return continuationTask.continuation;
    }
}
