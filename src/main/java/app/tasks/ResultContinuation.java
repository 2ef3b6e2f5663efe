package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Continuation that maps a completed {@link Task} to a result.
 */
public interface ResultContinuation {

    Object then(final Task task) throws Exception;

}
