// Stand-in for ByteRTC's VideoFrameInfo (vendor SDK, not served): a video frame's size.
package com.ss.bytertc.engine.data;

public class VideoFrameInfo {
    public int width;
    public int height;

    public VideoFrameInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
