/*
 * Shows a muted remote video preview of a live room inside an inflated layout, driven by the bound
 * RTC room service. sdkRoomIn binds (and starts, if needed) RTCRoomService and queues the room
 * setup until the binder arrives. onServiceConnected stores the service, attaches the preview
 * container, installs the listener and runs the queue. The queued step fetches a token and enters
 * the room; the listener's enter-room success then starts the remote preview, and preview success
 * hides the cover image. State is shared with LiveRoomManager (inLive, room ids, mute, the service
 * reference), and onPause undoes either a pending or a completed connection.
 */
package com.renmeza.im.ui.widget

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
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.Log
import com.belviria.common.utils.ScreenUtil
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCRoomService
import com.torvalia.rtc.toIntFix
import com.torvalia.rtc.model.LocalBinder
import com.norravo.common.RtcConfig

@SuppressLint("ClickableViewAccessibility")
class LiveRemotePreviewPlayerMiMi @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IPreviewPlayerFunction {

    companion object {
        private const val TAG = "AVChatController"
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: LiveRemotePreviewLayoutBinding =
        LiveRemotePreviewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only in onServiceConnected and cleared in unbindService; postAfterServiceConnected and
     * onPause use non-null as the sign that the service is connected.
     */
    var liveService: IAVChatService? = null
    /**
     * Actions waiting for the binder. They run in insertion order once connected and are dropped
     * on unbind or pause.
     */
    private val afterServiceConnectedRunnableList: MutableList<() -> Unit> = ArrayList()
    override var previewFailedCallback: (() -> Unit)? = null
    override var previewSuccessCallback: (() -> Unit)? = null

    /**
     * Starts RTCRoomService only when it is not already running; it binds in every case except a
     * failed or skipped start.
     */
    private fun bindService() {
        val intent = Intent(context as AppCompatActivity, RTCRoomService::class.java)
        val isBackground = ActivityList.appIsBackgroundAccurate()
        intent.putExtra("isBackground", isBackground)
        intent.putExtra("audience", true)
        // Cleared before starting or binding so the service is not marked to stop while this
        // preview uses it.
        RTCRoomService.needStop = false
        val activity = if (context is AppCompatActivity) context as AppCompatActivity else null
        if (!RTCRoomService.isStarted()) {
            val result: Any? = try { // android 8.0, 当app在后台启动Service的时候，可能会崩掉
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and above, a start from the background is only logged and not
                    // attempted.
                    if (isBackground) {
                        AVChatStatusLogHelper.writerLog(
                            "app后台运行，无法启动服务,监测前后台状态 " + activity, 1
                        )
                    } else {
                        activity?.startService(intent)
                    }
                } else {
                    activity?.startService(intent)
                }
            } catch (e: Exception) {
                LiveStatusLogHelper.writerLog("$activity 启动rtcservice失败 catch ${e.cause?.toString()}")
                e.printStackTrace()
            }
            // result is the value of the try expression, such as the ComponentName returned by
            // startService; when it is null, the failure is logged and no binding happens.
            if (result != null) {
                // inLive is set before binding; sdkRoomIn checks it, so a later call while it is
                // still true reports failure instead of binding again.
                LiveRoomManager.inLive = true
                activity?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            } else {
                LiveStatusLogHelper.writerLog(
                    "$activity 启动rtcservice失败 ${RTCRoomService.isStarted()} isBackground:$isBackground"
                )
            }
        } else {
            LiveRoomManager.inLive = true
            activity?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    private fun initAVChatService() {
        liveService?.setListener(object : IAVChatService.Listener {
            override fun showUpMicVideoView(b: Boolean) {
                //空实现
            }

            override fun onLocalPreviewSuccess() {
                //空实现
            }

            override fun onLocalPreviewFail(code: Int) {
                //空实现
            }

            override fun showLiveCover() {
                //空实现
            }

            override fun onPKFailed(autoReConnect: Boolean) {
                //空实现
            }

            override fun onPKSuccess(s: String?) {
                //空实现
            }

            override fun onUserJoined(uid: Int) {
                //空实现
            }

            // Step two of the flow: once the room is entered, the remote preview starts for the
            // room id converted to an Int.
            override fun onEnterRoomSuccess() {
                liveService?.startRemotePreview(LiveRoomManager.roomId.toIntFix())
            }

            override fun onEnterRoomFailed(onCallFailed: Boolean, s: String) {
                AVChatStatusLogHelper.writerLog("进房失败，onCallFailed , code:  = $s")
                previewFailedCallback?.invoke()
            }

            override fun onStartRemotePreview(uid: Int) {
                Log.d("AAAA", "开始远端预览")
            }

            override fun onRemotePreviewSuccess(uid: Int) {
                Log.d("AAAA", "远端预览成功")
                // The callback can arrive after the view is detached; in that case the cover stays
                // and no success is reported.
                if (context == null || parent == null || !isAttachedToWindow) {
                    return
                }
                binding.videoPlayerCover.visibility = View.GONE
                previewSuccessCallback?.invoke()
            }

            // Every offline event reports failure, but teardown happens only when the departing
            // uid equals the numeric room id, i.e. the host.
            override fun onUserOffline(uid: Int, reason: Int) {
                AVChatStatusLogHelper.writerLog("onUserOffline $uid $reason")
                previewFailedCallback?.invoke()
                if (LiveRoomManager.roomId.toIntFix() == uid) {
                    // Exits the room, clears the shared mute flag and releases the service.
                    liveService?.run {
                        visibility = GONE
                        exitRoom()
                        LiveRoomManager.mute = false
                        unbindService()
                    }
                }
            }

            override fun onRemotePreviewError(uid: Int) {
                //空实现
            }

            override fun liveEndTimeOut() {
                //空实现
            }
        })
    }

    /**
     * on Service Connected 并存储AVChatService对象。
     */
    private fun onServiceConnected(service: IBinder) {
        // If the activity is finishing, the connection is unbound and liveService stays null, so
        // queued actions are never run.
        if (context != null && context is AppCompatActivity && (context as AppCompatActivity).isFinishing) {
            try {
                (context as AppCompatActivity).unbindService(connection)
            } catch (throwable: Throwable) {
                Log.printStackTrace(throwable)
            }
            return
        }
        // The binder must be a LocalBinder. The same instance is published to LiveRoomManager so
        // other code can reach the running room service.
        liveService = (service as LocalBinder).getRTCService()
        LiveRoomManager.liveRoomService = liveService as RTCRoomService?
        liveService?.setPreviewLayouts(binding.flRemotePreview)
        initAVChatService()
        // Queued actions see a non-null liveService here. Anything they post through
        // postAfterServiceConnected runs at once instead of being queued.
        for (runnable in afterServiceConnectedRunnableList) {
            runnable.invoke()
        }
        afterServiceConnectedRunnableList.clear()
    }

    private val connection = object : ServiceConnection {

        // Only logs. liveService keeps its old reference, so later calls still go to the
        // disconnected service.
        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(TAG, "ServiceConnection onServiceDisconnected")
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            this@LiveRemotePreviewPlayerMiMi.onServiceConnected(service)
        }
    }

    /**
     * Runs the action at once when connected; otherwise it waits for onServiceConnected.
     */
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
            val intent = Intent(context as AppCompatActivity, RTCRoomService::class.java)
            (context as AppCompatActivity).stopService(intent)
        } catch (throwable: Throwable) {
            Log.printStackTrace(throwable)
        }
    }

    /**
     * Clears references and the queue only if a connection was made. The service is stopped in
     * either case.
     */
    private fun unbindService() {
        if (liveService != null) {
            try { // 如果没有顺利连接Service, 这一句unbindService会崩溃，捕获一下
                (context as AppCompatActivity).unbindService(connection)
            } catch (throwable: Throwable) {
                Log.printStackTrace(throwable)
            }
            liveService = null
            LiveRoomManager.liveRoomService = null
            afterServiceConnectedRunnableList.clear()
        }
        stopService()
    }

    override fun onPause() {
        // Covers a bind that is still pending: actions are queued but no binder has arrived. It
        // drops the queue, resets shared state and stops the service, so the pending setup never
        // runs.
        if (liveService == null && afterServiceConnectedRunnableList.isNotEmpty()) {
            visibility = GONE
            LiveRoomManager.reset()
            try {
                (context as AppCompatActivity).unbindService(connection)
            } catch (throwable: Throwable) {
                Log.printStackTrace(throwable)
            }
            afterServiceConnectedRunnableList.clear()
            stopService()
        }
        // Covers a completed connection: it leaves the room, restores mute and resets shared state
        // before unbinding. The first branch leaves liveService null, so both branches never run
        // in one call.
        liveService?.run {
            visibility = GONE
            exitRoom()
            LiveRoomManager.mute = false
            LiveRoomManager.reset()
            unbindService()
        }
    }

    override fun onResume(roomId: String, datingCover: String?) {
        sdkRoomIn(roomId, datingCover)
    }

    override fun sdkRoomIn(roomId: String, datingCover: String?) {
        // A null avChatBridge counts as not in a call; needFloat also blocks the preview. Each
        // skip reports failure through the callback.
        if (LiveRoomManager.inLive || (CommonApp.avChatBridge?.inAVChat() == true) || LiveRoomManager.needFloat) {
            // 直播中跳过不处理
            previewFailedCallback?.invoke()
            return
        }
        bindService()
        postAfterServiceConnected {
            AVChatStatusLogHelper.writerLog("sdkRoomIn，visibility", 1)
            // Leaves any room the shared service is still in before a new enterRoom.
            liveService?.exitRoom()
            visibility = VISIBLE
            binding.videoPlayerCover.visibility = VISIBLE
            // A white placeholder is shown first; it stays when no cover URL is given or while the
            // image loads.
            binding.videoPlayerCover.setImageResource(android.R.color.white)
            if (!datingCover.isNullOrEmpty()) {
                // Loaded at 88 by 132 dp, converted to pixels.
                ImageLoader.displayImage(
                    binding.videoPlayerCover.context, datingCover, binding.videoPlayerCover,
                    ScreenUtil.dp2px(88), ScreenUtil.dp2px(132)
                )
            }
            if (liveService != null) {
                // The token arrives asynchronously, so the activity state and the service are
                // checked again in the callback.
                RtcConfig.getRTCToken(roomId) { token, _, _ ->
                    if ((context as AppCompatActivity).isFinishing) {
                        return@getRTCToken
                    }
                    if (liveService != null) {
                        if (token != null) {
                            this.liveService?.enterRoom(
                                "live",
                                roomId,
                                PreferenceManager.getInstance().userId,
                                arrayOf<Any>(token)
                            )
                            // Both room ids are recorded and the audio is muted right after the
                            // enter request; onPause later sets mute back to false.
                            LiveRoomManager.SDKRoomId = roomId
                            LiveRoomManager.destRoomId = roomId
                            LiveRoomManager.liveRoomService?.mute(true)
                            LiveRoomManager.mute = true
                        } else {
                            // A null token means entering fails, and failure is reported through
                            // the callback.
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
}
