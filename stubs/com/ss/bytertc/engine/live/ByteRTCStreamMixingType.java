// Stand-in for ByteRTC's ByteRTCStreamMixingType (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.live;

public enum ByteRTCStreamMixingType {
    STREAM_MIXING_BY_SERVER(0),
    STREAM_MIXING_BY_CLIENT(1);

    private final int code;

    ByteRTCStreamMixingType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
