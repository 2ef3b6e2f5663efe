// Stand-in for ByteRTC's VideoEncoderConfig (vendor SDK, not served).
package com.ss.bytertc.engine;

public class VideoEncoderConfig {
    public enum EncoderPreference {
        DISABLED, MAINTAIN_FRAMERATE, MAINTAIN_QUALITY, BALANCE
    }

    public int width;
    public int height;
    public int frameRate;
    public int maxBitrate;
    public EncoderPreference encodePreference = EncoderPreference.MAINTAIN_FRAMERATE;
}
