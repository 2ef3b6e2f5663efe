/*
 * A task that is completed with no value; addCancelListener turns that completion into onCanceled
 * calls, delivered on the main thread.
 */
package app.tasks;

/**
 * Implementation of {@link TaskBase} backed by a {@link CompletionSource}.
 */
final class TaskImpl extends TaskBase {
    private final CompletionSource source;

    TaskImpl() {
        this.source = new CompletionSource();
    }

    @Override
    public final boolean isComplete() {
        return this.source.isComplete();
    }

    /**
     * Completing this task is what triggers the cancel listeners registered through
     * addCancelListener.
     */
    public final void signalCompleted() {
        this.source.trySetResult(null);
    }

    @Override
    public final TaskBase addCancelListener(final OnCanceledListener listener) {
        final OnSuccessListener mapper = new CancelOnSuccessListener(this, listener);
        this.source.addListener(TaskExecutors.mainThreadExecutor, mapper);
        return this;
    }
}
