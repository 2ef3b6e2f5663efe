// Stand-in for Megvii MegLive's MegLiveManager (face-id liveness SDK, vendor AAR, not served). There is no
// face-id service or camera liveness engine here: pre-detection starts and then finishes with an error code,
// and a detection reports an error with no data.
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    /** The SDK's code for "engine not available". */
    public static final int ERROR_NOT_AVAILABLE = 4200;
    private static final String NOT_AVAILABLE = "MegLive face-id is not available on this host";
    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "stand-in";
    }

    public void preDetect(Context context, String token, String language, String host, String modelPath,
                          PreCallback callback) {
        callback.onPreStart();
        callback.onPreFinish(token, ERROR_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    public void startDetect(DetectCallback callback) {
        callback.onDetectFinish(null, ERROR_NOT_AVAILABLE, NOT_AVAILABLE, null);
    }
}
