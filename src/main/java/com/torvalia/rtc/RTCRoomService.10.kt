package com.torvalia.rtc

import android.app.ActivityManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.torvalia.rtc.model.LocalBinder

/**
 * Bound service that drives the RTC provider for the live room, PK and audio/video chat. Most
 * calls do nothing when RTCProvider.rtcProvider is null.
 */
class RTCRoomService : Service(), IAVChatService {

    private var manager: ActivityManager? = null
    private var info: ActivityManager.MemoryInfo? = null
    private var previewRemoteUserId = 0
    private var previewPKUserId = 0
    private var closeMic = false
    private var audiencePreview: View? = null
    private var audioVolumeIndicationListenerList : ArrayList<(ArrayList<IRTCEventHandler.AudioVolumeInfo>, totalVolume: Int) -> Unit> = arrayListOf()
    private var currentRoomId: String= ""
    private val remotePreviewUids = HashSet<Int>()
    private val cdnUpMicUids = HashSet<Int>()
    var micUpAudioViewMap = hashMapOf<String,View>()

    //是否在后台
    var isBackground = false

    var listener: IAVChatService.Listener? = null
    private val binder = LocalBinder()

    /**
     * Stored as a field so that onUnbind passes the same lambda instance when unregistering.
     * Removal matches by reference.
     */
    private val callback: (Boolean) -> Unit = { _ -> }// 网络状态变化监听

    private val appChangeListener: (Boolean) -> Unit = { _->} // app前后台状态变化监听

    /**
     * These flags live in the companion, so they outlive a single service instance.
     */
    companion object {
        //是否为主播角色
        private var isAnchorRole = false
        private var started = false
        private var needStop = false //是否服务需要关闭
        private var liveStatusObserver: Observer<Any>? = null
    }

    override fun micOff(off: Boolean) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("本地音频设置失败，rtcProvider为null", 1)
            return
        }
        // Repeated calls with the same state are ignored. closeMic is updated before the SDK call.
        if (closeMic == off) {
            RTCHandle.rtcCommonBridge?.writerLogAV("麦克风已经是 $off 状态了", 1)
            return
        }
        closeMic = off
        RTCProvider.rtcProvider!!.muteLocalAudioStream(off, currentRoomId)
        if (off) {
            RTCHandle.rtcCommonBridge?.writerLogAV("rtcservice 关闭麦克风", 1)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("rtcservice 开启麦克风", 1)
        }
    }

    fun miniRoom() {
        RTCHandle.rtcCommonBridge?.writerLogAV("最小化直播间", 2)
        stopLocalPreview()
        removeRemotePreview(RTCHandle.rtcLiveBridge?.getRoomId()?.toIntFix() ?: 0, currentRoomId)
        if (previewPKUserId != 0) {
            // pk跨频道时，对端主播的流在以其uid命名的频道中
            val isMultiChannel = RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA
            if (isMultiChannel) {
                RTCProvider.rtcProvider?.muteRemoteVideoStream(previewPKUserId, true, previewPKUserId.toString())
            } else {
                RTCProvider.rtcProvider?.muteRemoteVideoStream(previewPKUserId, true, currentRoomId)
            }
            removeRemotePreview(previewPKUserId, if (isMultiChannel) previewPKUserId.toString() else currentRoomId)
        }
        if (hasMicVideo() && audiencePreview != null) {
            RTCProvider.rtcProvider?.muteRemoteVideoStream(RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()!!.toIntFix(), true, currentRoomId)
            removeRemotePreview(previewPKUserId, currentRoomId)
            remotePreviewUids.remove(previewPKUserId)
        }
        // Runs after every preview has been removed. previewRemoteUserId is then reset so a later
        // rtcConfig starts with no preview.
        resetResource()
        previewRemoteUserId = 0
        System.gc()
    }

    override fun mute(mute: Boolean) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("静音设置失败，rtcProvider为null", 1)
            return
        }
        RTCProvider.rtcProvider!!.muteAllRemoteAudioStreams(mute, currentRoomId);

        // muteAllRemoteAudioStreams only reaches currentRoomId. When PK runs in its own channel,
        // the enemy host is muted there separately, using their uid as the channel name.
        if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA) {
            // 此场景为主房静音行为，如果pk pk跨频道开播，需要将对端PK主播的流单独静音
            val pkEnemyHost = RTCHandle.rtcLiveBridge?.pkEnemyHost()
            pkEnemyHost?.let {
                RTCProvider.rtcProvider!!.muteRemoteAudioStream(it, mute, it.toString())
            }
        }
        RTCHandle.rtcCommonBridge?.writerLogAV(if (mute) "mute 已静音" else "mute 已解除静音", 1)
    }

    override fun muteRemote(userId: Int, mute: Boolean, channelName: String) {
        var curChannelName = channelName
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("静音${userId} 设置失败，rtcProvider为null", 1)
            return
        }
        // An empty channelName is resolved here. It becomes the enemy host's uid channel in Agora
        // multi-channel PK, and currentRoomId for anyone else.
        if (curChannelName.isEmpty()) {
            val enemyHost = RTCHandle.rtcLiveBridge?.pkEnemyHost()?.toInt()
            if (enemyHost != null && userId == enemyHost) { // enemy host
                curChannelName = if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA) userId.toString() else currentRoomId
            } else {
                curChannelName = currentRoomId
            }
        }
        RTCProvider.rtcProvider!!.muteRemoteAudioStream(userId, mute, curChannelName)
        RTCHandle.rtcCommonBridge?.writerLogAV((if (mute) " muteRemote 已静音: " else "muteRemote 已解除静音: ") + "${userId} ${curChannelName}", 1)
    }

    override fun muteRemoteVideoStream(userId: Int, mute: Boolean, channelName: String) {
        RTCProvider.rtcProvider?.muteRemoteVideoStream(userId, mute, channelName)
    }

    override fun preloadRTCVoice(soundId: Int, path: String) {
        RTCProvider.rtcProvider?.preloadRTCVoice(soundId, path)
    }

    override fun onCreate() {
        super.onCreate()

        manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        info = ActivityManager.MemoryInfo()

        checkRtcSdk()

    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        RTCHandle.rtcCommonBridge?.writerLogAV("RoomService onStartCommand", 1)
        bindService(intent)
        started = true
        checkRtcSdk()
        // needStop asks for a stop that can only be honoured once the service has been started.
        // The flag is cleared so it applies once.
        if (needStop) {
            stopSelf()
            needStop = false
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)

        RTCHandle.rtcCommonBridge?.writerLogAV("RoomService onStart", 1)
        bindService(intent)
    }
    override fun onBind(intent: Intent?): IBinder {
        bindService(intent)
        binder.setRTCService(this)
        return binder
    }

    override fun onRebind(intent: Intent?) {
        bindService(intent)

        binder.setRTCService(this)

        // When there is no floating window, the RTC config is reapplied on rebind. It passes 1
        // while a PK enemy host exists, otherwise 0.
        if (RTCHandle.rtcLiveBridge?.needFloat() == false) { // 直播间没打开悬浮
            rtcConfig(if (RTCHandle.rtcLiveBridge?.pkEnemyHost() != null) 1 else 0, currentRoomId)
        }
        super.onRebind(intent)
    }
    override fun onUnbind(intent: Intent?): Boolean {
        resetResource()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }

        //移除对app前后台及网络状态的监听
        RTCHandle.rtcCommonBridge?.unRegisterAppBackgroundStatusChangedCallback(appChangeListener)
        RTCHandle.rtcCommonBridge?.removeNetworkChangedListener(callback)

        // Returning true makes Android call onRebind, rather than onBind, when clients bind again.
        return true

    }

    fun onAVChatStatusChanged() {
        // If the bridge is absent, the app is treated as being in the background, so no
        // notification is shown.
        isBackground = RTCHandle.rtcCommonBridge?.isAppBackground() ?: true

        if (!isBackground) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                showAVChatNotification()
            }
        }
    }

    fun onLiveStatusChanged(isAnchorRole: Boolean) {
        RTCRoomService.isAnchorRole = isAnchorRole
        isBackground = RTCHandle.rtcCommonBridge?.isAppBackground() ?: true

        if (!isBackground) {
            showLiveNotification()
        }
    }

    fun onFilterValueChanged(cur: Float) {
        RTCProvider.rtcProvider?.onFilterValueChanged(cur)
    }

    fun onStickerSelect(sticker: String, isSave: Boolean) {
        RTCProvider.rtcProvider?.onStickerSelect(sticker, isSave)
        RTCHandle.rtcCommonBridge?.writerLogAV("更新贴纸完成 $sticker", 1)
    }

    override fun onDestroy() {
        RTCHandle.rtcCommonBridge?.writerLogAV("服务关闭", 1)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        // The binder is cleared first so clients still holding it no longer reach this instance.
        // The provider is torn down after that.
        binder.setRTCService(null)
        super.onDestroy()
        stopForeground(true)
        destroy()
        RTCProvider.destroy()

        // Resetting the shared flags lets the next service instance start clean.
        started = false
        needStop = false
    }

    override fun pkStartEnemy() {
        // PK enemy streams are handled here only in scroll-room multi mode on Agora.
        if (RTCHandle.rtcLiveBridge?.isScrollRoomMultiEnabled() != true) return;
        if (RTCProvider.rtcType != RTCProvider.RTC_AGORA) return;

        RTCHandle.rtcLiveBridge?.pkEnemyHost()?.let { enemyHost ->
            if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() != true) { // pk同频道模式
                RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                    removeRemotePreview(enemyHost, currentRoomId);
                    RTCProvider.rtcProvider!!.muteRemoteVideoStream(enemyHost, true, currentRoomId);
                }
            } else if (RTCProvider.rtcType != RTCProvider.RTC_AGORA) { // pk跨频道模式
                RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                    RTCProvider.rtcProvider!!.startPlayStream(enemyHost.toString())
                }
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("开始拉PK对方主播${enemyHost}的流", 1)
        }
    }

    override fun removeAudioVolumeIndicationListener(listener: (ArrayList<IRTCEventHandler.AudioVolumeInfo>, totalVolume: Int) -> Unit) {
        // Lambdas match by reference, so only the instance that was added can be removed.
        if (audioVolumeIndicationListenerList.contains(listener)) {
            audioVolumeIndicationListenerList.remove(listener)
        }
    }

    override fun removeCDNUrlByUserId(userId: String) {
        // Applies only in CDN mode. Outside it, the map and the view are left untouched.
        if (!RTCProvider.isCDN()) {
            return
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("cdn remove cdnUrl $userId  ", 2)
        cdnUpMicUids.remove(userId.toIntFix())
        RTCProvider.rtcProvider?.stopCDN(userId)
        val parent: ViewParent? = micUpAudioViewMap[userId]?.parent
        // The view is detached only when its parent is a FrameLayout. The map entry is removed
        // either way.
        val group: ViewGroup? = parent as? FrameLayout
        group?.removeView(micUpAudioViewMap[userId])
        micUpAudioViewMap.remove(userId)
    }

    fun removeLiveStatusObserver() {
        val observer = liveStatusObserver
        if (observer != null) {
            RTCHandle.rtcLiveBridge?.removeLiveStatusObserverOfRole(observer)
            // Cleared after unregistering, so a second call does nothing.
            liveStatusObserver = null
        }
    }
}
