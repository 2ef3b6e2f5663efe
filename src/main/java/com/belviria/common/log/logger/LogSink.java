package com.belviria.common.log.logger;

/** Receives each formatted log event: its level, tag and text. */
public interface LogSink {
    void onEvent(int event, String cls, String val);
}
