/*
 * Wraps an observer so that signals arriving from several threads reach it one at a time and in
 * order. The first caller to find no emission in progress delivers directly. Concurrent callers
 * instead queue their signal under the object lock, and the emitting thread drains it afterwards.
 * The volatile done flag stops signals after a terminal one.
 */
package app.serialized;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;
    final boolean delayError;
    Disposable upstream;
    /**
     * True while one thread owns delivery to downstream; it is guarded by the object lock.
     */
    boolean emitting;
    /**
     * Created lazily with capacity 4 when a signal must wait; null means nothing is pending.
     */
    AppendOnlyLinkedArrayList queue;
    volatile boolean done;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second subscription, so the first upstream stays in place.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                // Another thread is emitting, so the value is stored for that thread to deliver
                // and this call returns at once.
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock, so downstream code never runs while the lock is held.
        downstream.onNext(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                reportError = false;
                if (emitting) {
                    // done is set now even though the error is only queued, so later signals are
                    // ignored at once.
                    done = true;
                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(4);
                        queue = q;
                    }
                    Object error = NotificationLite.error(t);
                    // Without delayError the error goes ahead of anything already queued.
                    if (delayError) {
                        q.add(error);
                    } else {
                        q.setFirst(error);
                    }
                    return;
                }

                done = true;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        // No emission is running and emitting stays true, so nothing else can reach downstream
        // after the error.
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                // Added at the tail, so completion arrives after the values already pending.
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    // Delivers queued notifications until the queue is empty or a terminal event is reached.
    void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // Clearing emitting under the same lock that producers check means any signal
                    // queued before this point is drained first.
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept returns true on a terminal signal, which leaves emitting set so nothing more
            // is delivered.
            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
