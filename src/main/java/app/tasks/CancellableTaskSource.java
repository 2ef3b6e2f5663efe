package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Wrapper around a {@link CompletionSource} whose task can also be cancelled through a {@link TaskBase}.
 */
public class CancellableTaskSource {

    private final CompletionSource source;

    public CancellableTaskSource() {
        source = new CompletionSource();
    }

    /**
     * Creates a source whose task is cancelled when the given task signals cancellation.
     */
    public CancellableTaskSource(final TaskBase task) {
        source = new CompletionSource();
        // When the given task reports cancellation, the forwarder cancels this source's task.
        task.addCancelListener(new CancelForwarder(this));
    }

    public Task getTask() {
        // The source is handed out as the task itself, so results set here appear on it.
        return this.source;
    }

    public boolean trySetException(final Exception e) {
        return source.trySetException(e);
    }

    public boolean trySetResult(final Object result) {
        return source.trySetResult(result);
    }

    public void setResult(final Object result) {
        source.setResult(result);
    }

    public void setException(final Exception e) {
        source.setException(e);
    }

    /**
     * Package-level accessor so CancelForwarder can reach the private source.
     */
    static CompletionSource getSource(final CancellableTaskSource cancellableTaskSource) {
        return cancellableTaskSource.source;
    }

}
