// Stand-in for ByteRTC's ForwardStreamError (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.data;

public enum ForwardStreamError {
    FORWARD_STREAM_ERROR_OK(0),
    FORWARD_STREAM_ERROR_INVALID_ARGUMENT(1201),
    FORWARD_STREAM_ERROR_INVALID_TOKEN(1202),
    FORWARD_STREAM_ERROR_RESPONSE(1203);

    private final int code;

    ForwardStreamError(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
