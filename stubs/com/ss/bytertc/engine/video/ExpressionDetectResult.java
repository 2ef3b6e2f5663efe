// Stand-in for ByteRTC's ExpressionDetectResult (vendor SDK, not served).
package com.ss.bytertc.engine.video;

public class ExpressionDetectResult {
    public int detectResult;
}
