// Stand-in for ByteRTC's LocalStreamStats (vendor SDK, not served): the local stream's statistics.
package com.ss.bytertc.engine.type;

public class LocalStreamStats {
    public LocalVideoStats videoStats = new LocalVideoStats();

    public static class LocalVideoStats {
        public int sentFrameRate;
        public int sentKBitrate;
    }
}
