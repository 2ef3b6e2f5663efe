// Stand-in for ByteRTC's ForwardStreamState (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.data;

public enum ForwardStreamState {
    FORWARD_STREAM_STATE_IDLE(0),
    FORWARD_STREAM_STATE_SUCCESS(1),
    FORWARD_STREAM_STATE_FAILURE(2);

    private final int code;

    ForwardStreamState(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
