// Stand-in for the effect SDK demo's EffectManager (vendor SDK, not served). The native effect engine is
// absent: it keeps the settings it is given, but process() renders nothing and reports failure, so callers
// send the unprocessed frame, and no faces are found.
package com.bytedance.labcv.core.effect;

import android.content.Context;

import com.dorratro.labcv.effectsdk.BefFaceInfo;
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;
import com.dorratro.labcv.effectsdk.LogCallBack;

import java.util.HashMap;
import java.util.Map;

public class EffectManager {
    /** The engine's "not initialised / no license" result. */
    public static final int BEF_RESULT_FAIL = -1;

    private final Map<String, Float> intensities = new HashMap<>();
    private final BefFaceInfo faceInfo = new BefFaceInfo();
    private String[] composeNodes = new String[0];
    private String filter = "";
    private float filterIntensity;
    private String sticker = "";
    private boolean front = true;
    private LogCallBack logCallBack;

    public EffectManager(Context context, EffectResourceHelper resourceHelper) {
    }

    public int init() {
        log("effect engine is not available on this host");
        return BEF_RESULT_FAIL;
    }

    public void destroy() {
    }

    public boolean process(int srcTexture, int dstTexture, int width, int height,
                           EffectsSDKEffectConstants.Rotation rotation, long timestamp) {
        return false;
    }

    public boolean setComposeNodes(String[] nodes) {
        composeNodes = nodes != null ? nodes : new String[0];
        return true;
    }

    public boolean updateComposerNodeIntensity(String node, String key, float value) {
        intensities.put(node + "/" + key, value);
        return true;
    }

    public boolean setFilter(String path) {
        filter = path;
        return true;
    }

    public boolean updateFilterIntensity(float intensity) {
        filterIntensity = intensity;
        return true;
    }

    public boolean setSticker(String path) {
        sticker = path;
        return true;
    }

    public void setCameraPosition(boolean isFront) {
        front = isFront;
    }

    /** Re-applies the kept settings after an init. */
    public void recoverStatus() {
        log("recoverStatus nodes=" + composeNodes.length + " filter=" + filter + " sticker=" + sticker);
    }

    public void addLogCallback(LogCallBack callBack) {
        logCallBack = callBack;
    }

    public BefFaceInfo getFaceDetectResult() {
        return faceInfo;
    }

    private void log(String msg) {
        if (logCallBack != null) logCallBack.callback(0, msg);
    }
}
