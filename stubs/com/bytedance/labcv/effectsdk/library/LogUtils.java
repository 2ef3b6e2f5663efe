// Stand-in for the effect SDK demo's LogUtils (vendor SDK, not served): logging through android.util.Log.
package com.bytedance.labcv.effectsdk.library;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "EffectSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
