/*
 * Wraps the Rong IM client in a process-wide singleton. init() must run first: it stores the
 * application context and app key, sets up push, region and custom message types, and installs the
 * connection-status, receive and recall listeners. connect() then opens the session with a token,
 * which getToken() can fetch. Connection state reaches WorkMonitor from two places, the status
 * listener and the connect callback, and the connecting flag keeps them from overlapping.
 */
package com.mivotec.im.open

import android.annotation.SuppressLint
import android.content.Context
import com.mivotec.im.open.agent.enums.IMStatus
import com.mivotec.im.open.monitor.WorkMonitor
import com.mivotec.im.open.rong.OnIMReceiveMessageListener
import com.mivotec.im.open.rong.message.type.CMDMessage
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.mivotec.im.open.rong.message.type.SilentMessage
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import com.mivotec.im.ui.group.GroupChatActivity
import com.belviria.common.base.ActivityList
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.FileUtils
import com.belviria.common.utils.OtherUtils
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.common.NetUtils
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@SuppressLint("StaticFieldLeak")
object IMCommonAPI {
    /**
     * Holds the application context set in init(), so the static object does not keep an Activity
     * alive; while it is null, getLogFile() returns an empty string.
     */
    private var context: Context? = null
    private var onReceiveMessageWrapperListener: OnReceiveMessageWrapperListener? = null
    /**
     * True from the start of connect() until its onSuccess or onError runs on the main thread;
     * while true, the status listener forwards only CONNECTING.
     */
    var connecting = false
    private var appKey = ""

    private fun addRecallListener(callback: (message: Message, notification: RecallNotificationMessage) -> Unit) {
        RongIMClient.setOnRecallMessageListener { message, notification ->
            callback.invoke(message, notification)
            true
        }
    }

    private fun setIMReceiveMessageListener(listener: OnReceiveMessageWrapperListener) {
        // Removing the earlier listener first means repeated init() calls leave only one receiver;
        // a failure during removal is ignored so the new listener is still added.
        try {
            onReceiveMessageWrapperListener?.let {
                RongCoreClient.removeOnReceiveMessageListener(it)
            }
        } catch (e: Exception) {
        }
        onReceiveMessageWrapperListener = listener
        RongCoreClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener)
    }

    // While a connect() call is in progress only the CONNECTING state is forwarded; the connect callback reports the result
    private val onConnectStatusListener = IRongCoreListener.ConnectionStatusListener {
        if (connecting) {
            if (it == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
                // IMStatus.valueOf needs an IMStatus constant with the same name as each forwarded
                // ConnectionStatus, otherwise it throws IllegalArgumentException.
                WorkMonitor.setStatus(IMStatus.valueOf(it.toString()))
            } else if (it == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            } else {
                // Other states during a connect attempt are only logged; onError reports the
                // failure.
                IMLog.writerLog("status->${it},onConnectStatusListener")
            }
        } else {
            WorkMonitor.setStatus(IMStatus.valueOf(it.toString()))
        }
    }

    private fun setIMStatusListener() {
        try {
            // The listener is a single val instance, so removing it before adding keeps it
            // registered once across repeated init() calls.
            RongCoreClient.removeConnectionStatusListener(onConnectStatusListener)
        } catch (e: Exception) {
        }
        RongCoreClient.addConnectionStatusListener(onConnectStatusListener)
    }

    const val CONNECT_TIMEOUT = 30
    fun connect(
        token: String,
        callback: ((result: Boolean, info: String) -> Unit)? = null,
        databaseCallBack: (() -> Unit)? = null
    ) {
        // Set before the SDK call so status events that arrive during the attempt are already
        // filtered.
        connecting = true
        IMLog.writerLog("触发connect()", 1)
        RongCoreClient.connect(token, CONNECT_TIMEOUT, object : IRongCoreCallback.ConnectCallback() {
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {
                IMLog.writerLog("打开数据库结果:${code}", 1)
                if (code == IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS) {
                    // databaseCallBack runs only when the database opens successfully; on failure
                    // the status becomes OPEN_DATABASE_FAIL while connecting stays true until
                    // onError or onSuccess.
                    databaseCallBack?.invoke()
                } else {
                    WorkMonitor.setStatus(IMStatus.OPEN_DATABASE_FAIL)
                }
            }

            override fun onError(e: IRongCoreEnum.ConnectionErrorCode) {
                // Both results switch to the main thread, so the connecting flag, the caller's
                // callback and the status update happen there in that order.
                AppThreadUtil.mainThread {
                    connecting = false
                    callback?.invoke(false, "connect fail errorCode:${e}")
                    WorkMonitor.setStatus(IMStatus.CONNECT_FAIL, e)
                }
            }

            override fun onSuccess(userId: String) {
                AppThreadUtil.mainThread {
                    connecting = false
                    callback?.invoke(true, "success")
                    WorkMonitor.setStatus(IMStatus.CONNECTED)
                    IMLog.writerLog("登录成功", 1)
                }
            }
        })
        // The monitor is started only when it is not already running; the connect request above is
        // sent either way.
        if (WorkMonitor.isMonitoring()) {
            return
        }
        AppThreadUtil.mainThread {
            WorkMonitor.monitor()
        }
    }

    fun disconnect() {
        // Unlike logout(), this leaves the WorkMonitor running.
        IMLog.writerLog("主动断开连接", 1)
        RongIMClient.getInstance().disconnect()
    }

    fun getLogFile(): String {
        if (context == null) {
            return ""
        }
        // For example, with app key K the folder filesDir/K/rclog is zipped to
        // filesDir/K/rclog.zip; the old zip is deleted first.
        val logDir = context!!.filesDir.absolutePath + File.separator + appKey + File.separator + "rclog"
        val localZipFile = context!!.filesDir.absolutePath + File.separator+appKey + File.separator + "rclog" + ".zip"
        FileUtils.deleteCacheFile(localZipFile)
        if (File(logDir).exists()) {
            OtherUtils.ZipFolder(
                logDir,
                localZipFile
            )
        }
        // If the log folder does not exist, the returned path points to a zip that was just
        // deleted and not recreated.
        return localZipFile
    }

    suspend fun getToken(): String {
        // Suspends until the provider calls back. A reply without a "token" field resumes with an
        // empty string instead of failing, so callers must check for it; a request error resumes
        // by throwing.
        return suspendCoroutine<String> { cont ->
            LoginApiProvider(null).rongyunToken({
                val token = JSONObject(it)
                if(token.has("token")) {
                    val result = token.getString("token")
                    IMLog.writerLog("获取token成功")
                    cont.resume(result)
                }else{
                    IMLog.writerLog("获取token失败:${it}")
                    cont.resume("")
                }
            }, {
                IMLog.writerLog("获取token失败:${it.message}")
                cont.resumeWithException(it)
            })
        }
    }

    fun init(context: Context, appKey: String) {
        this.context = context.applicationContext
        this.appKey = appKey
        // The status is reset to NONE before the SDK is set up again.
        WorkMonitor.setStatus(IMStatus.NONE)
        val pushConfig = PushConfig.Builder()
            .enableFCM(true)
            .enableHWPush(false)
            .build()
        RongPushClient.setPushConfig(pushConfig)
        NetUtils.setRongNetworkType(2)
        val initOption =
            InitOption.Builder().setAreaCode(InitOption.AreaCode.SG).build()
        RongCoreClient.getInstance().enableSingleProcess(true)
        RongCoreClient.init(context, appKey, initOption)
        val types = arrayListOf<Class<out io.rong.imlib.model.MessageContent?>>()
        types.add(CustomMessage::class.java)
        types.add(CMDMessage::class.java)
        types.add(SilentMessage::class.java)
        // The three custom content classes are registered after init so received messages of these
        // types can be built.
        RongCoreClient.registerMessageType(types)
        setIMStatusListener()
        setIMReceiveMessageListener(OnIMReceiveMessageListener.get())
        addRecallListener { message, notification ->
            val clazz = GroupChatActivity::class.java.name
            // Only the first open GroupChatActivity is checked, and a recalled message is removed
            // only if its targetId matches that screen's identify; otherwise the recall is ignored
            // here.
            val activities = ActivityList.findActivity(clazz)
            if (activities.isNotEmpty()) {
                val nowActivity = activities.first()
                if(nowActivity is GroupChatActivity){
                    if (nowActivity.getIdentify() == message.targetId) {
                        nowActivity.removeRecallMessage(message.messageId)
                    }
                }
            }
        }
        RongCoreClient.getInstance().setCheckDuplicateMessage(false)
    }

    fun logout(){
        // The monitor that connect() started is cancelled before the client logs out.
        WorkMonitor.cancelMonitor()
        RongIMClient.getInstance().logout()
    }
}
