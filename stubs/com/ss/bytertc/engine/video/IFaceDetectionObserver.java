// Stand-in for ByteRTC's IFaceDetectionObserver (vendor SDK, not served).
package com.ss.bytertc.engine.video;

public interface IFaceDetectionObserver {
    void onFaceDetectResult(FaceDetectionResult result);

    void onExpressionDetectResult(ExpressionDetectResult result);
}
