/*
 * Answers cross-module questions about whether the user is in live or AV chat, and fans UI hide
 * requests out to both the live and AV chat bridges.
 */
package com.norravo.avchat.bridge

import android.content.Context
import com.belviria.CommonApp
import com.belviria.common.intface.ICommonBridge
import com.torvalia.rtc.RTCProvider
import com.norravo.avchat.AVChatManager

class CommonBridge: ICommonBridge {
    override fun getRtcType(): String = RTCProvider.getRtcType()

    override fun notInRoom(): Boolean {
        // A missing live bridge makes this false, so the user counts as in a room.
        return CommonApp.getLiveBridge()?.inLive() == false
                && !AVChatManager.inAVChat
                && AVChatManager.isIdle
    }

    override fun checkInRTC(): Boolean {
        // A missing live bridge counts as not in live.
        return CommonApp.getLiveBridge()?.inLive() == true
                || AVChatManager.inAVChat
    }

    override fun hideGiftPickerView() {
        // Each bridge is skipped if it is not registered.
        CommonApp.getLiveBridge()?.hideGiftPickerView()
        CommonApp.getAvChatBridge()?.hideGiftPickerView()
    }

    override fun getNotificationId() = 100

    override fun hideRoomMessageView(context: Context?) {
        CommonApp.getLiveBridge()?.hideRoomMessageView(context)
        CommonApp.getAvChatBridge()?.hideRoomMessageView(context)
    }
}
