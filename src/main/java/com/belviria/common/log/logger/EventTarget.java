package com.belviria.common.log.logger;

/** A log printer built by LogConfigBuilder: writes one event to the platform log. */
public interface EventTarget extends LogSink {
}
