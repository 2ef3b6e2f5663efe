// Stand-in for ByteRTC's StreamIndex (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.data;

public enum StreamIndex {
    STREAM_INDEX_MAIN(0),
    STREAM_INDEX_SCREEN(1);

    private final int code;

    StreamIndex(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
