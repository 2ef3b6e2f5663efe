// Stand-in for ByteRTC's VideoCaptureConfig (vendor SDK, not served).
package com.ss.bytertc.engine.video;

public class VideoCaptureConfig {
    public int width;
    public int height;
    public int frameRate;

    public VideoCaptureConfig(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }
}
