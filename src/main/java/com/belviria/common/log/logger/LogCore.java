package com.belviria.common.log.logger;

import com.belviria.common.base.event.EventLogger;

/** The logging core behind the Logger facade: the registered loggers and the level calls. */
public interface LogCore {
    void addLogger(EventLogger logger);

    void info(String str);

    void log(int event, String name, String format, Throwable error);

    void debug(String fmt, Object... vals);

    void error(String fmt, Object... vals);

    void verbose(Throwable error, String fmt, Object... vals);
}
