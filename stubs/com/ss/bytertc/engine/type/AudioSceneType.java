// Stand-in for ByteRTC's AudioSceneType (com.ss.bytertc, Volcengine vendor SDK, not served).
package com.ss.bytertc.engine.type;

public enum AudioSceneType {
    AUDIO_SCENE_MUSIC(0),
    AUDIO_SCENE_HIGH_QUALITY_COMMUNICATION(1),
    AUDIO_SCENE_COMMUNICATION(2),
    AUDIO_SCENE_MEDIA(3),
    AUDIO_SCENE_GAME_STREAMING(4),
    AUDIO_SCENE_HIGH_QUALITY_CHATROOM(5);

    private final int code;

    AudioSceneType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
