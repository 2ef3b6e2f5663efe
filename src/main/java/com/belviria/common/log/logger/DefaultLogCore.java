package com.belviria.common.log.logger;

import android.util.Log;
import com.belviria.common.base.event.EventLogger;
import java.util.ArrayList;
import java.util.List;

/** Formats each call and hands it to every registered ForwardingLogger; nothing is printed before one is added. */
class DefaultLogCore implements LogCore {

    private final List<EventLogger> loggers = new ArrayList<>();

    @Override
    public synchronized void addLogger(EventLogger logger) {
        loggers.add(logger);
    }

    @Override
    public void info(String str) {
        log(Log.INFO, null, str, null);
    }

    @Override
    public synchronized void log(int event, String name, String format, Throwable error) {
        String text = format == null ? "" : format;
        if (error != null) {
            text = text + "\n" + Log.getStackTraceString(error);
        }
        for (EventLogger logger : loggers) {
            if (logger instanceof ForwardingLogger && ((ForwardingLogger) logger).isLoggable(event, name)) {
                ((ForwardingLogger) logger).onEvent(event, name, text);
            }
        }
    }

    @Override
    public void debug(String fmt, Object... vals) {
        log(Log.DEBUG, null, format(fmt, vals), null);
    }

    @Override
    public void error(String fmt, Object... vals) {
        log(Log.ERROR, null, format(fmt, vals), null);
    }

    @Override
    public void verbose(Throwable error, String fmt, Object... vals) {
        log(Log.VERBOSE, null, format(fmt, vals), error);
    }

    private static String format(String fmt, Object... vals) {
        return vals == null || vals.length == 0 ? fmt : String.format(fmt, vals);
    }
}
