package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.Collection;

/**
 * Combines several tasks into one.
 */
public final class TaskGroup {

    private TaskGroup() {
    }

    /**
     * A task that succeeds (with a null result) once every task has succeeded, fails if any has
     * failed (after all are done) and is cancelled if any was cancelled and none failed. An empty
     * or null collection gives a task that has already succeeded.
     */
    public static Task whenAll(final Collection tasks) {
        final CompletionSource source = new CompletionSource();
        if (tasks == null || tasks.isEmpty()) {
            source.setResult(null);
            return source;
        }
        for (Object task : tasks) {
            if (task == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
        }
        final AllTasksListener listener = new AllTasksListener(tasks.size(), source);
        for (Object o : tasks) {
            final Task task = (Task) o;
            task.addOnSuccessListener(TaskExecutors.directExecutor, listener);
            task.addOnFailureListener(TaskExecutors.directExecutor, listener::onFailure);
            task.addOnCanceledListener(TaskExecutors.directExecutor, listener::onCanceled);
        }
        return source;
    }
}
