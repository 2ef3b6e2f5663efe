// Stand-in for ByteRTC's MixedStreamConfig (vendor SDK, not served): a mixed stream pushed to a CDN.
package com.ss.bytertc.engine.live;

public class MixedStreamConfig {
    public String userID;
    public String roomID;
    public String pushURL;
    public ByteRTCStreamMixingType expectedMixingType = ByteRTCStreamMixingType.STREAM_MIXING_BY_SERVER;

    public static MixedStreamConfig defaultMixedStreamConfig() {
        return new MixedStreamConfig();
    }
}
