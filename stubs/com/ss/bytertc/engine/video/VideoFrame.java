// Stand-in for ByteRTC's VideoFrame (vendor SDK, not served): a video frame (no frames are produced here).
package com.ss.bytertc.engine.video;

public class VideoFrame {
    public int width;
    public int height;
}
