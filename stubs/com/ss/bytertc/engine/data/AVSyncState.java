// Stand-in for ByteRTC's AVSyncState (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.data;

public enum AVSyncState {
    STREAM_SYNC_PLAYER_STATE_SUCCESS(0),
    AV_SYNC_STATE_SUCCESS(1),
    AV_SYNC_STATE_FAILED(2);

    private final int code;

    AVSyncState(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
