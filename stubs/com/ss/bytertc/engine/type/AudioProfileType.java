// Stand-in for ByteRTC's AudioProfileType (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.type;

public enum AudioProfileType {
    AUDIO_PROFILE_DEFAULT(0),
    AUDIO_PROFILE_FLUENT(1),
    AUDIO_PROFILE_STANDARD(2),
    AUDIO_PROFILE_HD(3),
    AUDIO_PROFILE_STANDARD_STEREO(4),
    AUDIO_PROFILE_HD_MONO(5);

    private final int code;

    AudioProfileType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
