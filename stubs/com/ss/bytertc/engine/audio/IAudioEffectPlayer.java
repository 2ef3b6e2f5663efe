// Stand-in for ByteRTC's IAudioEffectPlayer (vendor SDK, not served): plays short sound effects.
package com.ss.bytertc.engine.audio;

import com.ss.bytertc.engine.data.AudioEffectPlayerConfig;

public interface IAudioEffectPlayer {
    int preload(int effectId, String filePath);

    int start(int effectId, String filePath, AudioEffectPlayerConfig config);

    int stopAll();

    int unloadAll();

    void setEventHandler(IAudioEffectPlayerEventHandler handler);
}
