/*
 * Carries JSON commands from a web page into an RTC room service and sends each outcome back to
 * the page. handleRtcAction stores the command and the sending activity. If no service is bound
 * yet, bindService starts and binds RTCRoomService, and onServiceConnected attaches a listener and
 * then runs the stored command through handleRtcApi. Results go back to the page by calling the
 * JavaScript function onGameRtcActionCallBack with the command JSON plus "result". liveService,
 * rtcAction, roomId and activity are shared by all these steps and cleared again by leaveRoom and
 * unbindService.
 */
package com.belviria.common.activity.webview

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.Log
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.torvalia.rtc.model.LocalBinder
import com.torvalia.rtc.toIntFix
import org.json.JSONObject

class WebViewRTCDelegate : IWebViewRTC {

    /**
     * Comes from the LocalBinder in onServiceConnected. It is null before binding and after unbind
     * or disconnect, and that null check decides whether a command waits for a bind or runs at
     * once.
     */
    private var liveService: IAVChatService? = null

    /**
     * 请求参数
     */
    private var rtcAction: String? = null
    /**
     * Set only when a command carries data.roomId and then kept for later commands, so
     * StartSpeaking and MuteUser use the last given room; leaveRoom resets it to "".
     */
    private var roomId: String? = null
    /**
     * Used as the Context to start and bind the service and as the page that receives the
     * JavaScript callback; unbindService sets it back to null.
     */
    private var activity: MyWebActivity? = null

    /**
     * Null or empty params are ignored. Otherwise the command is stored first, because the bind
     * path runs it later from onServiceConnected, not from here.
     */
    override fun handleRtcAction(activity: MyWebActivity, params: String?) {
        Log.e("dev", "handleRtcAction $params")
        if (!params.isNullOrEmpty()) {
            this.rtcAction = params
            this.activity = activity
            if (CommonApp.liveBridge?.inLive() == true) {
                CommonApp.liveBridge?.closeFloatingLayer()
            }
            if (liveService == null) {
                bindService()
            } else {
                handleRtcApi()
            }
        }
    }

    /**
     * Leaves the room only when a service is bound; otherwise it does nothing.
     */
    override fun rtcDestroy() {
        if (liveService != null) {
            leaveRoom()
        }
    }

    /**
     * Registered only when the service could not start because the app was in the background on
     * Android O or later. Once the app reports it is in the foreground and no service is bound
     * yet, binding is tried again.
     */
    private val appChangeListener = { background: Boolean ->
        if (!background) {
            if (liveService == null) {
                AVChatStatusLogHelper.writerLog("app切换到前台运行，启动服务", 1)
                bindService()
            }
        }
    }

    /**
     * When RTCRoomService has not started yet, it is started first and bound only if startService
     * returned a component name. If it has already started, it is bound directly. needStop is
     * cleared before either path.
     */
    private fun bindService() {
        val service = Intent(activity, RTCRoomService::class.java)
        val isBackground = ActivityList.appIsBackgroundAccurate()
        service.putExtra("isBackground", isBackground)
        RTCRoomService.needStop = false
        if (!RTCRoomService.isStarted) { //第一次启动服务
            var name: ComponentName? = null
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (isBackground) {
                        AVChatStatusLogHelper.writerLog("app后台运行，无法启动服务,监测前后台状态", 1)
                        ActivityList.registerAppBackgroundStatusChangedCallback(appChangeListener)
                    } else {
                        name = activity?.startService(service)
                    }
                } else {
                    name = activity?.startService(service)
                }
            } catch (e: Exception) {
                LiveStatusLogHelper.writerLog("启动rtcservice失败 catch " + e.cause?.toString())
                e.printStackTrace()
            }
            // name stays null when the start was skipped in the background or threw, so nothing is
            // bound and only a log line is written.
            if (name != null) {
                activity?.bindService(service, connection, Context.BIND_AUTO_CREATE)
            } else LiveStatusLogHelper.writerLog("启动rtcservice失败 " + RTCRoomService.isStarted + " isBackground:" + isBackground)
        } else {
            activity?.bindService(service, connection, Context.BIND_AUTO_CREATE)
        }
    }

    //页面内部回调结果到H5
    private fun callBack(result: Boolean) {
        // Sends the stored command back with a "result" field, for example {"action":"MuteUser"}
        // becomes {"action":"MuteUser","result":"1"}. Parse errors, such as the empty string
        // leaveRoom leaves behind, are only logged.
        rtcAction?.let {
            try {
                val json = JSONObject(it)
                json.put("result", if (result) "1" else "0")
                activity?.loadUrl("javascript:onGameRtcActionCallBack($json)")
                AVChatStatusLogHelper.writerLog("callBack $json", 1)
            } catch (e: Exception) {
                AVChatStatusLogHelper.writerLog("callBack Exception $e", 1)
            }
        }
    }

    /**
     * A missing action becomes "" and ends in the unknown-event branch. rtc_type is written to
     * RTCProvider before the action runs, so it applies to this command.
     */
    private fun handleRtcApi() {
        rtcAction?.let {
            val json = JSONObject(it)
            val action = if (json.has("action")) json.optString("action") else ""
            var userId: String? = null
            if (json.has("data")) {
                val data = json.getJSONObject("data")
                if (data.has("rtc_type")) {
                    RTCProvider.serviceRtcType = data.optString("rtc_type")
                }
                if (data.has("roomId")) {
                    roomId = data.optString("roomId")
                }
                if (data.has("userId")) {
                    userId = data.optString("userId")
                }
            }
            AVChatStatusLogHelper.writerLog("handleRtcApi $it $action", 1)
            when (action) {
                "JoinRoom" -> {
                    // No roomId from this or an earlier command means nothing happens and no
                    // callback is sent. When a room id is present, the result comes later from the
                    // listener's enter-room events.
                    roomId?.let { roomId ->
                        sdkEnterRoom(roomId)
                    }
                }
                "LeaveRoom" -> {
                    // The callback must come first because leaveRoom empties rtcAction, which
                    // callBack echoes back to the page.
                    callBack(true)
                    leaveRoom()
                }
                "MuteMicrophone" -> {
                    liveService?.micOff(true)
                    CommonApp.liveBridge?.setMicOff(true)
                }
                "UnmuteMicrophone" -> {
                    liveService?.micOff(false)
                    CommonApp.liveBridge?.setMicOff(false)
                }
                "StartSpeaking" -> {
                    liveService?.upMic(previewLayout = null, channelName = roomId)
                }
                "StopSpeaking" -> {
                    liveService?.downMic()
                }
                "MuteAllUsers" -> {
                    liveService?.mute(true)
                }
                "UnmuteAllUsers" -> {
                    liveService?.mute(false)
                }
                "MuteUser" -> {
                    // This is skipped when the command has no userId. The room falls back to ""
                    // when none has been set.
                    userId?.also {
                        liveService?.muteRemote(it.toIntFix(), true, roomId ?: "")
                    }
                }
                "UnmuteUser" -> {
                    userId?.also {
                        liveService?.muteRemote(it.toIntFix(), false, roomId ?: "")
                    }
                }
                else -> {
                    AVChatStatusLogHelper.writerLog("未知事件 $it", 1)
                }
            }
            // For the other actions the result only reports whether a service is bound, for
            // example MuteMicrophone with a bound service answers "1".
            if (action != "JoinRoom" && action != "LeaveRoom")
                callBack(liveService != null)
        }
    }

    /**
     * Exits and destroys the RTC session, unbinds, which also drops the activity, resets the web
     * RTC state on the live bridge and clears the stored room and command.
     */
    private fun leaveRoom() {
        liveService?.exitRoom()
        liveService?.destroy()
        unbindService()
        CommonApp.liveBridge?.resetWebRtc()
        roomId = ""
        rtcAction = ""
    }

    /**
     * The same object must be passed to bindService and unbindService so that Android matches the
     * unbind to the earlier bind.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            this@WebViewRTCDelegate.onServiceConnected(service)
        }

        // Marks the service as stopped so the next bindService starts it again, and clears
        // liveService so the next command binds anew.
        override fun onServiceDisconnected(name: ComponentName) {
            LiveStatusLogHelper.writerLog("直播间服务异常关闭")
            RTCRoomService.stopped()
            if (liveService != null) {
                liveService = null
            }
        }
    }

    /**
     * If the page is already finishing, the binding is released and the pending command is
     * dropped. Otherwise the listener is attached before handleRtcApi runs, so a JoinRoom result
     * can be reported, and local video is switched off first.
     */
    private fun onServiceConnected(service: IBinder?) {
        AVChatStatusLogHelper.writerLog("ServiceConnection roomService  onServiceConnected", 1)
        val avChatService = activity
        if (avChatService != null && avChatService.isFinishing) {
            unbindService()
            return
        }
        liveService = (service as LocalBinder).rtcService
        addRtcListener()
        liveService?.switchLocalVideo(false)
        handleRtcApi()
    }

    /**
     * Only the enter-room success and failure events reach the page, as result "1" or "0"; all
     * other events are ignored.
     */
    private fun addRtcListener() {
        Log.e("dev", "addRtcListener")
        liveService?.setListener(object : IAVChatService.Listener {
            override fun onEnterRoomSuccess() {
                callBack(true)
            }

            override fun onEnterRoomFailed(needRetry: Boolean, code: String) {
                callBack(false)
            }

            override fun liveEndTimeOut() {}

            override fun onLocalPreviewSuccess() {}

            override fun onLocalPreviewFail(code: Int) {}

            override fun onStartRemotePreview(userId: Int) {}

            override fun onRemotePreviewSuccess(userId: Int) {}

            override fun onRemotePreviewError(userId: Int) {}

            override fun onPKSuccess(roomId: String?) {}

            override fun onPKFailed(needRetry: Boolean) {}

            override fun onUserOffline(uid: Int, reason: Int) {}

            override fun showUpMicVideoView(show: Boolean) {}

            override fun onUserJoined(uid: Int) {}

            override fun showLiveCover() {}
        })
    }

    /**
     * The token arrives asynchronously from the live bridge. If it is empty, no room is entered
     * and the page gets no callback.
     */
    private fun sdkEnterRoom(roomId: String) {
        CommonApp.liveBridge?.getToken(roomId) { token: String ->
            if (token.isNotEmpty()) {
                liveService?.enterRoom("live", roomId, PreferenceManager.instance.userId, arrayOf<Any>(token), false)
            }
        }
    }

    /**
     * If unbinding throws, for example because the connection is not bound, the error is logged
     * and liveService and activity stay as they were.
     */
    private fun unbindService() {
        try {
            activity?.unbindService(connection)
            liveService = null
            activity?.let {
                activity = null
            }
        } catch (e: Throwable) {
            Log.printStackTrace(e)
        }
    }
}
