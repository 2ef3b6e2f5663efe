// Stand-in for Megvii MegLive's PreCallback (vendor AAR, not served).
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
