// Stand-in for ByteRTC's RemoteStreamStats (vendor SDK, not served): a remote user's stream statistics.
package com.ss.bytertc.engine.type;

public class RemoteStreamStats {
    public String uid;
    public RemoteVideoStats videoStats = new RemoteVideoStats();

    public static class RemoteVideoStats {
        public int width;
        public int height;
        public int receivedKBitrate;
        public int rendererOutputFrameRate;
    }
}
