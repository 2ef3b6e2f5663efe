// Stand-in for ByteRTC's CameraId (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.data;

public enum CameraId {
    CAMERA_ID_FRONT(0),
    CAMERA_ID_BACK(1);

    private final int code;

    CameraId(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
