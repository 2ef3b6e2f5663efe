package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Continuation that maps an input value to a {@link Task}.
 */
public interface TaskContinuation {

    /**
     * Returns a task, so the next step can itself be asynchronous.
     */
    Task then(final Object input);

}
