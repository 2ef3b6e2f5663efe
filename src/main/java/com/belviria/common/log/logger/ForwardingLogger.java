/*
 * Adapts an EventTarget to the EventLogger type, so events reaching this logger are handed on
 * unchanged, in the same argument order, to the one target given at construction.
 */
package com.belviria.common.log.logger;

import com.belviria.common.base.event.EventLogger;

public class ForwardingLogger extends EventLogger {

    private final EventTarget delegate;

    public ForwardingLogger(EventTarget delegate) {
        // The delegate goes through LogUtils.checkNotNull before it is stored, and being final it
        // never changes afterwards.
        this.delegate = LogUtils.checkNotNull(delegate);
    }

    public void onEvent(int event, String name, String format) {
        delegate.onEvent(event, name, format);
    }

    // Accepts every level and tag.
    public boolean isLoggable(int level, String tag) {
        return true;
    }
}
