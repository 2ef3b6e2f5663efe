/*
 * Queues each runnable to run later on the main thread, by posting it to a handler bound to the
 * main looper.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

/**
 * {@link Executor} that posts runnables to the main thread.
 */
final class MainThreadExecutor implements Executor {

    private final Handler handler = new zza(Looper.getMainLooper());

    public MainThreadExecutor() {}

    @Override
    public final void execute(final Runnable runnable) {
        this.handler.post(runnable);
    }

}
