// Stand-in for ByteRTC's MixedStreamType (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.live;

public enum MixedStreamType {
    MIXED_STREAM_TYPE_BY_SERVER(0),
    MIXED_STREAM_TYPE_BY_CLIENT(1);

    private final int code;

    MixedStreamType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
