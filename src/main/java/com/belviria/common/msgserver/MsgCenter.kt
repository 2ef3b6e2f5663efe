/*
 * Keeps one app-wide link to MsgService and fans the messages it delivers out to listeners
 * registered by message type and to connection-state callbacks. Outgoing calls go through
 * checkBinder: they run at once when a binder is stored, and otherwise they are chained into
 * restartBinderCallback while init starts binding; onServiceConnected runs that chain after
 * storing the new binder. Incoming text is parsed into ReceiveData and given a type. Cmd messages
 * are answered, invalid ones dropped and PK-opponent topics skipped; the rest go to handleMsg and
 * to the registered receivers. Binding state is guarded by serviceLock, while the receiver and
 * callback sets are guarded by the object's own monitor. Binder death, or a failure while
 * connecting, reposts rebindService on the main looper.
 */
package com.belviria.common.msgserver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.MD5
import com.torvalia.msgserver.IMsgServiceMsgReceiver
import com.torvalia.msgserver.mqtt.MqttConnector
import com.torvalia.msgserver.mqtt.MqttLogWriter
import com.torvalia.msgserver.mqtt.MqttStateAskBean
import com.model.ReceiveData
import org.json.JSONObject

object MsgCenter {
    private val TAG = "MsgCenter"
    /**
     * Created lazily, because several binder callbacks can run before init and create it
     * themselves on demand.
     */
    private var mainLooperHandler: Handler? = null
    private var service: IBinder? = null
    private val serviceLock = Any()
    private var binder: MsgService.MsgServiceBinder? = null
    /**
     * Calls deferred while no binder is stored; onServiceConnected runs them in order and then
     * clears the chain.
     */
    private var restartBinderCallback: (() -> Unit)? = null

    /**
     * Every topic requested through subscribe, with no duplicates. The whole list is sent again to
     * a newly connected binder when MQTT is already connected.
     */
    private val subscribedTopics: ArrayList<String> = ArrayList()
    /**
     * Maps a message type to its receivers. A HashSet keeps a given lambda only once per type;
     * distributeMsg ignores the Boolean the receivers return.
     */
    private val typeOfMsgReceiverListMap: HashMap<String, HashSet<((String, String, ReceiveData) -> Boolean)>> =
        HashMap()
    /**
     * Each callback gets a connected flag and a code; the code is 0 on connect.
     */
    private val msgProviderConnectionStatusChangedCallbacks = HashSet<(Boolean, Int) -> Unit>()

    /**
     * Null until onServiceConnected stores a binder, and again after onServiceDisconnected.
     */
    val binderService: MsgService?
        get() {
            return binder?.getService()
        }

    fun getMsgServiceReceiver(): IMsgServiceMsgReceiver = msgServiceReceiver
    /**
     * The JvmName keeps this property's JVM getter from clashing with the explicit
     * getMsgServiceReceiver function above.
     */
    @get:JvmName("msgServiceReceiver")
    val msgServiceReceiver: IMsgServiceMsgReceiver
        get() {
            return msgServiceMsgReceiver
        }

    /**
     * Forwards every foreground/background switch to the service as an intent. On returning to the
     * foreground it also makes sure a binder exists and then reports the change in live status.
     */
    private val appChangeListener: (isBackground: Boolean) -> Unit = {
        CrashStatusLogHelper.writerLog("APP切换前后台${it}", 1)
        sendIntent(Intent("appBackgroundStatusChanged").putExtra("background", it))
        if (it.not())
            checkBinder {
                binderService?.onLiveStatusChanged()
            }
    }

    /**
     * checkBinder calls this on every call made without a binder, so the listener is unregistered
     * before it is registered again to avoid duplicates.
     */
    fun init() {
        if (mainLooperHandler == null) mainLooperHandler = Handler(Looper.getMainLooper())
        ActivityList.apply {
            unRegisterAppBackgroundStatusChangedCallback(appChangeListener)
            registerAppBackgroundStatusChangedCallback(appChangeListener)
        }
        bindMsgService()
    }

    /**
     * Returns false when no binder is stored or when the query throws.
     */
    fun isMsgProviderConnected(): Boolean {
        synchronized(serviceLock) {
            return binder?.run {
                runCatching { isMsgProviderConnected }.getOrDefault(false)
            } ?: false
        }
    }

    fun sendMessage(code: Int, messageId: String? = null) {
        checkBinder {
            binder?.sendMessage(getMqttAskBean(code, messageId))
        }
    }

    fun onUserLoginStatusChanged(isLogin: Boolean) {
        checkBinder {
            binder?.onUserLoginStatusChanged(isLogin)
        }
    }

    /**
     * Adds the receiver under each given type; passing no types registers nothing.
     */
    fun registerMsgReceiver(receiver: (String, String, ReceiveData) -> Boolean, vararg types: String) {
        synchronized(this) {
            types.also {
                for (t in types) {
                    if (!typeOfMsgReceiverListMap.containsKey(t)) typeOfMsgReceiverListMap[t] = HashSet()
                    typeOfMsgReceiverListMap[t]?.add(receiver)
                }
            }
        }
    }

    /**
     * Removes the receiver from every type. Sets that become empty stay in the map.
     */
    fun unRegisterMsgReceiver(receiver: (String, String, ReceiveData) -> Boolean) {
        synchronized(this) {
            typeOfMsgReceiverListMap.values.forEach { receivers ->
                val keys = arrayListOf<(String, String, ReceiveData) -> Boolean>()
                for (k in receivers) if (k == receiver) keys.add(k)
                receivers.removeAll(keys)
            }
        }
    }

    fun registerMsgConnectState(callback: (Boolean, Int) -> Unit) {
        synchronized(this) {
            if (!msgProviderConnectionStatusChangedCallbacks.contains(callback)) msgProviderConnectionStatusChangedCallbacks.add(
                callback
            )
        }
    }

    fun unRegisterMsgConnectState(callback: (Boolean, Int) -> Unit) {
        synchronized(this) {
            if (msgProviderConnectionStatusChangedCallbacks.contains(callback)) msgProviderConnectionStatusChangedCallbacks.remove(
                callback
            )
        }
    }

    /**
     * An empty topic never matches the per-user topic log in distributeMsg.
     */
    fun handleReceivedMsg(msg: String): Boolean {
        return handleReceivedMsg("", msg)
    }

    /**
     * Runs on the main looper and does nothing while the app is in the background, so deferred
     * calls wait until a later init, for example from the foreground listener. Starting the
     * service before binding lets it keep running after it is unbound; start or bind exceptions
     * are only logged.
     */
    private fun bindMsgService() {
        mainLooperHandler?.post {
            synchronized(serviceLock) {
                val intent = Intent(CommonApp.getApplication(), MsgService::class.java)
                intent.putExtra("receiverReference", msgServiceMsgReceiver.toString())
                CrashStatusLogHelper.writerLog(
                    "绑定消息服务, ActivityList.appIsBackground()=${ActivityList.appIsBackgroundAccurate()}",
                    1
                )
                if (!ActivityList.appIsBackgroundAccurate()) {
                    try {
                        CommonApp.getApplication().startService(intent)
                        CommonApp.getApplication().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                    } catch (e: Exception) {
                        CrashStatusLogHelper.writerLog("MsgService startService error:${e.message}")
                    }
                }
            }
        }
    }

    /**
     * The callback object handed to the service. Its topic-less onReceived skips the cmd and
     * MsgChecker handling and goes straight to distributeMsg.
     */
    private val msgServiceMsgReceiver = object : IMsgServiceMsgReceiver {
        override fun onMsgProviderConnected() {
            distributeMsgProviderConnectionStatusChanged(true)
        }

        override fun onMsgProviderDisconnected(code: Int) {
            distributeMsgProviderConnectionStatusChanged(false, code)
        }

        override fun onReceived(msg: String): Boolean {
            val msgBean = JSONUtil.fromJSON(msg, ReceiveData::class.java)
            // Prefers data.action, then type, then empty. For {"type":"a","data":{"action":"pop"}}
            // the type becomes "pop". An empty type reaches handleMsg but no receivers.
            val msgType = if (msgBean.data?.action != null) msgBean.data?.action else msgBean.type ?: ""
            return distributeMsg("", msgType!!, msg, msgBean)
        }

        override fun onReceived(topic: String, msg: String): Boolean {
            return handleReceivedMsg(topic, msg)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, serviceBinder: IBinder) {
            runCatching {
                synchronized(serviceLock) {
                    // A binder of another class makes this cast throw, which leads to a rebind
                    // through onFailure.
                    binder = serviceBinder as MsgService.MsgServiceBinder
                    if (MqttConnector.getMqttState() == MqttConnector.MQTTState.CONNECTED)
                        binder?.subscribe(subscribedTopics.toTypedArray())
                    binder?.registerMsgReceiver(msgServiceMsgReceiver)
                    // Without this, the death of the service process would go unnoticed and no
                    // rebind would happen.
                    binder?.linkToDeath(deathRecipient, 0)
                    sendIntent(
                        Intent("appBackgroundStatusChanged").putExtra(
                            "background",
                            ActivityList.appIsBackgroundAccurate()
                        )
                    )
                    // A userId above 0 counts as logged in. With the binder now set, this call and
                    // sendIntent above run at once rather than being deferred.
                    onUserLoginStatusChanged(PreferenceManager.getInstance().userId > 0)
                    restartBinderCallback?.invoke()
                    if (restartBinderCallback != null) restartBinderCallback = null
                }
            }.onFailure {
                if (mainLooperHandler == null) mainLooperHandler = Handler(Looper.getMainLooper())
                mainLooperHandler?.post {
                    rebindService()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // With binder null, the next forwarded call goes through checkBinder and calls init,
            // which registers the listener again and binds.
            binder = null
            ActivityList.unRegisterAppBackgroundStatusChangedCallback(appChangeListener)
        }
    }

    /**
     * Runs on a binder thread, so the rebind is posted to the main looper.
     */
    private val deathRecipient = IBinder.DeathRecipient {
        if (mainLooperHandler == null) mainLooperHandler = Handler(Looper.getMainLooper())
        mainLooperHandler?.post {
            rebindService()
        }
    }

    private fun rebindService() {
        synchronized(serviceLock) {
            service?.let { tryCatchRun { it.unlinkToDeath(deathRecipient, 0) } }
            service = null
            // Unbinding first stops a second live connection; the exception thrown when nothing is
            // bound is swallowed.
            tryCatchRun { CommonApp.getApplication().unbindService(serviceConnection) }
            bindMsgService()
        }
    }

    private fun tryCatchRun(runnable: () -> Unit) {
        runCatching { runnable.invoke() }
    }

    /**
     * Not locked itself; the calls that need it take serviceLock around it. Example: while binder
     * is null, A then B give {{null; A}; B}, so A runs before B after connecting.
     */
    private fun checkBinder(callback: () -> Unit) {
        if (binder == null) {
            restartBinderCallback = restartBinderCallback.let { previous -> { previous?.invoke(); callback.invoke() } }
            init()
        } else {
            callback.invoke()
        }
    }

    private fun distributeMsg(topic: String, type: String, data: String, receiveData: ReceiveData): Boolean {
        // Only messages on the current user's own topic are written to the crash-status log.
        if (topic == "global/user/${PreferenceManager.getInstance().userId}")
            CrashStatusLogHelper.writerLog(data, 1)
        // During a single PK, any message whose topic contains the opponent's user id is dropped
        // before any handling.
        if ("PK_single" == CommonApp.liveBridge?.pkStatusValueString) {
            val info2 = CommonApp.liveBridge?.pkInfoEntity?.info2?.user?.id
            if (info2 != null && topic.contains(info2.toString())) return false
        }
        handleMsg(type, data)
        // The lock stops registration changes while the set is being iterated. Each receiver then
        // runs later through AsyncTaskUtil, so the result is always false whatever the receivers
        // return.
        synchronized(this) {
            if (type.isNotEmpty())
                typeOfMsgReceiverListMap[type]?.forEach {
                    AsyncTaskUtil.executeMainIntensiveTask { it.invoke(type, data, receiveData) }
                }
        }
        return false
    }

    /**
     * Routes call-related types to the audio/video bridge on the main thread; other types are left
     * to the registered receivers.
     */
    private fun handleMsg(type: String, data: String) {
        if (mainLooperHandler == null)
            mainLooperHandler = Handler(Looper.getMainLooper())
        when (type) {
            "pop" -> {
                mainLooperHandler?.post {
                    CommonApp.avChatBridge?.handleIncomingTelegramMessagePop(type, data)
                }
            }
            "chat_to", "chat_end", "chat_cancel" -> {
                mainLooperHandler?.post {
                    CommonApp.avChatBridge?.handleIncomingTelegram(type, data)
                }
            }
        }
    }

    private fun distributeMsgProviderConnectionStatusChanged(connected: Boolean, code: Int = 0) {
        synchronized(this) {
            msgProviderConnectionStatusChangedCallbacks.forEach {
                it.invoke(connected, code)
            }
        }
    }

    /**
     * Only topics not yet stored are sent, although the log lists all requested ones. Example:
     * with [a] stored, subscribe("a","b") stores and sends only [b].
     */
    fun subscribe(vararg topics: String) {
        synchronized(serviceLock) {
            val array = ArrayList<String>()
            for (topic in topics) {
                if (!subscribedTopics.contains(topic)) array.add(topic)
            }
            MqttLogWriter.writeLog("开始订阅话题${topics.asList()}", null)
            subscribedTopics.addAll(array)
            checkBinder {
                binder?.run {
                    tryCatchRun { subscribe(array.toTypedArray()) }
                }
            }
        }
    }

    /**
     * All requested topics are sent to the service, even ones never stored here.
     */
    fun unSubscribe(vararg topics: String) {
        synchronized(serviceLock) {
            if (topics.isNotEmpty()) MqttLogWriter.writeLog("开始取消订阅话题${topics.asList()}", null)
            subscribedTopics.removeAll(topics)
            checkBinder {
                binder?.run {
                    tryCatchRun { unSubscribe(topics) }
                }
            }
        }
    }

    fun sendIntent(intent: Intent) {
        synchronized(serviceLock) {
            checkBinder {
                binder?.run {
                    tryCatchRun { sendIntent(intent) }
                }
            }
        }
    }

    fun updateHeartBeatInfo(heartBeatMillis: Long, timeoutMillis: Long) {
        checkBinder {
            binder?.updateHeartBeatInfo(heartBeatMillis, timeoutMillis)
        }
    }

    /**
     * Returns true when the message was used up here: a cmd answers with sendMessage(code) taken
     * from the JSON string in data.data, and an invalid message is dropped. Distributed messages
     * return false.
     */
    fun handleReceivedMsg(topic: String, msg: String): Boolean {
        val msgBean = JSONUtil.fromJSON(msg, ReceiveData::class.java)
        val msgType = if (msgBean.data?.action != null) msgBean.data?.action else msgBean.type ?: ""
        if (msgType == "cmd") {
            val messageBean = msgBean.data?.data?.let { JSONObject(it) }
            if (messageBean != null && messageBean.has("code")) {
                sendMessage(messageBean.getInt("code"))
            }
            return true
        }
        if (!MsgChecker.isValidMsg(msgBean)) return true
        return distributeMsg(topic, msgType!!, msg, msgBean)
    }

    /**
     * Hands a made-up topic and payload to the service as if they had arrived from the broker.
     */
    fun testMessageArrived(topic: String, data: String) {
        checkBinder {
            binder?.testMessageArrived(topic, data)
        }
    }

    /**
     * The signature is an MD5 of uid, millisecond timestamp and a fixed suffix. The same timestamp
     * and uid travel in the bean, so the receiver can recompute it.
     */
    private fun getMqttAskBean(code: Int, messageId: String? = null): MqttStateAskBean {
        val timestamp = System.currentTimeMillis().toString()
        val uid = PreferenceManager.getInstance().userId.toString()
        return MqttStateAskBean(
            code,
            MD5.encrypt(("${uid}${timestamp}SIGN_SALT_PLACEHOLDER"), true)!!,
            timestamp,
            uid,
            getMqttAskData(code, uid, messageId)
        )
    }

    /**
     * Fills status fields according to the request code; an unknown code returns an empty Data.
     */
    private fun getMqttAskData(code: Int, localUid: String, messageId: String? = null): MqttStateAskBean.Data {
        val data = MqttStateAskBean.Data()
        when (code) {
            // Codes 1 and 6 always report status "1"; code 6 also echoes the message id it was
            // asked about.
            1 -> {
                data.status = "1"
            }
            2 -> {
                //主播是否在速配中 1是速配中 0不是速配中
                data.status = if (CommonApp.avChatBridge?.isSpeedDating() == true) "1" else "0"
            }
            3 -> {
                //主播是否在直播 1是直播中 0是未开播
                data.status = if (CommonApp.liveBridge?.inLive() == true
                    && CommonApp.liveBridge?.inAnchor(localUid) == true
                )
                    "1"
                else
                    "0"
            }
            4 -> {
                //观众是否在直播间 1是直播中 0是未开播
                data.status = if (CommonApp.liveBridge?.inLive() == true) "1" else "0"
                // The room id is sent only while watching live; otherwise it stays null.
                data.roomid =
                    if (CommonApp.liveBridge?.inLive() == true) CommonApp.liveBridge?.roomId else null
            }
            5 -> {
                //观众是否在视频通话中 1是视频中 0不是视频中
                data.status = if (CommonApp.avChatBridge?.isChatting() == true) "1" else "0"
                // The remote uid, coin chat id and local uid are filled only during a call, so an
                // idle reply carries just status "0".
                data.to_uid = if (CommonApp.avChatBridge?.isChatting() == true)
                    CommonApp.avChatBridge?.avRemoteUid()?.toString() else null
                data.coin_chat_id = if (CommonApp.avChatBridge?.isChatting() == true)
                    CommonApp.avChatBridge?.avCoinChatId() else null
                if (CommonApp.avChatBridge?.isChatting() == true) data.uid = localUid
            }
            6 -> {
                data.status = "1"
                data.msg_id = messageId
            }
        }
        return data
    }
}
