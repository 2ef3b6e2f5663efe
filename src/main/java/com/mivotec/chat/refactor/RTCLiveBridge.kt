/*
 * Implements the IRTCLiveBridge interface by routing most calls to the LiveRoomManager singleton.
 * RTC-side code uses it to read or update shared room state, such as room id, mic and video flags,
 * PK mode and connection status, without touching live-room classes directly. Mic and video
 * changes reach the UI through LiveData held by LiveRoomManager.liveDataController when a
 * controller exists. Callbacks that show toasts, dialogs or change LiveData run through
 * AsyncTaskUtil.executeMainIntensiveTask. Several of these callbacks are throttled by
 * OtherUtils.isFastDoubleClick with a per-callback key.
 */
package com.mivotec.chat.refactor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.pop.AlertDialog
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.IRTCLiveBridge
import com.torvalia.rtc.RTCProvider
import java.util.concurrent.ConcurrentHashMap

class RTCLiveBridge : IRTCLiveBridge {
    override fun getRoomId(): String {
        return LiveRoomManager.roomId
    }

    override fun inLive(): Boolean {
        return LiveRoomManager.inLive
    }

    /**
     * Registers the observer only on the first activity in ActivityList whose simple name matches
     * LiveActivity, and only if that activity is a LifecycleOwner; otherwise it returns null. The
     * observer is bound to that lifecycle, so LiveData drops it when the activity is destroyed.
     * Values that are not a Status are ignored, and the callback receives
     * LiveRoomManager.isOnMicRole(status).
     */
    override fun addLiveStatusObserverOfRole(callback: (onMicRole: Boolean) -> Unit): Observer<Any>? {
        //仅支持从LiveActivity添加观察者
        val observer = Observer<Any> {
            if (it is Status) {
                callback(LiveRoomManager.isOnMicRole(it))
            }
        }
        val liveActivities = ActivityList.findActivity(LiveActivity::class.java.simpleName)
        if (liveActivities.isNotEmpty()) {
            when (val lifecycleOwner = liveActivities.first()) {
                is LifecycleOwner -> {
                    LiveRoomManager.liveDataController?.liveStatusLiveData
                        ?.observe(lifecycleOwner, observer)
                    return observer
                }
            }
        }
        return null
    }

    /**
     * Pass the observer returned by addLiveStatusObserverOfRole; nothing happens when the
     * controller or its LiveData is null.
     */
    override fun removeLiveStatusObserverOfRole(observer: Observer<Any>) {
        LiveRoomManager.liveDataController?.liveStatusLiveData
            ?.removeObserver(observer)
    }

    override fun currentPlayingVideoUid(): String {
        return LiveRoomManager.currentPlayingVideoUid
    }

    /**
     * Reports the device error as an event tagged with the current RTCProvider.rtcType, so errors
     * can be grouped by RTC backend.
     */
    override fun deviceError(error: String) {
        AppsFlyerUtils.addEvent(
            "af_live_device_error",
            hashMapOf("roomServer" to RTCProvider.rtcType, "error" to error)
        )
    }

    /**
     * Leaving the mic always turns local video off, and postValue lets this be called off the main
     * thread.
     */
    override fun downMic() {
        LiveRoomManager.apply {
            onMic = false
            openLocalVideo = false
            liveDataController?.openLocalVideoLiveData?.postValue(openLocalVideo)
        }

    }

    /**
     * On the mic, local video follows the seat type: a seat whose video field is "1" opens the
     * camera, any other value keeps it off.
     */
    override fun upMic() {
        LiveRoomManager.apply {
            onMic = true
            openLocalVideo = micIsVideo()
            liveDataController?.openLocalVideoLiveData?.postValue(openLocalVideo)
        }
    }

    override fun micIsVideo(): Boolean {
        return LiveRoomManager.seatListDataItem?.video == "1"
    }

    /**
     * Both the channel id and the channel name are the translated notification_id_living string.
     * On API 26 and later the channel is created before the builder uses that id; IMPORTANCE_LOW
     * keeps the notification silent. The small icon falls back to the app's own icon when no
     * uiProvider logo is set.
     */
    override fun getLiveNotification(context: Context): Notification {
        val contentTitle = TranslateResource.getStringResources(StringIds.notification_title_living)
        val contentText =
            TranslateResource.getStringResources(StringIds.notification_title_living_msg)
        val notificationId =
            TranslateResource.getStringResources(StringIds.notification_id_living)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            val channel = NotificationChannel(
                notificationId,
                notificationId,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManagerCompat.createNotificationChannel(channel)
        }
        val pendingIntent = getLivePendingIntent(context)
        return NotificationCompat.Builder(context, notificationId)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(CommonApp.uiProvider?.notifyLogo ?: context.applicationInfo.icon)
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * Relaunches the app through its launcher intent with the fixed request code 1001, so repeated
     * calls reuse one PendingIntent. FLAG_UPDATE_CURRENT refreshes it in place. API 31 and later
     * require an explicit mutability flag, so FLAG_IMMUTABLE is added only there.
     */
    override fun getLivePendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            1001,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    override fun getPushStreamUrl(): String? {
        return LiveRoomManager.roomInInfo?.pushStreamUrl
    }

    override fun getRoomInfoId(): String? {
        return LiveRoomManager.roomInInfo?.id
    }

    /**
     * The triple is ordered bitrate, frame rate, video dimensions, and callers must unpack it in
     * that order.
     */
    override fun getRoomLiveVideoConfig(): Triple<Int, Int, Int> {
        return LiveRoomManager.run {
            Triple(
                videoPushConfig.bitrate,
                videoPushConfig.frameRate,
                videoPushConfig.videoDimensions
            )
        }
    }

    override fun isLiveRoom(): Boolean {
        return LiveRoomManager.isLiveRoom()
    }

    override fun isOnMicRole(): Boolean {
        return LiveRoomManager.isOnMicRole()
    }

    override fun isPartyRoom(): Boolean {
        return LiveRoomManager.isPartyRoom()
    }

    override fun isParty4(): Boolean {
        return LiveRoomManager.liveMode() == LiveMode.PARTY_PERSON_4
    }

    override fun isParty6(): Boolean {
        return LiveRoomManager.liveMode() == LiveMode.PARTY_PERSON_6
    }

    override fun isParty9(): Boolean {
        return LiveRoomManager.liveMode() == LiveMode.PARTY_PERSON_9
    }

    override fun isParty16(): Boolean {
        return LiveRoomManager.liveMode() == LiveMode.PARTY_PERSON_16
    }

    override fun mute(): Boolean {
        return LiveRoomManager.mute
    }

    override fun micOff(): Boolean {
        return LiveRoomManager.micOff
    }

    override fun needFloat(): Boolean {
        return LiveRoomManager.needFloat
    }

    override fun openLocalVideo(): Boolean {
        return LiveRoomManager.openLocalVideo
    }


    /**
     * Returns early, without storing the count, when isFastDoubleClick(2000, "faceNum") returns
     * true.
     */
    override fun setFaceNum(num: Int) {
        if (OtherUtils.isFastDoubleClick(2000, "faceNum")) return
        LiveRoomManager.faceNum = num
    }

    override fun setCurrentPlayingVideoUid(uid: String) {
        LiveRoomManager.currentPlayingVideoUid = uid
    }

    override fun setInLive(inLive: Boolean) {
        LiveRoomManager.inLive = inLive
    }

    override fun inRoom(uid: String): Boolean {
        return LiveRoomManager.inRoom(uid)
    }

    override fun inAnchor(uid: String): Boolean {
        return LiveRoomManager.inAnchor(uid)
    }

    override fun isLiving(uid: String): Boolean {
        return LiveRoomManager.isLiving(uid)
    }

    /**
     * Delegates to CommonApp.liveBridge and reports false when no bridge is set.
     */
    override fun isPk(): Boolean {
        return CommonApp.liveBridge?.inPk() ?: false
    }

    /**
     * Always null; this bridge supplies no mic video view.
     */
    override fun getMicVideoView(): FrameLayout? = null

    //远端麦克风状态变化时刷新麦克风状态集合
    override fun remoteMicStateChanged(uid: Int, open: Boolean) {
        // Work runs through executeMainIntensiveTask, and the LiveData value is assigned directly
        // rather than posted. With no current map, both flags are false and shouldUpdate is true,
        // so the map becomes {uid: open}.
        AsyncTaskUtil.executeMainIntensiveTask {
            LiveRoomManager.run {
                val liveData = liveDataController?.remoteMicStateListLiveData
                if (liveDataController != null && liveData != null) {
                    // ConcurrentHashMap.contains 判断的是值而非键
                    val isMissingMic =
                        liveData.value != null && !liveData.value!!.contains(uid)
                    val isOpenMic = liveData.value != null && liveData.value!![uid] == open
                    val shouldUpdate = isMissingMic || !isOpenMic
                    if (shouldUpdate) {
                        // ConcurrentHashMap equality compares contents, so an identical map is not
                        // reassigned and observers are not notified again. Example: current {7:
                        // false} and uid 7 opening gives {7: true}, which differs, so it is
                        // assigned. Each getMicStateUpdate call also writes a log line.
                        if (getMicStateUpdate(uid, open, liveData.value) != liveData.value) {
                            liveData.value = getMicStateUpdate(uid, open, liveData.value)
                        }
                    }
                } else {
                    // Without a controller, the state is kept in micStateList in place. The
                    // updated copy is built first, then the list is cleared and refilled with it.
                    micStateList.run {
                        val update = getMicStateUpdate(uid, open, this)
                        clear()
                        putAll(update)
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh map instead of mutating the one LiveData holds, so assigning the result
     * counts as a new value. Existing entries are copied and the uid entry is then overwritten. A
     * null input yields a single-entry map.
     */
    private fun getMicStateUpdate(
        uid: Int,
        open: Boolean,
        value: ConcurrentHashMap<Int, Boolean>?
    ): ConcurrentHashMap<Int, Boolean> {
        val isOpen = if (open) "开启" else "闭麦"
        AVChatStatusLogHelper.writerLog("$uid 麦克风状态发生变化， $isOpen")
        val map = ConcurrentHashMap<Int, Boolean>()
        value?.run {
            for (entry in entries) {
                val key = entry.key
                val value = entry.value
                map[key] = value
            }
        }
        map[uid] = open
        return map
    }

    override fun rtcNetworkBad() {
        AsyncTaskUtil.executeMainIntensiveTask {
            // Shows the toast at most once per 3000 ms, and never while the app is in the
            // background or outside a room (empty room id).
            if (OtherUtils.isFastDoubleClick(3000, "rtcNetworkBad")) return@executeMainIntensiveTask
            if (ActivityList.appIsBackground() || getRoomId().isEmpty()) return@executeMainIntensiveTask
            ToastUtils.showToast(TranslateResource.getStringResources("live_network_erro"))
        }
    }

    override fun setOnMicToCDN(value: Boolean) {
        LiveRoomManager.isOnMicToCDN = value
    }

    /**
     * Screenshot upload is restarted with the room's interval, or 0 when there is no room info.
     * Original frames are requested only when screenshotOriginalFrame is "1".
     */
    override fun reScreenshotUpload() {
        LiveRoomManager.run {
            liveRoomService?.screenshotUpload(
                roomInInfo?.screenShotInterval ?: 0,
                roomId,
                screenshotOriginalFrame == "1"
            )
        }
    }

    override fun hideMultiPKView() {
        LiveRoomManager.liveDataController?.multiPKController?.hidePkPreview()
    }

    override fun setPKMultiChannelMode(value: String) {
        LiveRoomManager.setPKMultiChannelMode(value)
    }

    override fun setScrollRoomMode(value: String) {
        LiveRoomManager.setScrollMode(value)
    }

    override fun isPKMultiChannelEnabled(): Boolean {
        return LiveRoomManager.isMultiChannelEnabled()
    }

    override fun isScrollRoomMultiEnabled(): Boolean {
        return LiveRoomManager.isScrollRoomMultiEnabled()
    }

    /**
     * In multi-channel mode on the RTC_AGORA provider, the enemy host's channel is joined first
     * when a host id exists. pkStartEnemy runs in every case, even when no channel was joined.
     */
    override fun pkStartJoinAndPullEnemy() {
        LiveRoomManager.run {
            if (isMultiChannelEnabled()) {
                pkEnemyHost()?.let {
                    if (RTCProvider.rtcType == RTCProvider.RTC_AGORA)
                        joinAnotherChannel(it)
                }
            }
            liveRoomService?.pkStartEnemy()
        }
    }

    override fun pkEnemyHost(): Int? {
        return LiveRoomManager.pkEnemyHost()
    }

    override fun getMicPushStreamUrl(): String? {
        return LiveRoomManager.roomInInfo?.pushStreamUrl
    }

    override fun showRTCPushInfo(
        bitrate: Int,
        frameRate: Int,
        videoDimensionsHeight: Int,
        videoDimensionsWidth: Int
    ) {
        // Unlike addLiveStatusObserverOfRole, this uses the last matching LiveActivity. It does
        // nothing if that entry is not a LiveActivity or its fragment binding is absent.
        val activity = ActivityList.findActivity(LiveActivity::class.java.simpleName)
        if (activity.isNotEmpty()) {
            (activity[activity.size - 1] as? LiveActivity)?.run {
                liveActionFragment?.binding?.run {
                    liveRoomView.showRTCPushInfo(bitrate, frameRate, videoDimensionsHeight, videoDimensionsWidth)
                }
            }
        }
    }

    /**
     * Returns a mutable list of the PK users' ids, or null when there is no PK entity or user
     * list.
     */
    override fun pkConnectionList(): MutableList<Int>? {
        return LiveRoomManager.multiPKEntity?.users?.map { it.id }?.toMutableList()
    }

    override fun pkWindowHeight(): Int {
        return LiveRoomManager.pkWindowHeight
    }

    /**
     * Marks the RTC link as up; connectionLost is what sets the flag back to false.
     */
    override fun connect() {
        LiveRoomManager.rtcConnected = true
        AVChatStatusLogHelper.writerLog("和 rtc 建立连接", 1)
    }

    override fun connectionLost() {
        // Returns without acting when there is no top activity, when called again within 3000 ms,
        // when in the background, outside a room, or when the top activity is not an
        // AppCompatActivity. rtcConnected is cleared only once all these checks pass.
        AsyncTaskUtil.executeMainIntensiveTask {
            val topActivity = ActivityList.topActivity ?: return@executeMainIntensiveTask
            if (OtherUtils.isFastDoubleClick(3000, "connectionLost")
                || ActivityList.appIsBackground()
                || getRoomId().isEmpty()
                || topActivity !is AppCompatActivity
            ) return@executeMainIntensiveTask
            AVChatStatusLogHelper.writerLog("和 rtc 断开连接", 1)
            LiveRoomManager.rtcConnected = false
            // The anchor check compares the logged-in user id with the room's anchor. Anchors get
            // a two-button dialog, and everyone else gets an information-only alert. Both dialogs
            // are shown under the tag "rtcConnectionLost".
            if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().getUserId().toString())) {
                SelectDialog.Builder(topActivity).setMessage(TranslateResource.getStringResources("live_network_noagora_host"))
                    .setNegativeButtonText(
                        TranslateResource.getStringResources(
                            "live_network_networkbreak2"
                        )
                    )
                    .setPositiveButtonText(
                        TranslateResource.getStringResources(
                            "live_network_networkbreak1"
                        )
                    ).setListener { which, _ ->
                        when (which) {
                            // Only the negative button acts: it closes the room with
                            // actionClose(2). The positive button adds no handling here.
                            SelectDialog.ACTION_NEGATIVE_BUTTON_CLICKED -> {
                                AVChatStatusLogHelper.writerLog("connectionLost 点击离开", 1)
                                LiveRoomManager.liveDataController?.actionClose(2)
                            }
                        }
                    }
                    .build()
                    .show("rtcConnectionLost")
            } else {
                // The audience alert's listener is empty, so its button only dismisses the dialog
                // and the viewer stays in the room.
                AlertDialog.Builder(topActivity)
                    .setMessage(
                        TranslateResource.getStringResources(
                            "live_network_noagora_audience"
                        )
                    )
                    .setButtonText(
                        TranslateResource.getStringResources(
                            "multipk_quit_pkingconfirm"
                        )
                    )
                    .setListener { _, _ ->
                    }.build()
                    .show("rtcConnectionLost")
            }
        }
    }

}
