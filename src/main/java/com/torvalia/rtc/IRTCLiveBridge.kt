/*
 * Lets the RTC layer query the host app for live-room state, such as room ids, push URLs, mic and
 * mute flags, PK state and room kind. Through the same interface the RTC layer notifies the host
 * of events, including connection changes, device errors, bad network and push statistics. It also
 * supplies the Notification and PendingIntent for the live session, and role-status observers.
 */
package com.torvalia.rtc

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import kotlin.Triple

interface IRTCLiveBridge {

    /**
     * A null push URL means none is available.
     */
    fun getPushStreamUrl(): String?
    fun getMicPushStreamUrl(): String?
    fun pkConnectionList(): MutableList<Int>?
    fun getMicVideoView(): FrameLayout?

    fun setInLive(inLive: Boolean)
    fun getRoomId(): String
    fun getRoomInfoId(): String?

    fun micOff(): Boolean
    fun mute(): Boolean

    fun micIsVideo(): Boolean
    fun openLocalVideo(): Boolean

    fun setFaceNum(num: Int)

    fun connect()
    fun connectionLost()

    fun deviceError(error: String)

    /**
     * Returns the registered Observer so that it can be passed to removeLiveStatusObserverOfRole
     * later. A null result leaves nothing to remove.
     */
    fun addLiveStatusObserverOfRole(callback: (Boolean) -> Unit): Observer<Any>?
    fun removeLiveStatusObserverOfRole(observer: Observer<Any>)

    fun getLiveNotification(context: Context): Notification
    fun getLivePendingIntent(context: Context): PendingIntent

    /**
     * Returns three Int configuration values packed into a Triple.
     */
    fun getRoomLiveVideoConfig(): Triple<Int, Int, Int>

    fun currentPlayingVideoUid(): String
    fun setCurrentPlayingVideoUid(uid: String)

    /**
     * Returns null when no enemy host id is available.
     */
    fun pkEnemyHost(): Int?

    fun hideMultiPKView()
    fun pkStartJoinAndPullEnemy()
    fun pkWindowHeight(): Int
    fun upMic()
    fun downMic()
    fun remoteMicStateChanged(uid: Int, open: Boolean)
    fun needFloat(): Boolean
    fun isOnMicRole(): Boolean
    fun isPk(): Boolean
    fun setOnMicToCDN(value: Boolean)

    fun inRoom(uid: String): Boolean
    fun inAnchor(uid: String): Boolean
    fun inLive(): Boolean
    fun isLiving(uid: String): Boolean
    fun isLiveRoom(): Boolean
    fun isPartyRoom(): Boolean
    fun isParty4(): Boolean
    fun isParty6(): Boolean
    fun isParty9(): Boolean
    fun isParty16(): Boolean
    /**
     * Modes are set as String values but read back as Booleans through the is...Enabled methods.
     */
    fun setPKMultiChannelMode(value: String)
    fun setScrollRoomMode(value: String)
    fun reScreenshotUpload()
    fun isPKMultiChannelEnabled(): Boolean
    fun isScrollRoomMultiEnabled(): Boolean

    fun rtcNetworkBad()

    /**
     * Note the argument order: height comes before width.
     */
    fun showRTCPushInfo(bitrate: Int, frameRate: Int, videoDimensionsHeight: Int, videoDimensionsWidth: Int)

}
