package app.tasks;

/**
 * Basic task that can report completion and notify cancel listeners.
 */
public abstract class TaskBase {
    public abstract boolean isComplete();

    /**
     * TaskImpl returns itself, which allows chained registration.
     */
    public abstract TaskBase addCancelListener(final OnCanceledListener listener);
}
