/*
 * Calls stop on registered listeners when the lifecycle fragment it is attached to reports onStop.
 * get returns the callback already registered under its key, or creates one whose constructor
 * registers it.
 */
package app.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle callback that keeps weak references to {@link StopListener}s and notifies them on the lifecycle event.
 */
final class TaskOnStopCallback extends LifecycleCallback {

    private final List listeners;

    private TaskOnStopCallback(final LifecycleFragment fragment) {
        super(fragment);
        listeners = new ArrayList();
        // Registering here is what lets later get calls find this instance instead of creating
        // another.
        mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static TaskOnStopCallback get(final Activity activity) {
        final LifecycleFragment fragment = LifecycleCallback.getFragment(activity);

        // Locking the fragment keeps two threads from both missing the lookup and creating two
        // callbacks.
        synchronized (fragment) {
            TaskOnStopCallback callback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
            if (callback == null) {
                callback = new TaskOnStopCallback(fragment);
            }
            return callback;
        }
    }

    /**
     * Notifies every listener that is still reachable, then drops all of them.
     */
    @Override
    public final void onStop() {
        synchronized (listeners) {
            for (Object listener: this.listeners) {
                final StopListener stopListener = (StopListener) ((WeakReference) listener).get();
                if (null != stopListener) {
                    stopListener.stop();
                }
            }
            // Each registration gets at most one stop call; listeners must be added again to hear
            // a later stop.
            this.listeners.clear();
        }
    }

    public final void addListener(final StopListener listener) {
        synchronized (listeners) {
            // Held weakly, so registration does not keep the listener alive.
            listeners.add(new WeakReference(listener));
        }
    }

}
