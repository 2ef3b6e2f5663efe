package com.belviria.common.intface;

import android.content.Context;

/**
 * 各模块共用的 RTC/房间状态查询
 */
public interface ICommonBridge {
    String getRtcType();

    boolean notInRoom();

    boolean checkInRTC();

    void hideGiftPickerView();

    int getNotificationId();

    void hideRoomMessageView(Context context);
}
