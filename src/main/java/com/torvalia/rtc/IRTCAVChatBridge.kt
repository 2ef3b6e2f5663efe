package com.torvalia.rtc

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.view.View

/**
 * Host-app state of the 1-to-1 call that the RTC layer queries: whether a call runs, its kind,
 * room and timing, the foreground notification and the floating window.
 */
interface IRTCAVChatBridge {
    /** Milliseconds to wait for the other side before giving up. */
    fun avWaitTime(): Long
    fun callbackFaceNum(num: Int)
    fun getAVChatNotification(context: Context): Notification
    fun getAVPendingIntent(context: Context): PendingIntent
    fun getAVRoomId(): String
    fun hasAvChatActivity(): Boolean
    fun hideAvFloatWindow(context: Context)
    fun inAVChat(): Boolean
    /** Whether this user is the anchor of a live room while the call service runs. */
    fun inLiveAnchor(): Boolean
    fun isAudioChat(): Boolean
    fun isShowFloatWindow(): Boolean
    fun isVideoChat(): Boolean
    fun setFloatTime(time: Long)
    fun setInAVChat(inAvChat: Boolean)
    /** callBack gets the float window's view to bind the call into. */
    fun showAvFloatWindow(callBack: (View) -> Unit)
    /** Reports a call event (e.g. "pull") to the host's tracking. */
    fun track(event: String)
}
