/*
 * Keeps one MQTT connection alive and runs its reconnect cycle through messages posted to a
 * main-looper Handler, with the companion field mqttState as the shared state machine. A connect
 * request waits delayMillis times reConnectCount before doConnect runs. doConnect then fetches
 * server data through MqttHandle.bridging, asks for a switched line, or reuses the last data, and
 * mqttConnect builds the options, may replace the client and starts the async connect. Most
 * failure paths go through sendDisconnectHandle, whose delayed disconnect ends in connect() again
 * unless needReconnect is -1. Once connected, topics are subscribed again, a periodic probe checks
 * liveness, and handleMsg drains mqttMsgQueue one entry at a time.
 */
package com.torvalia.msgserver.mqtt

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.torvalia.msgserver.MqttHandle
import com.torvalia.msgserver.mqtt.bean.ChatServerDataResponseEntity.ChatServerData
import com.torvalia.msgserver.utils.DeviceCheckUtil
import com.google.gson.GsonBuilder
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttConnector {
    private val TAG = "MqttConnector"

    /**
     * Consecutive connect failures whose cause is not an I/O error; reaching 5 makes the next
     * attempt switch line. Reset on connect success and when a line switch starts.
     */
    private var connectFailCount = 0
    /**
     * Consecutive failed liveness probes; the third one in a row forces a reconnect instead of
     * scheduling another check.
     */
    private var checkFailureCount = 0
    /**
     * Cause message of the last failure that asked for a line switch, sent URL-encoded with the
     * switch request; cleared at the end of each doConnect that gets past its early returns.
     */
    private var switchErrorMsg = ""
    /**
     * When true, the next doConnect asks switchMqttLine for a new address instead of reusing
     * lastChatServerData as is.
     */
    internal var switchLine = false
    /**
     * Created only when bridging reports debug mode, and used only to show a toast after a
     * successful connect.
     */
    private var debugMainHandler: Handler? = null
    /**
     * Message codes for connectHandler. Every place that posts one removes pending messages of the
     * same code first, so at most one of each kind is ever queued.
     */
    private val HANDLER_CONNECT_WHAT = 200
    private val TIMEOUT_HANDLER_CONNECTING_WHAT = 201
    internal val TIMEOUT_HANDLER_ACTION_WHAT = 202
    private val HANDLER_CONNECT_LOST_WHAT = 203
    private val HANDLER_CONNECT_CHECK_WHAT = 204
    internal val HANDLER_DISCONNECT = 205
    internal val TIMEOUT_HANDLER_DISCONNECTING_WHAT = 206
    private val HANDLER_MQTT_MSG_WHAT = 1000
    /**
     * In seconds; used as the Paho connection timeout, and the disconnect watchdog waits this plus
     * one, so 31 000 ms.
     */
    private val MQTT_CONNECT_TIMEOUT = 30

    /**
     * Publish topic taken from the server data on each connect; sendMessage does nothing while it
     * is empty.
     */
    private var sendMessageTopic = ""

    /**
     * 当前已订阅的 topic
     * **/
    private val subscribedTopics = HashSet<String>()
    //外部订阅的 topic，重连成功后重新订阅
    private val externalTopics = HashSet<String>()
    /**
     * Each entry maps "topic" and "data"; handleMsg always takes index 0, so entries are handled
     * in insertion order.
     */
    internal val mqttMsgQueue = Collections.synchronizedList(mutableListOf<HashMap<String, String>>())//需同步
    /**
     * True while a handleMsg drain is running; it is set false only when handleMsg finds the queue
     * empty, and test() starts a drain only when it is false.
     */
    internal var waiting = false
    internal var comboCount = 0
    internal var maxQueueCount = 10
    /**
     * Null means the next doConnect fetches fresh data from the server API. It is stored only
     * after the async connect has been started, and cleared on logout.
     */
    private var lastChatServerData: ChatServerData? = null
    /**
     * Main-looper handler that paces the delayed handleMsg steps.
     */
    internal val msgQueueHandler = Handler(Looper.getMainLooper())
    /**
     * Queue size after the previous drain step; handleMsg slows down only while the queue has
     * grown since then.
     */
    private var lastMsgQueueSize = 0
    private var appIsBackground = false
    /**
     * elapsedRealtime of the last arrived message on any topic; the periodic check sends a probe
     * only after a silence longer than its interval.
     */
    private var lastMqttMsgTime = 0L
    /**
     * Guards against overlapping disconnects. It is set before the async disconnect starts, and
     * the disconnect-timeout message clears it and connects anyway.
     */
    internal var isDisconnecting = false
    /**
     * Set by onUserLoginStatusChanged; isLogin() also accepts a positive meUid from bridging even
     * when this is false.
     */
    private var isLogin = false
    /**
     * Every disconnect path reads it to decide whether to call connect() afterwards, so it must be
     * set before sendDisconnectHandle is called.
     */
    internal var needReconnect = 1//-1 不重连  1 重连

    /**
     * Registered with bridging each time a new client is created; coming back to the foreground
     * while not CONNECTED connects at once, skipping the reconnect wait.
     */
    private var backgroundCallback: (Boolean) -> Unit = { isBackground ->
        //App 切换到前台后，如果mqtt连未连上或者正处于断开状态
        if (!isBackground && mqttState != MQTTState.CONNECTED) {
            connect(0)
        }
    }
    /**
     * Replaced only when mqttConnect gets no explicit address, such as on the first connection.
     * Connects to a switched or remembered address reuse this client with new server URIs.
     */
    internal var mqttClient: MqttAndroidClient? = null


    /**
     * Every reconnect step runs here on the main thread, so the state checks in the branches below
     * do not race each other; returning true marks each message as handled.
     */
    internal val connectHandler = Handler(Looper.getMainLooper()) { msg ->
        when {
            // Disconnect watchdog, posted 31 s after an async disconnect starts. If it still
            // fires, isDisconnecting is dropped and a normal delayed connect follows.
            msg.what == TIMEOUT_HANDLER_DISCONNECTING_WHAT -> {
                MqttLogWriter.writeLog("mqtt断开超时,直接开始连接", null)
                isDisconnecting = false
                connect()
            }

            msg.what == HANDLER_DISCONNECT -> {
                disconnect()
            }

            // A due connect request re-arms reconnecting; doConnect's own guards then decide
            // whether anything actually happens.
            msg.what == HANDLER_CONNECT_WHAT -> {
                needReconnect = 1

                if (mqttState == MQTTState.CONNECTED) {
                    MqttLogWriter.writeLog("已经连上了 ", null)
                } else {

                    doConnect()
                }
            }

            // Connect watchdog, posted 20 s after the async connect starts. If the state is still
            // CONNECTING, the attempt counts as failed and goes through disconnect and then
            // reconnect.
            msg.what == TIMEOUT_HANDLER_CONNECTING_WHAT -> {
                if (mqttState == MQTTState.CONNECTING) {
                    MqttLogWriter.writeLog("Mqtt连接超时未成功，重新连接", null)

                    onStatusChangedListener.onDisconnected()
                    needReconnect = 1
                    sendDisconnectHandle()
                }
            }

            // Watchdog for subscribe (5 s) and the probe (15 s); the probe listener cancels it on
            // any answer. It acts only while CONNECTED, and then rebuilds the connection.
            msg.what == TIMEOUT_HANDLER_ACTION_WHAT -> {
                if (mqttState == MQTTState.CONNECTED) {
                    MqttLogWriter.writeLog("Mqtt订阅、取消订阅事件超时未响应，重新连接", null)
                    onStatusChangedListener.onDisconnected()
                    needReconnect = 1
                    sendDisconnectHandle()
                }
            }

            // Fires 10 minutes after the first loss in a window, so connectionLost reports
            // onDisconnected(1) only when more than 2 losses happen inside one window.
            msg.what == HANDLER_CONNECT_LOST_WHAT -> {
                lostCount = 0
            }

            // Periodic liveness check, which runs only while connectable. For example, outside RTC
            // the interval is 30 s: a last message 45 s ago (45 000 > 30 000) sends a probe, while
            // one 10 s ago only schedules the next check.
            msg.what == HANDLER_CONNECT_CHECK_WHAT -> {
                if (isConnectable()) {
                    if (MqttHandle.bridging?.debug() == true) {
                        MqttLogWriter.writeLog("循环检测Mqtt连接状态", null)
                    }

                    val intervalMillis = if (MqttHandle.bridging?.inRTC() == true) {
                        5 * 1000L
                    } else {
                        30 * 1000L
                    }
                    //如果最后一次收到消息时间超过了间隔，立即检测一次连接状态
                    if (SystemClock.elapsedRealtime() - lastMqttMsgTime > intervalMillis) {
                        // 1 resets the failure streak and anything else counts it. Below 3 the
                        // check loop goes on; the third failure in a row reconnects.
                        checkConnect { success ->
                            if (success == 1) {
                                checkFailureCount = 0
                            } else {
                                MqttLogWriter.writeLog("第${++checkFailureCount}次检测到Mqtt连接断开", null)
                            }
                            // After the third failure no further check is scheduled; the loop
                            // restarts from checkConnectState(true) on the next successful
                            // connect.
                            if (checkFailureCount < 3) {
                                checkConnectState()
                            } else {
                                MqttLogWriter.writeLog("连续3次检测到Mqtt连接断开，重新连接", null)

                                // While still CONNECTED the client has to be torn down first, so
                                // the disconnect path is used; in any other state a plain delayed
                                // connect is enough.
                                if (mqttState == MQTTState.CONNECTED) {
                                    needReconnect = 1
                                    sendDisconnectHandle()
                                    onStatusChangedListener.onDisconnected()
                                } else {
                                    connect()
                                }
                            }
                        }
                    } else {
                        checkConnectState()
                    }

                }
            }
        }
        true
    }

    /**
     * Moves only from the three active states to DISCONNECT. WAITING_CONNECT and DISCONNECT are
     * left as they are, so a pending connect wait keeps its state and connect() keeps refusing
     * duplicates.
     */
    private fun changeMqttStateToDisConnect() {
        if (mqttState == MQTTState.CONNECTED || mqttState == MQTTState.API_CONNECTING || mqttState == MQTTState.CONNECTING) {
            mqttState = MQTTState.DISCONNECT
        } else {
            MqttLogWriter.writeLog("当前状态:${mqttState}断开中，无需更改断开状态", null)
        }

        //mqtt服务断开时不改变needReconnect值
    }

    /**
     * Liveness probe: subscribes to the topic "check" at QoS 0. The callback gets 1 on an
     * acknowledgement and 0 on failure or a thrown exception. When mqttClient is null no callback
     * comes at all, and only the 15 s watchdog is left, which acts only while CONNECTED.
     */
    private fun checkConnect(callback: (success: Int) -> Unit) {
        try {
            mqttClient?.subscribe("check", 0, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    connectHandler.removeMessages(TIMEOUT_HANDLER_ACTION_WHAT)
                    callback(1)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    connectHandler.removeMessages(TIMEOUT_HANDLER_ACTION_WHAT)
                    callback(0)
                }
            })
            connectHandler.removeMessages(TIMEOUT_HANDLER_ACTION_WHAT)
            connectHandler.sendEmptyMessageDelayed(TIMEOUT_HANDLER_ACTION_WHAT, 15_000)

        } catch (e: Exception) {
            callback(0)
        }
    }

    /**
     * Reschedules the check: 10 s for the first check after a connect or while in RTC, otherwise
     * 60 s. When not connectable the loop stops; the network and login handlers start connecting
     * again later.
     */
    private fun checkConnectState(first: Boolean = false) {
        connectHandler.removeMessages(HANDLER_CONNECT_CHECK_WHAT)

        if (isConnectable()) {
            if (first || MqttHandle.bridging?.inRTC() == true) {
                connectHandler.sendEmptyMessageDelayed(HANDLER_CONNECT_CHECK_WHAT, 10 * 1000L)
            } else {
                connectHandler.sendEmptyMessageDelayed(HANDLER_CONNECT_CHECK_WHAT, 60 * 1000L)
            }
        } else {
            if (isLogin()) {
                MqttLogWriter.writeLog("停止循环检测mqtt连接状态 ，因为无网络，网络变化会直接重新连接 ", null)
            } else {
                MqttLogWriter.writeLog("停止循环检测mqtt连接状态 ，因为未登录，登录后会直接重新连接 ", null)
            }

        }
    }


    /**
     * A positive delay enters WAITING_CONNECT and waits delayMillis times reConnectCount; for
     * example, the default 1000 with reConnectCount 3 gives 3000 ms. 0 posts at once without
     * changing the state, and a negative value only logs. While WAITING_CONNECT every call returns
     * early, including connect(0), so the pending wait is never reset.
     */
    internal fun connect(delayMillis: Long = 1000L) {
        if (mqttState == MQTTState.WAITING_CONNECT) {
            MqttLogWriter.writeLog("正在等待重连，不再重复连接", null)
            return
        }
        connectHandler.removeMessages(HANDLER_CONNECT_WHAT)
        if (delayMillis > 0) {
            mqttState = MQTTState.WAITING_CONNECT
            connectHandler.sendEmptyMessageDelayed(HANDLER_CONNECT_WHAT, delayMillis * reConnectCount)
            MqttLogWriter.writeLog("${reConnectCount}s 后重连", null)
        } else if (delayMillis == 0L) {
            connectHandler.sendEmptyMessage(HANDLER_CONNECT_WHAT)
        } else {
            MqttLogWriter.writeLog("delayMillis: -1, 不去重连", null)
        }
    }

    /**
     * Raised by each doConnect that passes its guards and reset to 1 on connect success, so the
     * reconnect wait grows linearly: 1 s, 2 s, 3 s and so on with the default delay.
     */
    private var reConnectCount = 1

    @Synchronized
    private fun disconnect() {
        MqttLogWriter.writeLog("连接开始断开  ${isDisconnecting}", null)

        synchronized(this) {
            if (isDisconnecting) {
                return
            }
        }

        if (mqttClient?.isConnected == true) {
            synchronized(this) {
                isDisconnecting = true
            }
            // The disconnect call runs off the main thread. The watchdog below is armed after the
            // call either returns or throws.
            MainScope().launch(Dispatchers.IO) {
                try {

                    mqttClient?.disconnect(
                        MqttHandle.application, MqttDisconnectActionListener(this@MqttConnector)
                    )
                } catch (e: Exception) {
                    MqttLogWriter.writeLog("连接断开失败:", e)
                    // On "Invalid ClientHandle" the client cannot disconnect, so the connection is
                    // treated as gone and reconnected at once, dropping pending disconnect steps.
                    // The watchdog is still armed just below, and later clears isDisconnecting.
                    if (e.message.equals("Invalid ClientHandle")) {
                        changeMqttStateToDisConnect()
                        if (needReconnect != -1) {
                            connectHandler.removeMessages(HANDLER_DISCONNECT)
                            connectHandler.removeMessages(TIMEOUT_HANDLER_DISCONNECTING_WHAT)

                            connect()
                        }

                    }
                }
                connectHandler.removeMessages(TIMEOUT_HANDLER_DISCONNECTING_WHAT)
                connectHandler.sendEmptyMessageDelayed(
                    TIMEOUT_HANDLER_DISCONNECTING_WHAT, (MQTT_CONNECT_TIMEOUT + 1) * 1000L
                )
            }

        } else {
            // Nothing to tear down at the broker, so the state change and reconnect happen in this
            // call.
            MqttLogWriter.writeLog("disconnect mqttClient?.isConnected : false", null)
            changeMqttStateToDisConnect()
            if (needReconnect != -1) {
                connectHandler.removeMessages(HANDLER_DISCONNECT)
                connect()
            }

        }
    }

    /**
     * Guards run in this order: background on API 26 or higher (S is also at least O), then
     * in-flight or connected states. The background case turns WAITING_CONNECT into DISCONNECT so
     * the foreground callback or onAppBackgroundStatusChanged can retry later. Only then does one
     * of three branches start a connect: fresh data, switched line, or the remembered data.
     */
    @Synchronized
    private fun doConnect() {

        if (MqttHandle.bridging?.isBackground() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MqttLogWriter.writeLog("android 12 在后台不能启动服务，所以不再重连", null)
            if (mqttState == MQTTState.WAITING_CONNECT) {
                mqttState = MQTTState.DISCONNECT
            }
            return
        }

        if (MqttHandle.bridging?.isBackground() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MqttLogWriter.writeLog("android 8 在后台不启动服务，因为需要开启一个前台通知，等切到前台再启动服务", null)
            if (mqttState == MQTTState.WAITING_CONNECT) {
                mqttState = MQTTState.DISCONNECT
            }
            return
        }

        if (mqttState == MQTTState.API_CONNECTING) {
            MqttLogWriter.writeLog("请求接口中，不再重连", null)
            return
        }
        if (mqttState == MQTTState.CONNECTING) {
            MqttLogWriter.writeLog("Mqtt连接中，不再重连", null)
            return
        }
        if (mqttState == MQTTState.CONNECTED) {
            MqttLogWriter.writeLog("已连接成功，不再重连", null)
            return
        }

        // Counted before the attempt, so a failure here makes the next wait longer; with
        // reConnectCount 1, a failure leads to a 2000 ms wait.
        reConnectCount++
        mqttState = MQTTState.API_CONNECTING
        MqttLogWriter.writeLog("正在连接...", null)
        connectHandler.removeMessages(HANDLER_CONNECT_WHAT)
        // needReconnect -1 keeps the following disconnect from looping; a network or login change
        // starts the next connect.
        if (!isConnectable()) {
            if (!isLogin()) {
                MqttLogWriter.writeLog("无法连接，原因：未登录", null)
            } else if (!MqttNetworkListener.hasNetwork()) {
                MqttLogWriter.writeLog("无法连接，原因：网络连接不可用", null)
            }
            needReconnect = -1
            sendDisconnectHandle()
        } else if (lastChatServerData == null) {//首次连接
            getChatServerData { chatServerData ->
                if (mqttState == MQTTState.API_CONNECTING) {
                    mqttConnect(chatServerData)
                } else {
                    MqttLogWriter.writeLog("当前状态非API连接中，丢弃不处理！", null)
                }
            }
        } else if (switchLine) {//Mqtt服务切换IP
            connectFailCount = 0
            subscribeFailCount = 0
            switchMqttLine(switchErrorMsg) { wsServer ->
                if (mqttState == MQTTState.API_CONNECTING) {
                    // A non-empty returned address is stored, so later connects that do not switch
                    // line reuse it.
                    if (wsServer.isNotEmpty()) lastChatServerData?.wsServer = wsServer
                    mqttConnect(lastChatServerData!!, wsServer)
                } else {
                    MqttLogWriter.writeLog("当前状态非API连接中，丢弃不处理！", null)
                }
            }
        } else {
            MqttLogWriter.writeLog("不切域名，也不调接口，开始连接", null)
            mqttConnect(lastChatServerData!!, lastChatServerData?.wsServer)
        }

        // Cleared in the same call; the switch request already got errorMsg as an argument, and
        // async callbacks do not read these fields.
        switchErrorMsg = ""
        switchLine = false
    }

    //调接口获取连接信息
    private fun getChatServerData(callback: (chatServerData: ChatServerData) -> Unit) {
        // Both a null chatServerData and a request error report onError and retry through the
        // disconnect path with needReconnect 1.
        MqttHandle.bridging?.getMqttServerData({
            if (it.chatServerData == null) {
                MqttLogWriter.writeLog("连接失败，原因：连接信息为空，重试", Exception("chatServerData is null"))

                onStatusChangedListener.onError(RuntimeException("Get connection failed"))
                //重连
                needReconnect = 1
                sendDisconnectHandle()
            } else {
                callback(it.chatServerData!!)
            }
        }, {
            onStatusChangedListener.onError(RuntimeException("Get connection failed"))
            MqttLogWriter.writeLog("连接失败，原因：获取连接信息错误，重试", null)
            //重连
            needReconnect = 1
            sendDisconnectHandle()
        })
    }


    /**
     * Takes the head entry and delivers it if both "data" and "topic" are present. With delay 0 it
     * recurses at once, draining the whole queue in one call with one nested call per entry.
     * Otherwise it posts the next step: 16 ms when dropped frames are flagged; delay when the size
     * is 31..299 and has grown; else 0 ms. For example, with delay 50, a size of 40 after 35 waits
     * 50 ms, 40 after 45 waits 0, and 300 waits 0.
     */
    @Synchronized
    internal fun handleMsg() {

        if (mqttMsgQueue.isNotEmpty()) {
            waiting = true

            synchronized(mqttMsgQueue) {
                try {
                    val remove = mqttMsgQueue.removeAt(0)
                    val data = remove["data"]
                    val topic = remove["topic"]
                    if (data != null && topic != null) {
                        messageArrivedListener(topic, data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (delay == 0) {
                    handleMsg()
                } else {
                    val queueSize = mqttMsgQueue.size
                    var minute = 0
                    if (DeviceCheckUtil.droppedFrameStatus) {
                        minute = 16
                    } else if (queueSize in 31..299) {
                        if (queueSize > lastMsgQueueSize) {
                            minute = delay
                        }
                    }

                    msgQueueHandler.postDelayed({
                        handleMsg()
                    }, minute.toLong())
                }
                // Recorded after the next step is scheduled, so that step compares against this
                // size.
                lastMsgQueueSize = mqttMsgQueue.size
            }
        } else {
            waiting = false
        }
    }

    /**
     * Both a network and a logged-in user are required; this gates connects and the check loop.
     */
    private fun isConnectable(): Boolean {

        return MqttNetworkListener.hasNetwork() && isLogin()
    }

    /**
     * Logged in when the flag is set or bridging reports a uid above 0; with no bridging the uid
     * falls back to 0.
     */
    private fun isLogin(): Boolean {
        if (isLogin) {
            return true
        }
        if (MqttHandle.bridging?.meUid() ?: 0 > 0) {
            return true
        }
        return false
    }

    /**
     * The URI is the explicit address if given; otherwise it is the data's wsServer, with "wxs"
     * replaced by "wss" (every occurrence) when it starts with "wxs". The options use MQTT 3.1.1
     * with a clean session. keepAlive comes from the data, or 60 when it is missing or not
     * numeric. Automatic reconnect is off, so reconnects go only through connectHandler.
     */
    @Synchronized
    private fun mqttConnect(
        chatServerData: ChatServerData,
        wsServer: String? = null  //不为空时直接用该地址连接，且不重新创建 mqttClient
    ) {
        try {

            sendMessageTopic = chatServerData.publish
            val uri = if (!wsServer.isNullOrEmpty()) {
                wsServer
            } else {
                if (chatServerData.wsServer.startsWith("wxs")) {
                    chatServerData.wsServer.replace("wxs", "wss")
                } else {
                    chatServerData.wsServer
                }
            }
            MqttLogWriter.writeLog("uri: $uri  ${wsServer.isNullOrEmpty()}", null)
            val options = MqttConnectOptions()
            options.mqttVersion = MqttConnectOptions.MQTT_VERSION_3_1_1
            options.userName = chatServerData.username
            options.setServerURIs(arrayOf(uri))
            options.password = chatServerData.password.toCharArray()
            options.isCleanSession = true
            options.keepAliveInterval = chatServerData.keepAliveTime?.toIntOrNull() ?: 60
            options.connectionTimeout = MQTT_CONNECT_TIMEOUT
            options.maxInflight = 10
            options.isAutomaticReconnect = false
            options.isHttpsHostnameVerificationEnabled = true
            // The old client is unregistered and closed before the new one is created, and errors
            // there are only logged. The new client keeps its session only in memory.
            if (wsServer.isNullOrEmpty()) {

                mqttClient?.let { old ->
                    try {
                        old.unregisterResources()
                        old.close()
                    } catch (e: Exception) {
                        MqttLogWriter.writeLog("关闭旧mqttClient异常", e)
                    }
                }
                mqttClient = MqttAndroidClient(
                    MqttHandle.application, uri, chatServerData.clientId, MemoryPersistence()
                )
                mqttClient?.setCallback(mqttCallback)
                MqttHandle.bridging?.addBackgroundListener(backgroundCallback)
            }

            MqttLogWriter.writeLog("Mqtt正在连接，uri: $uri    ${wsServer.isNullOrEmpty()}", null)
            // Background is checked again after the client exists but before connecting. This
            // return leaves lastChatServerData unchanged and arms no watchdog.
            if (MqttHandle.bridging?.isBackground() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MqttLogWriter.writeLog("android 12 在后台不能启动服务，所以不再重连", null)
                if (mqttState == MQTTState.API_CONNECTING) {
                    mqttState = MQTTState.DISCONNECT
                }
                return
            }


            if (MqttHandle.bridging?.isBackground() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MqttLogWriter.writeLog("android 8 在后台不启动服务，因为需要开启一个前台通知，等切到前台再启动服务", null)
                if (mqttState == MQTTState.API_CONNECTING) {
                    mqttState = MQTTState.DISCONNECT
                }
                return
            }

            // The counters are reset even for a stale token. The rest runs only when the token's
            // client is the current client, checked both by identity and by clientId. Pending
            // timers are cleared, the check loop starts with 10 s, and the queue is emptied. If
            // the user logged out while connecting, the connection is torn down without
            // reconnecting.
            mqttClient?.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    reConnectCount = 1
                    checkFailureCount = 0
                    connectFailCount = 0
                    if (asyncActionToken.client == mqttClient && asyncActionToken.client?.clientId == mqttClient?.clientId) {
                        connectHandler.removeMessages(TIMEOUT_HANDLER_CONNECTING_WHAT)
                        connectHandler.removeMessages(TIMEOUT_HANDLER_DISCONNECTING_WHAT)
                        connectHandler.removeMessages(TIMEOUT_HANDLER_ACTION_WHAT)
                        connectHandler.removeMessages(HANDLER_CONNECT_WHAT)
                        connectHandler.removeMessages(HANDLER_DISCONNECT)
                        //至此 tcp长链路已建立成功

                        onStatusChangedListener.onConnected()
                        checkConnectState(true)
                        synchronized(mqttMsgQueue) { mqttMsgQueue.clear() }
                        if (isLogin()) {
                            debugMainHandler?.post {
                                MqttHandle.bridging?.toast("Mqtt Connect Success！")
                            }
                            mqttState = MQTTState.CONNECTED
                            // With a clean session the broker keeps no subscriptions, so the set
                            // is emptied and everything is sent again. Server topics go first,
                            // then external ones, then extra topics from bridging while in a live
                            // room.
                            subscribedTopics.clear()
                            // 连上后重新订阅
                            subscribe(false, *chatServerData.topics.toTypedArray()) //先订阅内部topic，再订阅外部topic
                            subscribe(true, *externalTopics.toTypedArray())
                            if (MqttHandle.bridging?.inLive() ?: false) { //在直播间时才去扩展直播间的topic
                                val externalTopic = MqttHandle.bridging?.getExternalTopic(externalTopics)
                                if (!externalTopic.isNullOrEmpty()) {
                                    subscribe(true, *externalTopic.toTypedArray())
                                }
                            }
                            MqttLogWriter.writeLog("连接成功！", null)
                        } else {
                            MqttLogWriter.writeLog("连接无效，已断开连接，原因：此连接是在用户登出后才连接成功的", null)
                            needReconnect = -1
                            sendDisconnectHandle()
                        }
                    } else {
                        MqttLogWriter.writeLog("连接成功 " + "mqttClient 发生变化，丢弃 \n" + " mqttClient:$mqttClient asyncActionToken.client:${asyncActionToken.client}  mqttClient?.clientId:${mqttClient?.clientId} asyncActionToken.client?.clientId:\${asyncActionToken.client?.clientId", null)
                    }
                }

                // Only a failure that arrives while still CONNECTING is handled; if a watchdog or
                // another callback has already changed the state, that path owns the retry.
                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable?) {
                    //连接叠加时只处理状态仍为连接中的回调
                    if (mqttState != MQTTState.CONNECTING) {
                        MqttLogWriter.writeLog("连接失败，状态mqttState已改变，说明其他回调在处理，不再重试", exception)
                        return
                    }
                    onStatusChangedListener.onError(exception)
                    if (exception != null) {
                        // SocketTimeoutException and UnknownHostException are both IOExceptions,
                        // so any I/O cause switches line at once.
                        if (exception.cause is SocketTimeoutException || exception.cause is UnknownHostException || exception.cause is IOException) {
                            MqttLogWriter.writeLog("连接失败，原因：抛出异常1，尝试切换线路重新连接，异常如下 ${exception.message}", exception)
                            needReconnect = 1
                            switchErrorMsg = exception.cause?.message ?: exception.cause.toString()
                            switchLine = true
                            sendDisconnectHandle()
                        } else {
                            MqttLogWriter.writeLog("连接失败，原因：抛出异常2，尝试重新连接，异常如下 connectFailCount:$connectFailCount${exception.message}", exception)
                            // For example, connectFailCount 4 becomes 5 here, so switchLine is
                            // true and the next doConnect asks for a new line.
                            switchLine = ++connectFailCount >= 5
                            //连续失败5次后切换线路
                            needReconnect = 1
                            sendDisconnectHandle()
                        }
                    } else {
                        MqttLogWriter.writeLog("连接失败，原因未知3，尝试重新连接", null)
                        needReconnect = 1
                        sendDisconnectHandle()
                    }
                }
            })

            // The 20 s connect watchdog is armed and CONNECTING is set only after connect()
            // returns without throwing.
            connectHandler.removeMessages(TIMEOUT_HANDLER_CONNECTING_WHAT)
            connectHandler.sendEmptyMessageDelayed(TIMEOUT_HANDLER_CONNECTING_WHAT, 20_000)
            lastChatServerData = chatServerData
            mqttState = MQTTState.CONNECTING
        } catch (e: Exception) {
            // Any exception while building options or the client, or from connect(), reports an
            // error and retries through the disconnect path.
            onStatusChangedListener.onError(e)
            MqttLogWriter.writeLog("连接失败，原因：抛出异常3，尝试重新连接，异常如下 ${e.message}", e)
            needReconnect = 1
            sendDisconnectHandle()
        }
    }

    /**
     * Debounced: repeated calls within one second collapse into a single disconnect, one second
     * after the last call.
     */
    internal fun sendDisconnectHandle() {
        connectHandler.removeMessages(HANDLER_DISCONNECT)
        connectHandler.sendEmptyMessageDelayed(HANDLER_DISCONNECT, 1000L)
    }

    private val mqttCallback = object : MqttCallback {
        // Losses are counted in a 10-minute window that the first loss arms. For example, losses
        // at minutes 0, 2 and 5 give onError, onError, then onDisconnected(1) on the third. While
        // CONNECTED, onError is also reported first.
        override fun connectionLost(cause: Throwable?) {
            if (mqttState == MQTTState.CONNECTED) {
                onStatusChangedListener.onError(cause)
            }

            if (lostCount == 0) {
                connectHandler.removeMessages(HANDLER_CONNECT_LOST_WHAT)
                connectHandler.sendEmptyMessageDelayed(HANDLER_CONNECT_LOST_WHAT, 10 * 60 * 1000L)
            }
            if (++lostCount > 2) {
                onStatusChangedListener.onDisconnected(1)
            } else {

                onStatusChangedListener.onError(cause)
            }

            // The state becomes DISCONNECT whatever the cause. A null cause is logged as a
            // finished disconnect and reconnects unless needReconnect is -1.
            mqttState = MQTTState.DISCONNECT
            if (cause == null) {
                MqttLogWriter.writeLog("connectionLost 连接断开成功", null)
                if (needReconnect != -1) connect()
            } else {
                // An EOF cause with known server data switches line. Any other non-null cause is
                // only logged, and this callback does not call connect().
                if (cause.cause is EOFException && lastChatServerData != null) {
                    // 连接异常断开时切换线路重连
                    MqttLogWriter.writeLog("connectionLost 连接失败，原因：抛出异常，尝试切换线路，异常如下 ${cause.message}", cause)
                    if (needReconnect != -1) {
                        switchErrorMsg = cause.cause?.message ?: "EOFException"
                        switchLine = true
                        connect()
                    }
                    return
                }
                MqttLogWriter.writeLog("连接失败，原因：抛出异常，尝试重新连接，异常如下 ${cause.message}", cause)
            }

        }

        // The timestamp is updated for every topic, so even a stray message counts as liveness for
        // the check loop.
        override fun messageArrived(topic: String, message: MqttMessage) {
            try {
                lastMqttMsgTime = SystemClock.elapsedRealtime()
                // Subscribed topics are handled on the IO dispatcher; any other topic is
                // unsubscribed instead of being delivered.
                if (subscribedTopics.contains(topic)) {
                    MainScope().launch(Dispatchers.IO) { handleArrivedMessage(message, this@MqttConnector, topic) }
                } else {
                    unSubscribe(topic)
                }
            } catch (e: Exception) {
                MqttLogWriter.writeLog("Mqtt新消息处理异常", e)
            }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken) {

        }
    }

    private var lostCount = 0

    /**
     * Reset to 0 together with connectFailCount when a line switch starts.
     */
    internal var subscribeFailCount = 0
    /**
     * A no-op listener until setOnStatusChangedListener replaces it, so the calls in this class
     * never need a null check.
     */
    internal var onStatusChangedListener: OnStatusChangedListener = EmptyOnStatusChangedListener()
    private var messageArrivedListener: (topic: String, data: String) -> Unit = { _, _ -> }
    /**
     * Value from DeviceCheckUtil.getDeviceLevel, used as milliseconds by handleMsg; 0, also used
     * when there is no application, means the queue is drained synchronously.
     */
    private var delay = 0

    /**
     * The order matters for debug mode: debugMainHandler must exist before the first connect
     * succeeds. connect(0) only posts a message, so the actual connect runs after init has
     * finished, with delay already set.
     */
    init {
        if (MqttHandle.bridging?.debug() == true) {
            debugMainHandler = Handler(Looper.getMainLooper())
        }

        MqttLogWriter.clearLog()

        // Regaining the network while logged in connects at once; losing it triggers nothing here.
        MqttNetworkListener.addNetworkChangedListener { hasNetwork ->
            MqttLogWriter.writeLog("网络变化 $hasNetwork", null)
            if (hasNetwork && isLogin()) {
                connect(0)
            }
        }
        //可连接时立即连接
        if (isConnectable()) {
            connect(0)
        }

        // Computed after connect(0) is posted, which is fine because that connect and any later
        // handleMsg run only after the constructor returns.
        delay = if (MqttHandle.application != null) {

            DeviceCheckUtil.getDeviceLevel(MqttHandle.application!!)
        } else {
            0
        }
        if (delay > 0) {
            MqttLogWriter.writeLog("判定为低端设备，消息会延迟${delay}ms处理", null)
        }
    }

    /**
     * Topics added through this method are marked external, so they are subscribed again after
     * every reconnect.
     */
    fun subscribe(vararg topics: String) {
        subscribe(true, *topics)
    }

    /**
     * Runs as a bridging main task. External topics are remembered even if already subscribed.
     * Only topics not in subscribedTopics are sent, all at QoS 0, and they are recorded before the
     * acknowledgement. For example, with {a} subscribed, subscribing b and a sends only b. A throw
     * reconnects.
     */
    @Synchronized
    private fun subscribe(isExternal: Boolean, vararg topics: String) {
        if (topics.isEmpty()) return
        MqttHandle.bridging?.executeMainIntensiveTask {
            if (isExternal) {
                externalTopics.addAll(topics)
            }
            val newTopics = mutableListOf<String>()
            topics.forEach {
                if (!subscribedTopics.contains(it)) {
                    newTopics.add(it)
                }
            }
            if (newTopics.isNotEmpty()) {
                subscribedTopics.addAll(newTopics)
            } else {
                MqttLogWriter.writeLog("已经订阅过了,${topics.toList()} \n $subscribedTopics \n $externalTopics", null)
            }
            try {
                // While mqttClient is null the topics are only recorded; the next successful
                // connect clears the set and sends the server and external topics again.
                if (newTopics.isNotEmpty()) {
                    val qos = IntArray(newTopics.size) {
                        0
                    }

                    val sb = StringBuilder()
                    for (top in newTopics) {
                        sb.append(top).append(",")
                    }
                    mqttClient?.subscribe(newTopics.toTypedArray(), qos, null, SubscribeActionListener(this, sb))
                    connectHandler.removeMessages(TIMEOUT_HANDLER_ACTION_WHAT)

                    connectHandler.sendEmptyMessageDelayed(TIMEOUT_HANDLER_ACTION_WHAT, 5 * 1000L)
                }
            } catch (e: Exception) {
                if (mqttState == MQTTState.CONNECTED) {
                    onStatusChangedListener.onDisconnected()
                    needReconnect = 1
                    sendDisconnectHandle()
                } else {
                    connect()
                }
                MqttLogWriter.writeLog("subscribe catch mqttClient连接异常 ", e)
            }
        }
    }

    /**
     * Sends the current address as "user_domain" and the URL-encoded error as "error". Success
     * passes serverUri, or "" when it is missing, to the callback; failure reports onError and
     * retries through the disconnect path.
     */
    private fun switchMqttLine(errorMsg: String, callback: (wsServer: String) -> Unit) {
        connectHandler.removeMessages(HANDLER_CONNECT_WHAT)
        val wsServer = lastChatServerData?.wsServer ?: ""
        val error = URLEncoder.encode(errorMsg, "UTF-8")
        val map = mutableMapOf<String, String>("user_domain" to wsServer, "error" to error)

        MqttHandle.bridging?.switchMqttData(map, {
            val serverUri = it.serverUri ?: ""
            callback(serverUri)
        }, {
            onStatusChangedListener.onError(RuntimeException("Get connection failed"))
            MqttLogWriter.writeLog("切换线路失败，原因：system/mqtt-err获取连接信息错误，重试", null)

            //重连
            needReconnect = 1
            sendDisconnectHandle()
        })
    }

    /**
     * If the topics include the current non-empty room id, the whole call is skipped, including
     * every other topic in it. Otherwise, external marks are dropped, only topics in
     * subscribedTopics are sent, and the set is updated first. Failures are not retried, and
     * queued messages on those topics are dropped.
     */
    @Synchronized
    fun unSubscribe(vararg topics: String) {
        MqttHandle.bridging?.executeMainIntensiveTask {
            if (MqttHandle.bridging?.getRoomId()?.isNotEmpty() == true && MqttHandle.bridging?.getRoomId() in topics) {//如果取消订阅的话题包含当前直播间话题，则不取消订阅
                MqttLogWriter.writeLog("roomId: ${MqttHandle.bridging?.getRoomId()} 在直播间中，不取消订阅当前直播间的话题", null)
                return@executeMainIntensiveTask
            }
            externalTopics.removeAll(topics.toSet())
            val realSubscribedTopics = mutableListOf<String>()
            for (ths in topics) {
                if (subscribedTopics.contains(ths)) {
                    realSubscribedTopics.add(ths)
                }
            }
            if (realSubscribedTopics.isNotEmpty()) {
                val sb = StringBuilder()
                val iterator = realSubscribedTopics.iterator()
                while (iterator.hasNext()) {
                    sb.append(iterator.next()).append(",")
                }
                subscribedTopics.removeAll(realSubscribedTopics.toSet())
                try {
                    mqttClient?.unsubscribe(
                        realSubscribedTopics.toTypedArray(), null, UnSubscribeActionListener(this, sb)
                    )
                } catch (e: Exception) {
                    MqttLogWriter.writeLog("取消订阅失败，不重试", e)
                }

                // Queued messages on the removed topics would otherwise still reach
                // messageArrivedListener after the unsubscribe.
                synchronized(mqttMsgQueue) {
                    if (mqttMsgQueue.isNotEmpty()) {
                        try {
                            mqttMsgQueue.removeAll(mqttMsgQueue.filter {
                                realSubscribedTopics.contains(it["topic"])
                            }.toSet())
                        } catch (e: Exception) {

                        }
                        MqttLogWriter.writeLog("移除队列中未处理的topic消息", null)
                    }
                }
            }
        }
    }


    /**
     * app前后台切换回调
     * */
    fun onAppBackgroundStatusChanged(background: Boolean) {
        // Repeated reports of the same status are ignored. Only the DISCONNECT state reconnects
        // here, and only when connectable; the other states are already moving through their own
        // flow.
        if (appIsBackground == background) return
        appIsBackground = background
        MqttLogWriter.writeLog(if (background) "App已切换到后台运行" else "App已切换回前台运行", null)
        if (mqttState == MQTTState.DISCONNECT) {
            //处于断开状态且可连接时立即重连
            if (isConnectable()) {
                connect(0)
            }
        }
    }

    fun onUserLoginStatusChanged(isLogin: Boolean) {
        this.isLogin = isLogin
        if (!isLogin) {
            // -1 keeps the coming disconnect from reconnecting. The connection data was the logged-out user's
            // (client id, credentials, topics), so the next login asks for its own.
            needReconnect = -1
            lastChatServerData = null
            sendDisconnectHandle()
            MqttLogWriter.writeLog("已断开连接，原因：用户登出", null)
        } else {
            // Without a network, connecting waits for the network listener.
            if (isConnectable()) {
                connect(0)
            }
        }
    }

    /**
     * Sends only while CONNECTED with a known publish topic, and otherwise drops the message
     * silently. The bean is serialized to JSON with Gson. A publish exception forces a reconnect
     * when the state is still CONNECTED; in any other state it schedules a connect.
     */
    fun sendMessage(message: MqttStateAskBean) {
        if (sendMessageTopic.length > 0 && mqttState == MQTTState.CONNECTED) {
            val disposable = GsonBuilder().create().toJson(message)
            try {
                mqttClient?.publish(sendMessageTopic, MqttMessage(disposable.toByteArray()))
            } catch (e: Exception) {
                MqttLogWriter.writeLog("发送给后台到ask消息异常: ${e.message}", null)
                if (mqttState == MQTTState.CONNECTED) {
                    needReconnect = 1
                    sendDisconnectHandle()
                    onStatusChangedListener.onDisconnected()
                } else {
                    connect()
                }
            }
        }
    }

    /**
     * onDisconnected gets code 1 only from connectionLost after more than 2 losses in the window;
     * every other call uses the default 0.
     */
    interface OnStatusChangedListener {
        fun onConnected()
        fun onError(throwable: Throwable?)
        fun onDisconnected(code: Int = 0)
    }

    /**
     * The usual order is DISCONNECT, WAITING_CONNECT, API_CONNECTING, CONNECTING, CONNECTED.
     * connect(0) skips WAITING_CONNECT, and most failures fall back to DISCONNECT through the
     * disconnect path.
     */
    enum class MQTTState {
        DISCONNECT,//连接失败，需要重连
        WAITING_CONNECT,//等待重连
        API_CONNECTING,//请求接口中
        CONNECTING,//请求接口成功，去init mqttClient 并且连接中
        CONNECTED,//已连接
    }

    /**
     * Feeds the queue directly, without the broker, and starts a drain when none is running.
     */
    fun test(topic: String, data: String) {
        val hashMap = HashMap<String, String>()
        hashMap["topic"] = topic
        hashMap["data"] = data

        mqttMsgQueue.add(hashMap)

        if (!waiting) {
            handleMsg()
        }

    }

    fun setMessageArrivedListener(listener: (topic: String, data: String) -> Unit) {
        messageArrivedListener = listener
    }

    fun setOnStatusChangedListener(listener: OnStatusChangedListener) {
        onStatusChangedListener = listener
    }

    /**
     * mqttState lives in the companion, so every MqttConnector instance shares one state. The
     * getter is renamed for the JVM because getMqttState() below would otherwise have the same JVM
     * signature.
     */
    companion object {
        @get:JvmName("mqttStateValue")
        var mqttState = MQTTState.DISCONNECT

        /** [mqttState] for the callers that use the getter form. */
        fun getMqttState(): MQTTState = mqttState

    }

    fun updateHeartBeatMillis(heartBeatMillis: Long, timeoutMillis: Long) {
    }
}
