/*
 * Plays a remote live stream as an audience member inside a ConstraintLayout. It starts and binds
 * RTCRoomService. When the binder arrives, it stores the service, attaches the preview container,
 * installs a listener and runs any actions queued before the connection. sdkRoomIn queues the room
 * entry: fetch a token, then enter the room muted. The listener starts remote preview once entry
 * succeeds and hides the cover once preview succeeds. Shared state lives in LiveRoomManager, and
 * onPause or unbindService releases the binding, so the context must be an AppCompatActivity.
 */
package com.mivotec.chat.refactor.module.live.widget

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.refactor.databinding.LiveRemotePreviewLayoutBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.Log
import com.belviria.common.utils.ScreenUtil
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCRoomService
import com.torvalia.rtc.model.LocalBinder
import com.torvalia.rtc.toIntFix
import com.norravo.common.RtcConfig

@SuppressLint("ClickableViewAccessibility")
class LiveRemotePreviewPlayer @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflated with attachToParent true, so the layout's views are children of this player from
    // construction.
    private val binding = LiveRemotePreviewLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var previewSuccessCallback: (() -> Unit)? = null
    // Invoked when sdkRoomIn is blocked, when any user goes offline, when room entry fails, and
    // when the token or service is missing in the token callback.
    var previewFailedCallback: (() -> Unit)? = null
    // Set in onServiceConnected and cleared in unbindService; being non-null is what
    // postAfterServiceConnected and onPause treat as connected.
    var liveService: IAVChatService? = null

    // Actions waiting for the binder; drained once in onServiceConnected and dropped on unbind or
    // on a pause before connection.
    private val afterServiceConnectedRunnableList = arrayListOf<() -> Unit>()

    private fun initAVChatService() {
        liveService?.setListener(object : IAVChatService.Listener {
            override fun onStartRemotePreview(userId: Int) {
                Log.d("AAAA", "开始远端预览")
            }

            override fun onRemotePreviewError(userId: Int) {
            }

            override fun onRemotePreviewSuccess(userId: Int) {
                Log.d("AAAA", "远端预览成功")
                // Removes the cover image that sdkRoomIn showed while waiting for the remote
                // stream.
                binding.videoPlayerCover.setVisibility(View.GONE)
                previewSuccessCallback?.invoke()
            }

            override fun onUserJoined(uid: Int) {

            }

            override fun showUpMicVideoView(show: Boolean) {

            }

            // The failure callback fires for any uid, but teardown happens only when the offline
            // uid equals the room id converted with toIntFix.
            override fun onUserOffline(uid: Int, reason: Int) {
                AVChatStatusLogHelper.writerLog("onUserOffline $uid $reason")
                previewFailedCallback?.invoke()
                if (LiveRoomManager.roomId.toIntFix() == uid) {
                    liveService?.run {
                        // The player is hidden before exitRoom; unbindService then nulls
                        // liveService and stops the service.
                        this@LiveRemotePreviewPlayer.visibility = GONE
                        exitRoom()
                        LiveRoomManager.mute = false
                        this@LiveRemotePreviewPlayer.unbindService()
                    }
                }
            }

            override fun onEnterRoomSuccess() {
                // Remote preview starts only after entry succeeds, using the room id as the remote
                // user id.
                liveService?.startRemotePreview(LiveRoomManager.roomId.toIntFix())
            }

            override fun onEnterRoomFailed(needRetry: Boolean, code: String) {
                AVChatStatusLogHelper.writerLog("进房失败，onCallFailed , code:  = $code")
                previewFailedCallback?.invoke()
            }

            override fun onPKSuccess(eid: String?) {

            }

            override fun onPKFailed(retry: Boolean) {

            }

            override fun liveEndTimeOut() {

            }

            override fun showLiveCover() {

            }

            override fun onLocalPreviewSuccess() {

            }

            override fun onLocalPreviewFail(code: Int) {
            }
        })
    }

    private fun onServiceConnected(service: IBinder) {
        // If the activity is finishing, the connection is unbound unused: liveService stays null
        // and queued actions never run.
        if (context != null && context is AppCompatActivity && (context as AppCompatActivity).isFinishing) {
            try {
                (context as AppCompatActivity).unbindService(connection)
            } catch (e: Throwable) {
                Log.printStackTrace(e)
            }
            return
        }
        // Stored both here and in LiveRoomManager, so code reading LiveRoomManager.liveRoomService
        // reaches the same instance.
        val rtcService = (service as LocalBinder).rtcService
        liveService = rtcService
        LiveRoomManager.liveRoomService = rtcService

        liveService?.let {
            // The preview layout is attached before queued actions run, so a queued enterRoom
            // already has its target view.
            it.setPreviewLayouts(binding.flRemotePreview)
        }
        // The listener is installed before the queue is drained, so callbacks caused by queued
        // calls reach it.
        initAVChatService()

        afterServiceConnectedRunnableList.forEach {
            it.invoke()
        }
        // Cleared after draining so each queued action runs exactly once.
        afterServiceConnectedRunnableList.clear()
    }

    // Runs the action at once when connected; otherwise appends it, keeping queued actions in call
    // order.
    private fun postAfterServiceConnected(runnable: () -> Unit) {
        if (liveService != null) {
            LoggUtil.logDebug("avChatService")
            runnable.invoke()
        } else {
            afterServiceConnectedRunnableList.add(runnable)
        }
    }

    private fun stopService() {
        AVChatStatusLogHelper.writerLog("stopRoomService")
        try {
            // Failures, including a context that is not an AppCompatActivity, are logged rather
            // than thrown.
            val intent = Intent(context as AppCompatActivity, RTCRoomService::class.java)
            (context as AppCompatActivity).stopService(intent)
        } catch (e: Throwable) {
            Log.printStackTrace(e)
        }

    }

    fun bindService() {
        // Set before binding, so later sdkRoomIn calls return early with the failure callback
        // while it stays true.
        LiveRoomManager.inLive = true
        val intent = Intent(context as AppCompatActivity, RTCRoomService::class.java)
        val isBackground = ActivityList.appIsBackground()
        // Extras tell the service whether the app was in the background and that this bind is for
        // audience viewing.
        intent.putExtra("isBackground", isBackground)
        intent.putExtra("audience", true)
        // Android O and later reject background startService calls; bindService with
        // BIND_AUTO_CREATE below still creates the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isBackground) {
                // On O+ the service is not started while the app is in the background
            } else {
                (context as AppCompatActivity).startService(intent)
            }
        } else {
            (context as AppCompatActivity).startService(intent)
        }
        (context as AppCompatActivity).bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            this@LiveRemotePreviewPlayer.onServiceConnected(service)
        }

        // Only logs, so liveService keeps its last value after a disconnect.
        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(TAG, "ServiceConnection onServiceDisconnected")
        }
    }


    // A bind still waiting for its connection is undone; a connected service leaves the room.
    fun onPause() {
        // A null service with queued actions means a bind is still pending; it is undone by
        // unbinding, dropping the queue and stopping the service.
        if (liveService == null && afterServiceConnectedRunnableList.isNotEmpty()) {
            visibility = GONE
            LiveRoomManager.mute = false
            LiveRoomManager.reset()
            try {
                (context as AppCompatActivity).unbindService(connection)
            } catch (e: Throwable) {
                Log.printStackTrace(e)
            }
            afterServiceConnectedRunnableList.clear()
            stopService()
        }
        // In the connected case the room is left, mute state is reset and the service is released.
        liveService?.let {
            visibility = GONE
            it.exitRoom()
            LiveRoomManager.mute = false
            LiveRoomManager.reset()
            unbindService()
        }
    }


    fun onResume(roomId: String, datingCover: String?) {
        sdkRoomIn(roomId, datingCover)
    }


    /**
     * SDK进房
     */
    fun sdkRoomIn(roomId: String, datingCover: String?) {
        // Already live, in an AV chat, or floating: report failure without binding.
        if (LiveRoomManager.inLive || CommonApp.avChatBridge?.inAVChat() == true || LiveRoomManager.needFloat) {
            previewFailedCallback?.invoke()
            return
        }
        // Bind first, then queue; if already connected, the block runs immediately.
        bindService()
        postAfterServiceConnected {
            AVChatStatusLogHelper.writerLog("sdkRoomIn，visibility", 1)
            // Exits any previous room before entering again.
            liveService?.exitRoom() //强制退出一次推流
            visibility = VISIBLE
            binding.videoPlayerCover.visibility = VISIBLE
            // A white placeholder shows until the cover loads, at 88 by 132 dp.
            binding.videoPlayerCover.setImageResource(android.R.color.white)
            // isEmpty() == false is true only for a non-null, non-empty cover URL.
            if (datingCover?.isEmpty() == false) {
                ImageLoader.displayImage(
                    binding.videoPlayerCover.context,
                    datingCover,
                    binding.videoPlayerCover,
                    ScreenUtil.dp2px(88),
                    ScreenUtil.dp2px(132)
                )
            }
            if (liveService != null) {
                // The token arrives asynchronously, so the callback rechecks finishing and
                // liveService, since onPause may have unbound in between.
                RtcConfig.getRTCToken(roomId) { token, _, _ ->
                    if ((context as AppCompatActivity).isFinishing) {
                        return@getRTCToken
                    }
                    if (liveService != null) {
                        if (token != null) {
                            liveService?.enterRoom(
                                "live", roomId, PreferenceManager.getInstance()
                                    .userId, arrayOf<Any>(token)
                            )
                            // Records the entered room and mutes both the service and the shared
                            // flag, so the preview starts silent.
                            LiveRoomManager.sdkRoomId = roomId
                            LiveRoomManager.liveRoomService?.mute(true)
                            LiveRoomManager.mute = true
                        } else {
                            AVChatStatusLogHelper.writerLog("进房失败，原因：AGORA_TEST异常")
                            previewFailedCallback?.invoke()
                        }
                    } else {
                        AVChatStatusLogHelper.writerLog("进房失败，原因：avChatService == null")
                        previewFailedCallback?.invoke()
                    }
                }
            } else {
                AVChatStatusLogHelper.writerLog("进房失败，原因：avChatService == null")
            }
        }
    }


    // Unbinds only when connected, but stopService runs in every case.
    fun unbindService() {
        if (liveService != null) {
            try {
                (context as AppCompatActivity).unbindService(connection)
            } catch (e: Throwable) {
                Log.printStackTrace(e)
            }
            liveService = null
            LiveRoomManager.liveRoomService = null
            // Clearing the queue keeps stale actions from running on the next connection.
            afterServiceConnectedRunnableList.clear()
        }
        stopService()
    }

    companion object {
        /**
         * Used only by the disconnect log.
         */
        private const val TAG = "AVChatController"
    }
}
