// Stand-in for ByteRTC's ByteRTCTranscoderErrorCode (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.live;

public enum ByteRTCTranscoderErrorCode {
    TRANSCODER_ERROR_OK(0),
    TRANSCODER_ERROR_INVALID_PARAM(1091),
    TRANSCODER_ERROR_INVALID_STATE(1092),
    TRANSCODER_ERROR_INVALID_OPERATOR(1093),
    TRANSCODER_ERROR_TIMEOUT(1094);

    private final int code;

    ByteRTCTranscoderErrorCode(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
