// Stand-in for ByteRTC's LocalAudioStreamError (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.data;

public enum LocalAudioStreamError {
    LOCAL_AUDIO_STREAM_ERROR_OK(0),
    LOCAL_AUDIO_STREAM_ERROR_FAILURE(1),
    LOCAL_AUDIO_STREAM_ERROR_DEVICE_NO_PERMISSION(2);

    private final int code;

    LocalAudioStreamError(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
