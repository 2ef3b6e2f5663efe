// Stand-in for ByteRTC's FaceDetectionResult (vendor SDK, not served): the faces found in a frame.
package com.ss.bytertc.engine.video;

import android.graphics.Rect;

public class FaceDetectionResult {
    public int detectResult;
    public int imageWidth;
    public int imageHeight;
    public Rect[] faces;
}
