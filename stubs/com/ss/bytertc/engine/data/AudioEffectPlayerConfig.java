// Stand-in for ByteRTC's AudioEffectPlayerConfig (vendor SDK, not served): how a sound effect plays.
package com.ss.bytertc.engine.data;

public class AudioEffectPlayerConfig {
    public int playCount = 1;
    public int pitch;
    public long startPos;
}
