// Stand-in for the effect SDK's RenderManager (vendor SDK, not served): only its version is read.
package com.dorratro.labcv.effectsdk;

public class RenderManager {
    public static String getSDKVersion() {
        return "stand-in (no effect engine)";
    }
}
