package com.torvalia.rtc.model;

import android.os.Binder;

import com.torvalia.rtc.IAVChatService;

/**
 * Binder that RTCRoomService hands to clients of the same process. The service sets itself on bind
 * and clears itself on destroy, so a client holding an old binder then gets null.
 */
public class LocalBinder extends Binder {

    private IAVChatService rtcService;

    public IAVChatService getRTCService() {
        return rtcService;
    }

    public void setRTCService(IAVChatService service) {
        rtcService = service;
    }
}
