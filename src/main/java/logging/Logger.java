package logging;

import android.util.Log;

/**
 * Debug log of the URL-loading and preload layers; silent unless {@link #enabled} is set.
 */
public final class Logger {

    private static final String TAG = "AppNet";

    /** When false (the default) nothing is logged and stack traces are not printed. */
    public static boolean enabled = false;

    private Logger() {
    }

    public static void d(String msg) {
        if (enabled) Log.d(TAG, msg);
    }

    public static void log(String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) Log.i(TAG, tag + ": " + msg);
    }
}
