// Stand-in for ByteRTC's IAudioEffectPlayerEventHandler (vendor SDK, not served).
package com.ss.bytertc.engine.audio;

public interface IAudioEffectPlayerEventHandler {
    void onAudioEffectPlayerStateChanged(int effectId, int state, int error);
}
