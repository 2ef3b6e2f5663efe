/*
 * Tracks the IM connection status and drives reconnection. setStatus stores the status and its
 * time, clears working, then handleStatus reports it through IMHelper.dispatchIMStatus, schedules
 * a retry, or both. retryConnect posts one what=0 message on a main-looper Handler after
 * delayTime; onRetryMessage then calls IMHelper.login and counts the attempt in retryCount, which
 * CONNECTED resets. monitor() starts a main-dispatcher coroutine loop that, while the app is in
 * the foreground and no retry is pending, forces a disconnect and retry when the status has not
 * changed for about 30 seconds.
 */
package com.mivotec.im.open.monitor

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.mivotec.im.open.IMCommonAPI
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.agent.enums.IMStatus
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import com.belviria.common.base.ActivityList
import com.belviria.common.pop.AlertDialog
import com.belviria.common.utils.TranslateResource

import io.rong.imlib.IRongCoreEnum

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 监控与用户状态,监听状态回调,判断是否启动重连
 */
object WorkMonitor {
    /**
     * Non-null only while the loop started by monitor() exists; cancelMonitor clears it.
     */
    private var monitor: Job? = null //监控协程
    /**
     * True from retryConnect until the next setStatus; while set, checkNeedLogin returns false and
     * the watchdog does nothing.
     */
    private var working = false
    /**
     * Wall-clock milliseconds of the last setStatus call; the watchdog measures how long the
     * status has not changed from this.
     */
    private var lastStatusTime = 0L
    private var imStatus =IMStatus.NONE
    val iMStatus: IMStatus
        get() = imStatus
    /**
     * Login attempts made by reConnect since the last CONNECTED; it picks the retry delay and when
     * token failures get reported.
     */
    private var retryCount=0

    // 根据重连的次数决定下次重连的时间间隔
    private val delayTime: Long
        get() {
            // Reading this getter can change state: past 60 attempts it resets retryCount to 1.
            // Examples: count 5 gives 2 s, 20 gives 3 s (5 s under TOKEN_LOCK), 55 gives 10 s, 61
            // gives 2 s and the count becomes 1.
            var delayTime = 2000L
            if (retryCount > 60) {
                delayTime = 2000L
                retryCount=1
                IMLog.writerLog("重置重试次数:$retryCount -> 1")
            } else if (retryCount > 50) {
                delayTime = 10 * 1000L
            } else if (retryCount > 10) {
                if (imStatus ==IMStatus.TOKEN_LOCK) {
                    delayTime = 5 * 1000L
                } else {
                    delayTime = 3 * 1000L
                }
            }
            return delayTime
        }
    /**
     * Retries run on the main thread; every message goes to onRetryMessage, which always consumes
     * it.
     */
    private val handler= Handler(Looper.getMainLooper(), Handler.Callback {
        onRetryMessage(it)
    })


    /**
     * IPC_DISCONNECT reports and retries; token errors and timeout re-enter setStatus so
     * handleStatus retries them; an existing connection is only logged; other codes are reported
     * as CONNECT_FAIL without a retry.
     */
    private fun handleConnectFail(errorCode: IRongCoreEnum.ConnectionErrorCode?) {
        when (errorCode) {
            IRongCoreEnum.ConnectionErrorCode.IPC_DISCONNECT -> {
                sendMessage(IMStatus.CONNECT_FAIL, errorCode.toString())
                retryConnect()
            }
            IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT -> {
                setStatus(IMStatus.TOKEN_INCORRECT)
            }
            IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE -> {
                setStatus(IMStatus.TOKEN_INVALID)
            }
            IRongCoreEnum.ConnectionErrorCode.RC_CONNECTION_EXIST -> {
                IMLog.writerLog("status->已连接," + errorCode!!.name)
            }
            IRongCoreEnum.ConnectionErrorCode.UNKNOWN -> {
                IMLog.writerLog("status->" + errorCode!!.name)
                sendMessage(IMStatus.CONNECT_FAIL, errorCode?.name)
            }
            IRongCoreEnum.ConnectionErrorCode.RC_CONNECT_TIMEOUT -> {
                setStatus(IMStatus.TIMEOUT)
            }
            else -> {
                sendMessage(IMStatus.CONNECT_FAIL, errorCode?.name)
            }
        }
    }


    /*** 重连回调*/

    private fun onRetryMessage(message: Message):Boolean {
        // A missing or non-Boolean obj means logging in without requesting a new token.
        val item = (message.obj as? Boolean) ?: false
        IMLog.writerLog("monitor-> 重试$retryCount")
        reConnect(item)
        return true
    }


    /**
     * 尝试重连
     * requestToken 是否需要重新获取Token
     */
    private fun reConnect(requestToken: Boolean = false) {
        // Counted before login, so the delay for the next retry already reflects this attempt.
        retryCount=retryCount+1
        IMHelper.login(requestToken)
    }


    private fun handleStatus(status: IMStatus, errorCode: IRongCoreEnum.ConnectionErrorCode?) {
        when (status) {
            IMStatus.NONE,IMStatus.CONNECTING -> {
            }
            // Token failures always retry with a new token, but listeners hear of them only after
            // more than 5 attempts.
            IMStatus.TOKEN_INVALID -> {
                if (retryCount > 5) {
                    sendMessage(status)
                }
                retryConnect(true)
            }
            IMStatus.TOKEN_GET_FAIL -> {
                if (retryCount > 5) {
                    sendMessage(status)
                }
                retryConnect(true)
            }
            IMStatus.TOKEN_LOCK -> {
                if (retryCount > 5) {
                    sendMessage(status)
                }
                retryConnect(true)
            }
            IMStatus.OPEN_DATABASE_FAIL -> {
                sendMessage(status, "please try restart application")
            }
            IMStatus.CONNECT_FAIL -> {
                handleConnectFail(errorCode)
            }
            IMStatus.NETWORK_UNAVAILABLE -> {
                sendMessage(status, TranslateResource.getStringResources("network_is_unstable_please_check"))
            }
            IMStatus.UNCONNECTED -> {
                retryConnect()
            }
            IMStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {
                // The dialog goes on the top activity and cannot be dismissed; with no activity
                // nothing is shown, and reconnecting with a new token happens only when the user
                // presses the button.
                sendMessage(status, TranslateResource.getStringResources("equipment_restrictions"))
                IMLog.writerLog("融云消息服务失去连接，原因：登录设备超过4台", 1)
                AppThreadUtil.mainThread {
                    val activity = ActivityList.topActivity ?: return@mainThread
                    AlertDialog.Builder(activity).setMessage(TranslateResource.getStringResources("equipment_restrictions"))
                            .setButtonText(TranslateResource.getStringResources("re_login")).setCancelable(false)
                            .setListener { buttonIndex: Int, isCanceled: Boolean ->
                                if (buttonIndex == AlertDialog.ACTION_BUTTON_CLICKED) {
                                    IMLog.writerLog("融云消息服务登录设备超过4台，用户选择重新登录", 1)
                                    retryConnect(true)
                                }
                            }.build().show()
                }
            }
            IMStatus.TOKEN_INCORRECT -> {
                retryConnect(true)
            }
            IMStatus.CONN_USER_BLOCKED -> {
                sendMessage(status)
            }
            IMStatus.SIGN_OUT -> {
                sendMessage(status)
            }
            IMStatus.SUSPEND -> {
                if(lastStatusTime < 30){
                    return
                }

                // 应用在后台时不回调
                if (ActivityList.appIsBackground()  ){
                    return
                }

                sendMessage(status)



            }
            IMStatus.TIMEOUT -> {
                sendMessage(status, TranslateResource.getStringResources("network_is_unstable_please_check"))
                retryConnect()
            }
            IMStatus.CONNECTED -> {
                //成功后重置重试次数
                retryCount=0
                sendMessage(status)
            }
            else -> {
                sendMessage(status)
            }
        }
    }

    /**
     * 需要重试
     */
    private fun retryConnect(requestToken: Boolean = false) {
        // Removing any pending what=0 message first keeps at most one retry queued; a newer call
        // replaces the older delay and token flag.
        working = true
        handler.removeMessages(0)
        val msg= Message.obtain()
        msg.obj=requestToken
        msg.what=0
        handler.sendMessageDelayed(msg,delayTime)
    }

    private fun sendMessage(status: IMStatus, message: String? = null) {
        IMHelper.dispatchIMStatus(status, message)
    }

    /**
     * 更新连接状态并处理
     */
    fun setStatus(status: IMStatus, errorCode: IRongCoreEnum.ConnectionErrorCode? = null) {
        if (errorCode == null) {
            IMLog.writerLog("status->$status ")
        } else {
            IMLog.writerLog("status->$status,$errorCode")
        }
        // Status, time and working are updated before handleStatus, so a retry scheduled inside it
        // sets working back to true.
        imStatus = status
        lastStatusTime = System.currentTimeMillis()
        working = false
        handleStatus(status, errorCode)
    }

    /**
     * 关闭监听
     */
    fun cancelMonitor() {
        monitor?.cancel()
        monitor = null
        IMLog.writerLog("monitor-> 关闭")
    }

    /**
     * True only when no status has been set yet, no connect is in progress and no retry is
     * pending.
     */
    fun checkNeedLogin(): Boolean {
        return iMStatus ==IMStatus.NONE && !IMCommonAPI.connecting && !working
    }

    fun connected():Boolean{
        return iMStatus ==IMStatus.CONNECTED
    }

    fun isMonitoring(): Boolean {
        return monitor != null
    }

    fun monitor() {


        // Keeps a single watchdog loop; cancelMonitor must run before a new one can start.
        if (monitor != null) return
        IMLog.writerLog("monitor-> 启动")
        monitor = GlobalScope.launch (Dispatchers.Main){
            // 启动后先延迟再开始检测
            delay(1000 *5)
            delay(1000 *2)
            while (true){
                // While connected each pass only sleeps: 6 s here plus 2 s at the end, 8 s per
                // pass.
                if (imStatus ==IMStatus.CONNECTED ){ //连接成功,只需要监测异常断开状态
                    delay(1000 *6)
                }else if (!ActivityList.appIsBackground() && !working) {
                    if (IMCommonAPI.connecting  ){
                        //连接中
                        if (System.currentTimeMillis() - lastStatusTime > 31 * 1000 ) {
                            IMCommonAPI.disconnect()
                            retryConnect()
                        }

                    } else {
                        if (System.currentTimeMillis() - lastStatusTime >= 32 * 1000) {

                            // Without network no reconnect is forced; the loop waits for the
                            // status to change.
                            if (iMStatus!=IMStatus.NETWORK_UNAVAILABLE) {
                                //超时 重新启动
                                IMLog.writerLog("monitor->  时间超过30秒，状态没变化判断异常重新连接", 1)
                                IMCommonAPI.disconnect()
                                retryConnect()
                            }

                        }
                    }
                }
                // Every pass sleeps at least 2 s, so when not connected the checks run about every
                // 2 s.
                delay(1000* 2)



            }

        }


    }
}
