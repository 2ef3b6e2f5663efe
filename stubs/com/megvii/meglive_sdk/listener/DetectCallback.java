// Stand-in for Megvii MegLive's DetectCallback (vendor AAR, not served).
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String bizToken, int errorCode, String errorMessage, String data);
}
