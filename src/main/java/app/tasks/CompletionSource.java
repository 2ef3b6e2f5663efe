package app.tasks;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A {@link Task} completed by its owner: once with a result, an exception or a cancellation.
 * Listeners added before completion are called on their executor when it completes; listeners
 * added afterwards are called at once.
 */
public class CompletionSource extends Task {

    /** What a registration listens for; ANY goes by the listener's own types. */
    private static final int ANY = 0, SUCCESS = 1, FAILURE = 2, CANCELED = 3, COMPLETE = 4;

    private final Object lock = new Object();
    private final List<Entry> entries = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    /**
     * One registered listener with the executor it runs on.
     */
    private final class Entry implements StopListener {
        final Executor executor;
        final Object listener;
        final int kind;

        Entry(final Executor executor, final Object listener, final int kind) {
            this.executor = executor;
            this.listener = listener;
            this.kind = kind;
        }

        void dispatch() {
            this.executor.execute(() -> deliver(this.listener, this.kind));
        }

        /**
         * The activity of an activity-scoped listener stopped: it is no longer called.
         */
        @Override
        public void stop() {
            synchronized (lock) {
                entries.remove(this);
            }
        }
    }

    private void deliver(final Object listener, final int kind) {
        final boolean wasCanceled;
        final Object value;
        final Exception failure;
        synchronized (lock) {
            wasCanceled = this.canceled;
            value = this.result;
            failure = this.exception;
        }
        if (kind == COMPLETE) {
            ((OnCompleteListener) listener).onComplete(this);
        } else if (wasCanceled) {
            if (kind == CANCELED) {
                ((com.google.android.gms.tasks.OnCanceledListener) listener).onCanceled();
            } else if (kind == ANY && listener instanceof CancelCallback) {
                ((CancelCallback) listener).onCanceled();
            }
        } else if (failure != null) {
            if (kind == FAILURE) {
                ((com.google.android.gms.tasks.OnFailureListener) listener).onFailure(failure);
            } else if (kind == ANY && listener instanceof OnFailureListener) {
                ((OnFailureListener) listener).onFailure(failure);
            }
        } else if (kind == SUCCESS || kind == ANY) {
            ((com.google.android.gms.tasks.OnSuccessListener) listener).onSuccess(value);
        }
    }

    private CompletionSource add(final Executor executor, final Object listener, final int kind, final Activity activity) {
        final Entry entry = new Entry(executor, listener, kind);
        final boolean done;
        synchronized (lock) {
            done = this.complete;
            if (!done) {
                this.entries.add(entry);
            }
        }
        if (done) {
            entry.dispatch();
        } else if (activity != null) {
            TaskOnStopCallback.get(activity).addListener(entry);
        }
        return this;
    }

    private void flush() {
        final List<Entry> pending;
        synchronized (lock) {
            pending = new ArrayList<>(this.entries);
            this.entries.clear();
        }
        for (Entry entry : pending) {
            entry.dispatch();
        }
    }

    /**
     * Adds a listener for success; a listener that is also an {@link OnFailureListener} or a
     * {@link CancelCallback} hears of failure or cancellation too.
     */
    public CompletionSource addListener(final Executor executor, final OnSuccessListener listener) {
        return add(executor, listener, ANY, null);
    }

    public boolean trySetResult(final Object result) {
        synchronized (lock) {
            if (this.complete) return false;
            this.complete = true;
            this.result = result;
        }
        flush();
        return true;
    }

    public boolean trySetException(final Exception e) {
        if (e == null) throw new NullPointerException("Exception must not be null");
        synchronized (lock) {
            if (this.complete) return false;
            this.complete = true;
            this.exception = e;
        }
        flush();
        return true;
    }

    /**
     * @throws IllegalStateException when the task has already completed
     */
    public void setResult(final Object result) {
        if (!trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    /**
     * @throws IllegalStateException when the task has already completed
     */
    public void setException(final Exception e) {
        if (!trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    /**
     * Cancels the task unless it has already completed.
     */
    public boolean cancel() {
        synchronized (lock) {
            if (this.complete) return false;
            this.complete = true;
            this.canceled = true;
        }
        flush();
        return true;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return this.complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return this.canceled;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            checkComplete();
            if (this.exception != null) throw new RuntimeExecutionException(this.exception);
            return this.result;
        }
    }

    @Override
    public Object getResult(final Class type) throws Throwable {
        synchronized (lock) {
            checkComplete();
            if (type.isInstance(this.exception)) throw (Throwable) type.cast(this.exception);
            if (this.exception != null) throw new RuntimeExecutionException(this.exception);
            return this.result;
        }
    }

    private void checkComplete() {
        if (!this.complete) throw new IllegalStateException("Task is not yet complete");
        if (this.canceled) throw new CancellationException("Task is already canceled.");
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return this.exception;
        }
    }

    @Override
    public Task addOnSuccessListener(final com.google.android.gms.tasks.OnSuccessListener listener) {
        return add(TaskExecutors.mainThreadExecutor, listener, SUCCESS, null);
    }

    @Override
    public Task addOnSuccessListener(final Executor executor, final com.google.android.gms.tasks.OnSuccessListener listener) {
        return add(executor, listener, SUCCESS, null);
    }

    @Override
    public Task addOnSuccessListener(final Activity activity, final com.google.android.gms.tasks.OnSuccessListener listener) {
        return add(TaskExecutors.mainThreadExecutor, listener, SUCCESS, activity);
    }

    @Override
    public Task addOnFailureListener(final com.google.android.gms.tasks.OnFailureListener listener) {
        return add(TaskExecutors.mainThreadExecutor, listener, FAILURE, null);
    }

    @Override
    public Task addOnFailureListener(final Executor executor, final com.google.android.gms.tasks.OnFailureListener listener) {
        return add(executor, listener, FAILURE, null);
    }

    @Override
    public Task addOnFailureListener(final Activity activity, final com.google.android.gms.tasks.OnFailureListener listener) {
        return add(TaskExecutors.mainThreadExecutor, listener, FAILURE, activity);
    }

    @Override
    public Task addOnCanceledListener(final Executor executor, final com.google.android.gms.tasks.OnCanceledListener listener) {
        return add(executor, listener, CANCELED, null);
    }

    @Override
    public Task addOnCompleteListener(final Executor executor, final OnCompleteListener listener) {
        return add(executor, listener, COMPLETE, null);
    }
}
