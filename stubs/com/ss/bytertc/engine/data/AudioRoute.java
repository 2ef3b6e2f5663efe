// Stand-in for ByteRTC's AudioRoute (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.data;

public enum AudioRoute {
    AUDIO_ROUTE_DEFAULT(-1),
    AUDIO_ROUTE_HEADSET(1),
    AUDIO_ROUTE_EARPIECE(2),
    AUDIO_ROUTE_SPEAKERPHONE(3);

    private final int code;

    AudioRoute(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
