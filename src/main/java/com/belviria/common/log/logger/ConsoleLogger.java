/*
 * Receives log events, passes only the value to LogUtils.checkNotNull, and does nothing more.
 */
package com.belviria.common.log.logger;

public class ConsoleLogger implements LogSink {

    @Override
    public void onEvent(int event, String cls, String val) {
        LogUtils.checkNotNull(val);
    }
}
