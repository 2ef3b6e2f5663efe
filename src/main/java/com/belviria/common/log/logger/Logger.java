/*
 * Every static method hands its arguments straight to one shared LogCore that is created when the
 * class loads. Loggers registered through addLogger are therefore seen by every caller, and
 * callers need not create or pass any object.
 */
package com.belviria.common.log.logger;

import com.belviria.common.base.event.EventLogger;

/**
 * Static facade that forwards logging calls to a {@link LogCore}.
 */
public abstract class Logger {

    private static LogCore delegate = new DefaultLogCore();
    public static void addLogger(EventLogger logger){
        // The logger goes through LogUtils.checkNotNull before it reaches the shared core.
        delegate.addLogger(LogUtils.checkNotNull(logger));
    }
    public static void logInfo(String str) {
        delegate.info(str);
    }
    public static void log(int event, String name, String format, Throwable error) {
        delegate.log(event,name,format,error);
    }
    public static void logDebug(String fmt, Object... vals) {
        delegate.debug(fmt, vals);
    }
    public static void logError(String fmt, Object... vals) {
        delegate.error(fmt, vals);
    }
    public static void logVerbose(String fmt, Object... vals) {
        // The verbose call passes null as the first argument, then the format and values.
        delegate.verbose(null,fmt, vals);
    }
}
