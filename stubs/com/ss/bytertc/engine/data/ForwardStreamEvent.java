// Stand-in for ByteRTC's ForwardStreamEvent (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.data;

public enum ForwardStreamEvent {
    FORWARD_STREAM_EVENT_PARENT_DISCONNECTED(0),
    FORWARD_STREAM_EVENT_PARENT_CONNECTED(1),
    FORWARD_STREAM_EVENT_DEST_INTERRUPT(2),
    FORWARD_STREAM_EVENT_DEST_RESUME(3);

    private final int code;

    ForwardStreamEvent(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
