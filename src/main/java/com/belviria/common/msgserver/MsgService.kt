/*
 * Android service that owns an MQTT message provider, passes its connection events and messages on
 * to registered receivers, and runs two main-thread heartbeat loops against the HTTP API. Clients
 * bind to get a MsgServiceBinder, which registers receivers, forwards subscribe, send and timing
 * calls to the provider, and hands action intents to handleIntent on the main looper. Both onBind
 * and onStartCommand call startSub, which creates the provider once, and bindForegroundNotify,
 * which shows or removes the foreground notification based on live, mic and call state. The
 * heartbeat loops start only when a background-status or heartbeat-changed intent arrives, and
 * each tick schedules the next one.
 */
package com.belviria.common.msgserver

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import app.res.StringIds
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.handle.ProxyTaskHelper
import com.belviria.common.net.Apis
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.net.uploadlog.DeviceLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ActionHeartBeat
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.msgserver.IMsgProvider
import com.torvalia.msgserver.IMsgServiceMsgReceiver
import com.torvalia.msgserver.MQTTMsgProvider
import com.torvalia.msgserver.mqtt.MqttStateAskBean
import com.zennoza.lib.devicechecker.devicelibrary.TemperatureProvider
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp
import com.zennoza.lib.devicechecker.devicelibrary.utils.DeviceCheckOtherUtils
import com.norravo.request.RtcRequestHelper
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class MsgService : Service() {

    /**
     * Set true by the provider's onConnected callback and false on disconnect or error, before
     * receivers are told; the binder exposes it as isMsgProviderConnected.
     */
    var msgProviderConnected = false
    /**
     * Null until the first startSub call, and startSub returns early once it is set, so only one
     * provider is ever created per service instance; binder calls that forward to it do nothing
     * while it is null.
     */
    private var msgProvider: IMsgProvider? = null
    /**
     * Assigned in startSub, so handleIntent can only run after onBind or onStartCommand has called
     * startSub; otherwise the lateinit access throws.
     */
    private lateinit var mainLooperHandler: Handler
    /**
     * Counts socket timeouts of the user-info heartbeat; it is not reset by a success, so every
     * seventh timeout (after reaching 6) triggers liveBridge.downMic and a reset to 0.
     */
    private var timeoutCount = 0
    /**
     * Counts UnknownHostException failures of the user-info heartbeat; a log line is written when
     * the count is 0, 20, 40 and so on, i.e. on the 1st, 21st and 41st failure.
     */
    private var notConnectCount = 0
    /**
     * Milliseconds of background heartbeat ticks since the last "ok" response or foreground tick,
     * compared against checkHeartBeatTime in handleExitTime.
     */
    private var notConnectTime = 0L

    /**
     * Wall-clock time of the last host check request; starting at 0 makes the first tick eligible
     * as soon as userDNS is true.
     */
    private var lastCheckHostTime = 0L
    /**
     * Taken from the ACTION_HEART_BEAT_CHANGED intent; it only decides which log line is written
     * after the loops restart.
     */
    private var roomId = ""
    /**
     * Interval of the main heartbeat loop, recomputed on each logged-in tick; it is also the step
     * added to notConnectTime and, times three, the timeout passed to the provider.
     */
    private var delayMillis = DEFAULT_HEART_BEAT_INTERVAL

    companion object {
        const val CHANNEL_ID_STRING = "service_msg"
        /**
         * Extra read from the unbind intent; receivers whose toString() equals it are dropped in
         * onUnbind.
         */
        const val RECEIVER_REFERENCE = "receiverReference"

        const val ACTION_APP_BACKGROUND_STATUS_CHANGED = "appBackgroundStatusChanged"
        const val ACTION_CHAT_HANG_UP = "chatHangUp"
        const val ACTION_REJECT_INCOMING_TELEGRAM = "rejectIncomingTelegram"
        const val ACTION_ANSWER_INCOMING_TELEGRAM = "answerIncomingTelegram"
        const val ACTION_HEART_BEAT_CHANGED = "heartBeatChanged"
        const val ACTION_ANSWER_CALL_FAILED = "answerCallFailed"
        const val ROOM_ID = "room_id"


        /**
         * When true, every logged-in main heartbeat tick also writes a device status entry through
         * logDeviceInfo.
         */
        var collectTemplate = false

        /**
         * 超过 15分钟，没有心跳，退出app
         */
        var checkHeartBeatTime = 15 * 60 * 1000L

        /**
         * Message "what" codes for the two heartbeat handlers; each handler removes its own code
         * before posting the next one, so at most one tick per loop is pending.
         */
        private const val LIVE_ACTION_CODE = 2001
        private const val AVCHAT_ACTION_CODE = 2002

        private const val CHECK_HOST_TIME = 3 * 60 * 1000//3 分钟检查域名是否被污染

        private const val DEFAULT_HEART_BEAT_INTERVAL = 10 * 1000L //默认10秒 调接口

        /**
         * Used as delayMillis while a speed-dating session or a live room is active.
         */
        private const val DATING_HEART_BEAT_INTERVAL = 6 * 1000L //6秒
    }

    /**
     * Every provider event goes to each receiver in registration order; adding the same receiver
     * twice makes it get events twice, and unregisterMsgReceiver drops only the first match.
     */
    private val receivers = ArrayList<IMsgServiceMsgReceiver>()

    /**
     * Source of the CPU temperature readings written by logDeviceInfo.
     */
    private val temp = TemperatureProvider()

    /**
     * A new binder is returned on every bind, but all of them act on the same service state,
     * receiver list and provider.
     */
    inner class MsgServiceBinder : Binder() {
        fun getService(): MsgService {
            return this@MsgService
        }

        val isMsgProviderConnected get() = msgProviderConnected

        fun registerMsgReceiver(receiver: IMsgServiceMsgReceiver) {
            receivers.add(receiver)
        }

        fun unregisterMsgReceiver(receiver: IMsgServiceMsgReceiver) {
            receivers.remove(receiver)
        }

        // The array is spread into the provider's vararg subscribe; a null provider makes this a
        // no-op.
        fun subscribe(topics: Array<out String>) {
            msgProvider?.subscribe(*topics)
        }

        fun unSubscribe(topics: Array<out String>) {
            msgProvider?.unSubscribe(*topics)
        }

        fun testMessageArrived(topic: String, data: String) {
            msgProvider?.testMessageArrived(topic, data)
        }

        fun sendMessage(message: MqttStateAskBean) {
            msgProvider?.sendMessage(message)
        }

        fun onUserLoginStatusChanged(isUserLoggedIn: Boolean) {
            msgProvider?.onUserLoginStatusChanged(isUserLoggedIn)
        }

        // Each heartbeat response also calls updateHeartBeatMillis with the server's s_t_ms and
        // three times delayMillis, so values set here last only until the next successful
        // response.
        fun updateHeartBeatInfo(heartBeatMillis: Long, timeoutMillis: Long) {
            msgProvider?.updateHeartBeatMillis(heartBeatMillis, timeoutMillis)
        }

        // The intent is not handled here: handleIntent posts it to the main looper and processes
        // it later.
        fun sendIntent(intent: Intent) {
            handleIntent(intent)
        }

        // Returns elapsedRealtime, the monotonic milliseconds since boot, without touching the
        // provider, so callers can check the binder is still answering.
        fun heartBeat() = SystemClock.elapsedRealtime()
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Drops any pending ticks of both heartbeat handlers so their loops stop rescheduling
     * themselves after the service is gone.
     */
    override fun onDestroy() {
        removeHeartBeat()
        super.onDestroy()
    }


    /**
     * Guarded by the null check, so repeated binds and start commands do not create a second
     * provider or replace the handler.
     */
    private fun startSub() {
        if (msgProvider != null) return

        (CommonApp.avChatBridge)?.initPopHandle(this)
        mainLooperHandler = Handler(Looper.getMainLooper())

        msgProvider = MQTTMsgProvider()
        // Each callback updates msgProviderConnected before notifying receivers, so a receiver
        // that queries the binder during the callback sees the new state.
        msgProvider!!.setListener(object : IMsgProvider.Listener {
            override fun onConnected() {
                msgProviderConnected = true
                distributeMsgProviderConnected()
            }

            override fun onDisconnected(code: Int) {
                msgProviderConnected = false
                distributeMsgProviderDisconnected(code)
            }

            // Errors reach receivers as a disconnect with the default reason 0.
            override fun onError(throwable: Throwable?) {
                msgProviderConnected = false
                distributeMsgProviderDisconnected()
            }

            override fun onMsgAvailable(topic: String, msg: String) {
                distributeMsg(topic, msg)
            }
        })
    }

    /**
     * The notification is evaluated before the provider exists; both steps run on every bind.
     */
    override fun onBind(intent: Intent?): IBinder {
        bindForegroundNotify()
        startSub()
        return MsgServiceBinder()
    }

    /**
     * Lets the app recompute the foreground notification whenever live or mic state changes.
     */
    fun onLiveStatusChanged() {
        bindForegroundNotify()
    }

    /**
     * 针对几种状态的前台通知
     */
    private fun bindForegroundNotify() {
        CrashStatusLogHelper.writerLog("isOnMicRole:" + (CommonApp.liveBridge?.isOnMicRole() == true) + " inLive:" + (CommonApp.liveBridge?.inLive() == true) + " appIsBackground:" + ActivityList.appIsBackground() + "inAVChat:" + (CommonApp.avChatBridge?.inAVChat() == true))
        // Example: in a live room with the app in front, showNotify runs; in a live room with the
        // app in background, nothing changes and any existing foreground notification stays; with
        // no live, mic or call state, the foreground notification is removed.
        if (CommonApp.liveBridge?.isOnMicRole() == true || CommonApp.liveBridge?.inLive() == true || CommonApp.avChatBridge?.inAVChat() == true) {
            if (!ActivityList.appIsBackground()) {
                showNotify()
            }
        } else {
            stopForeground()
        }
    }

    /**
     * Named like the framework method but private and argument-free; it removes the notification
     * together with the foreground state, and only logs if that fails.
     */
    private fun stopForeground() {
        //关闭通知
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // STOP_FOREGROUND_REMOVE removes the notification as well, the same as true on
                // older versions.
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
            } else {
                stopForeground(true)
            }
            CrashStatusLogHelper.writerLog("MsgService stopForeground")
        } catch (e: Exception) {
            CrashStatusLogHelper.writerLog("MsgService stopForeground error:${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * The flag picks the notification texts: 2 for a live room, which wins over a call, 1 for a
     * call, and 0 when only the on-mic role holds. Below Android O nothing is shown.
     */
    private fun showNotify() {
        with(CommonApp) {
            var flag = 0
            if (liveBridge?.inLive() == true) {
                flag = 2
            } else if (avChatBridge?.inAVChat() == true) {
                flag = 1
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Registers the default channel under CHANNEL_ID_STRING; creating a channel that
                // already exists does not duplicate it.
                val notificationChannel: NotificationChannel = NotificationChannel(
                    CHANNEL_ID_STRING,
                    TranslateResource.getStringResources("app_name"),
                    NotificationManager.IMPORTANCE_LOW
                )
                (CommonApp.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    notificationChannel
                )
                // The notification may use a different channel than the one just created,
                // depending on flag.
                val notification = getNotification(flag)
                val pendingIntent: PendingIntent = PendingIntent.getActivity(
                    this@MsgService,
                    1001,
                    packageManager.getLaunchIntentForPackage(packageName),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )

                // Replaces the builder's content intent with an equivalent one: same launch
                // intent, request code 1001 and FLAG_UPDATE_CURRENT, so tapping opens the app's
                // launch activity either way.
                notification.contentIntent = pendingIntent


                // From Android 12 a foreground start from the background can throw
                // ForegroundServiceStartNotAllowedException; it is caught and the foreground state
                // is removed. The id falls back to 100 when commonBridge is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        startForeground(
                            commonBridge?.notificationId ?: 100, notification,
                            FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                        )
                    } catch (e: ForegroundServiceStartNotAllowedException) {
                        stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    }
                } else {
                    startForeground(
                        commonBridge?.notificationId ?: 100,
                        notification
                    )
                }

            }
        }
    }

    /**
     * Flag 1 switches title, text and channel to the call strings, flag 2 to the live strings, and
     * any other value keeps the app name, the tap hint and the "service_msg" channel. The channel
     * id itself comes from a translated string resource.
     */
    private fun getNotification(flag: Int): Notification {
        var title = TranslateResource.getStringResources(StringIds.app_name)
        var tip: String = TranslateResource.getStringResources("click_to_mimi")
        var notificationChannelID = "service_msg"
        var notificationChannelName: String = TranslateResource.getStringResources(StringIds.app_name)
        when (flag) {
            1 -> {
                title = TranslateResource.getStringResources(StringIds.lannevex_running_background)
                tip = TranslateResource.getStringResources(StringIds.notification_title_video_talking_msg)
                notificationChannelID = TranslateResource.getStringResources(StringIds.notification_id_talk)
                notificationChannelName = TranslateResource.getStringResources(StringIds.notification_id_talk)
            }

            2 -> {
                title = TranslateResource.getStringResources(StringIds.notification_title_living)
                tip =
                    TranslateResource.getStringResources(StringIds.notification_title_living_msg)
                notificationChannelID =
                    TranslateResource.getStringResources(StringIds.notification_id_living)
                notificationChannelName =
                    TranslateResource.getStringResources(StringIds.notification_id_living)
            }
        }
        // On Android O and later a notification needs an existing channel, so the chosen one is
        // created here even when showNotify already created the default one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(applicationContext).run {
                createNotificationChannel(
                    NotificationChannel(
                        notificationChannelID,
                        notificationChannelName,
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
        }

        var pendingIntent: PendingIntent = getPendingIntent()

        //        把它们组装成一个Notification
        return NotificationCompat.Builder(
            applicationContext,
            notificationChannelID
        ).setContentTitle(title).setContentText(tip)
            .setColor(Color.BLACK)
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * Builds the tap action that opens the app's launch activity; Android 12 requires an explicit
     * mutability flag, hence FLAG_IMMUTABLE there.
     */
    private fun getPendingIntent(): PendingIntent {
        var pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //android 12
            PendingIntent.getActivity(
                this,
                1001,
                packageManager.getLaunchIntentForPackage(packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                1001,
                packageManager.getLaunchIntentForPackage(packageName),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return pendingIntent
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    /**
     * Removes, under the service lock, each receiver whose toString() equals the
     * RECEIVER_REFERENCE extra. Going through the iterator allows removal while looping, and a
     * missing extra matches nothing.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        synchronized(this) {
            val reference = intent?.getStringExtra(RECEIVER_REFERENCE)
            val iterator = receivers.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().toString() == reference) {
                    iterator.remove()
                }
            }
            return super.onUnbind(intent)
        }
    }

    private fun distributeMsg(topic: String, msg: String) {
        for (receiver in receivers) {
            receiver.onReceived(topic, msg)
        }
    }

    private fun distributeMsgProviderConnected() {
        for (receiver in receivers) {
            receiver.onMsgProviderConnected()
        }
    }

    /**
     * Reason 0 is what the provider's onError path reports, since it passes no code.
     */
    private fun distributeMsgProviderDisconnected(reason: Int = 0) {
        for (receiver in receivers) {
            receiver.onMsgProviderDisconnected(reason)
        }
    }

    /**
     * Runs on the main looper so bridge calls and heartbeat handler changes happen on one thread.
     * Intents without an action are ignored, and a missing "uid" extra becomes 0.
     */
    private fun handleIntent(intent: Intent) {
        mainLooperHandler.post {
            val action = intent.action ?: return@post
            when (action) {
                ACTION_CHAT_HANG_UP -> {
                    (CommonApp.avChatBridge)?.onHangUp(
                        intent.getIntExtra(
                            "uid",
                            0
                        )
                    )
                }
                // Tells the provider and the call bridge about the new background state, then
                // restarts both loops so the first tick, which reports leave_app, fires within
                // milliseconds instead of waiting out the old delay.
                ACTION_APP_BACKGROUND_STATUS_CHANGED -> {
                    val b = intent.getBooleanExtra("background", false)
                    (msgProvider)?.onAppBackgroundStatusChanged(b)
                    (CommonApp.avChatBridge)?.setAppBackgroundStatusPop(b)
                    //在线状态变更
                    removeHeartBeat()
                    startHeartBeat()
                }
                ACTION_ANSWER_INCOMING_TELEGRAM -> {
                    (CommonApp.avChatBridge)?.answer(
                        intent.getIntExtra(
                            "uid",
                            0
                        )
                    )
                }
                ACTION_REJECT_INCOMING_TELEGRAM -> {
                    (CommonApp.avChatBridge)?.notAnswer(
                        intent.getIntExtra(
                            "uid",
                            0
                        )
                    )
                }
                ACTION_ANSWER_CALL_FAILED -> {
                    (CommonApp.avChatBridge)?.answerCallFailed(
                        intent.getIntExtra(
                            "uid",
                            0
                        )
                    )
                }
                // A missing room id becomes an empty string; both loops are restarted either way,
                // and the id only decides which log line follows.
                ACTION_HEART_BEAT_CHANGED -> {
                    roomId = intent.getStringExtra(ROOM_ID) ?: ""
                    val roomlog = "rtc流程：准备切换心跳，房间号 $roomId"
                    AVChatStatusLogHelper.writerLog(roomlog, 1)

                    removeHeartBeat()
                    startHeartBeat()
                    if (roomId.isNotEmpty()) {
                        AVChatStatusLogHelper.writerLog("rtc流程：启动房间心跳", 1)
                    } else {
                        AVChatStatusLogHelper.writerLog("rtc流程：启动普通心跳", 1)
                    }
                }
            }
        }
    }

    /**
     * Cancels pending ticks; since each loop only continues by posting its next tick, this stops
     * both loops until startHeartBeat runs.
     */
    private fun removeHeartBeat() {
        heartBeatHandler.removeMessages(LIVE_ACTION_CODE)
        heartBeatAvChatHandler.removeMessages(AVCHAT_ACTION_CODE)
    }

    /**
     * Clearing each code first keeps a single pending tick per loop; the first ticks come after 32
     * and 52 ms, and after that each loop uses its own interval.
     */
    private fun startHeartBeat() {
        heartBeatHandler.removeMessages(LIVE_ACTION_CODE)
        heartBeatHandler.sendEmptyMessageDelayed(LIVE_ACTION_CODE, 32)
        heartBeatAvChatHandler.removeMessages(AVCHAT_ACTION_CODE)
        heartBeatAvChatHandler.sendEmptyMessageDelayed(AVCHAT_ACTION_CODE, 52)
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; provider setup and
     * notification state are refreshed on every start command.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startSub()
        bindForegroundNotify()
        return Service.START_STICKY
    }

    /**
     * 事件倒计时处理
     */
    private fun handleExitTime() {
        // In background, each tick adds delayMillis until the total reaches checkHeartBeatTime.
        // Example with 10 s ticks and 15 minutes: after 90 ticks the total is 900000, and the 91st
        // background tick calls exitApp. In foreground the total goes back to 0.
        if (ActivityList.appIsBackground()) {
            if (notConnectTime >= checkHeartBeatTime) {
                val level = "心跳断开 $notConnectTime,强退"
                ActivityList.exitApp(level)
            } else {
                notConnectTime += delayMillis
            }
        } else {
            resetNotConnectTime()
        }
    }

    private fun resetNotConnectTime(): Unit {
        if (notConnectTime != 0L) {
            notConnectTime = 0L
        }
    }

    /**
     * Main heartbeat loop, run on the main looper. Each tick may start a host check, and for
     * logged-in users picks the interval, sends the heartbeat, optionally logs device data and
     * updates the exit timer. It always schedules the next tick, also when logged out, using the
     * last delayMillis.
     */
    private var heartBeatHandler: Handler =
        Handler(Looper.getMainLooper()) f@{
            //域名检查
            if (3 * 60 * 1000 < System.currentTimeMillis() - lastCheckHostTime) {
                // Runs at most once per three minutes of wall-clock time, and only while
                // RtcRequestHelper.userDNS is true; the timestamp is updated only when a check is
                // actually sent.
                if (RtcRequestHelper.userDNS) { //域名被污染了 才检查
                    lastCheckHostTime = System.currentTimeMillis()
                    requestCheckHost()
                }
            }

            // A positive userId counts as logged in; otherwise the tick only does the host check
            // and reschedules.
            if (PreferenceManager.getInstance().userId > 0) {

                val isSpeedDating = (CommonApp.avChatBridge)?.isSpeedDating ?: false
                val isLiveIng = CommonApp.liveBridge?.isLiveIng() ?: false

                //对于真人秒聊和直播间采用新的频率 ，其他不变
                delayMillis = if (isSpeedDating || isLiveIng) {
                    DATING_HEART_BEAT_INTERVAL
                } else {
                    DEFAULT_HEART_BEAT_INTERVAL
                }
                // The request is asynchronous, so handleExitTime below adds this tick's delay
                // before any reset the response may bring.
                heartBeatRequest(isSpeedDating, isLiveIng)
                if (collectTemplate) {
                    logDeviceInfo()
                }
                handleExitTime()
            }
            // The next tick uses the interval chosen on this tick, e.g. 6000 ms while in speed
            // dating or live.
            it.target.removeMessages(LIVE_ACTION_CODE)
            it.target.sendEmptyMessageDelayed(LIVE_ACTION_CODE, delayMillis)
            true
        }

    /**
     * 域名检查
     */
    private fun requestCheckHost() {
        // Success is handled by RequestCheckHostSubscriber, which clears userDNS and so stops
        // further checks until the flag is set again.
        RetrofitManager.getService(BaseApiService::class.java, 2)
            ?.checkHost()?.let {
                RetrofitManager.performRequest(
                    it,
                    RequestCheckHostSubscriber(),
                    true,
                    null,
                    Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * Second loop with a fixed 10 s period. It sends the avchat heartbeat only for a logged-in
     * user whose userGender is 2 and only when the call bridge exists and reports no active call;
     * a null bridge makes the comparison false, so nothing is sent.
     */
    private var heartBeatAvChatHandler: Handler = Handler(Looper.getMainLooper()) f@{
        if (PreferenceManager.getInstance().userId > 0 && PreferenceManager.getInstance().userGender == 2) {
            if ((CommonApp.avChatBridge)?.inAVChat() == false) {
                heartBeatAvchatRequest()
            }
        }
        it.target.removeMessages(AVCHAT_ACTION_CODE)
        it.target.sendEmptyMessageDelayed(AVCHAT_ACTION_CODE, 10000)
        true
    }

    // *1 同时处理一次时间戳吧。
    private fun heartBeatRequest(isSpeedDating: Boolean, isLiveIng: Boolean) {
        //获取心跳平期
        val tasks = Apis.getApiUserInfo(
            "heart_beat",
            "proxy_task",
            "feedback_setting_draw"
        )
        // In a live room the three rank keys are appended to the base keys after a "|" separator;
        // otherwise only the base keys are requested.
        val request = when {
            isLiveIng -> {
                //直播间获取需要的数据
                "$tasks|${
                    Apis.getApiUserInfo(
                        "room_pk_rank_text",
                        "daily_rank_text",
                        "live_hour_rank_text"
                    )
                }"
            }
            else -> tasks
        }

        val leaveApp = if (ActivityList.appIsBackground()) "1" else "0"

        // created_in_id
        val createdInId = when {
            // Speed dating takes precedence over live for all three created_in fields, and outside
            // both the values come from ActionHeartBeat.
            isSpeedDating -> CommonApp.avChatBridge?.avRoomId
            isLiveIng -> CommonApp.liveBridge?.roomId
            else -> ActionHeartBeat.getCreatedInId()
        }

        // created_in_action
        val createdInAction = when {
            isSpeedDating -> CreateInType.DATING.value
            // A null live action is sent as an empty string.
            isLiveIng -> getLiveAction() ?: ""
            else -> ActionHeartBeat.getCreatedInAction()
        }

        // created_in
        val createdIn = when {
            isSpeedDating || isLiveIng -> CreateInType.ROOM.value
            else -> ActionHeartBeat.getCreatedIn()
        }
        // A null created_in_id is sent as an empty string. The map is mutable so the live or call
        // bridge below can add or change fields before sending.
        val param = mutableMapOf(
            "infos" to request,
            "leave_app" to leaveApp,
            "created_in" to createdIn,
            "created_in_action" to createdInAction,
            "created_in_id" to (createdInId ?: "")
        )
        if (isLiveIng) {
            CommonApp.liveBridge?.updateHeatLiveParam(param)
        }
        if (isSpeedDating) {
            CommonApp.avChatBridge?.updateHeatAvchatParam(param)
        }
        val userInfoJson = RetrofitManager.getService(BaseApiService::class.java)
            ?.getUserInfoJson(param)
        userInfoJson?.let {
            RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is SocketTimeoutException) {
                        // Counted over all timeouts, not just consecutive ones: timeouts 1 to 6
                        // raise the count to 6, and the 7th calls downMic and resets it.
                        if (timeoutCount > 5) {
                            timeoutCount = 0
                            (CommonApp.liveBridge)?.downMic()
                        } else {
                            timeoutCount++
                        }
                    } else if (e is UnknownHostException) {
                        if (notConnectCount % 20 == 0) {
                            CrashStatusLogHelper.writerLog("断网了 $notConnectCount")
                        }
                        notConnectCount++
                    }
                }

                // The data field must be a JSON string. s_t_ms (0 when absent) goes to the
                // provider together with a timeout of three intervals, e.g. 30000 ms at the
                // default 10 s. Parse or cast failures are printed and skipped.
                override fun onNextEvent(response: Any) {
                    response as BaseResponse<*>
                    try {
                        (response.data as String?)?.let { jsonString ->
                            val jsonObject = JSONObject(jsonString)
                            (msgProvider)?.updateHeartBeatMillis(
                                jsonObject.optLong("s_t_ms"),
                                delayMillis * 3
                            )
                            // Only an "ok" status resets the exit timer and applies the response's
                            // commands, ranks and settings; other statuses still update the
                            // provider's timing above.
                            if (!response.status.isNullOrEmpty() && response.status == "ok") {
                                resetNotConnectTime()
                                handleResponse(jsonObject)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Runs on an IO task and writes one log entry: temperatures from sensors that have a file path
     * and a positive reading, in descending order, the share of available memory, e.g. 2 of 8
     * units gives 25.0%, and the battery status as JSON.
     */
    private fun logDeviceInfo() {
        AsyncTaskUtil.executeIOIntensiveTask {
            DeviceLogHelper.writerLog(
                "\nCPU温度: ${
                    JSONUtil.toJSON(
                        temp.getCpuTemperatureFlow()
                            .filter { it.filePath.isNotEmpty() && it.temp > 0 }
                            .sortedByDescending {
                                it.temp
                            }
                            .map {
                                it.temp
                            }
                    )
                }" + "  可用内存：${(DeviceCheckOtherUtils.getAvailMemory().div(DeviceCheckOtherUtils.getTotalMemory().toFloat())) * 100}% \n" + "电池：${JSONUtil.toJSON(UtilsApp.batteryStatusData)} \n"
            )
        }
    }

    /**
     * Builds the same three created_in fields as the main heartbeat, but looks only at live-room
     * state because it is sent only outside calls.
     */
    private fun heartBeatAvchatRequest() {
        // created_in_id
        val createdInId = when {
            CommonApp.liveBridge?.isLiveIng() == true -> CommonApp.liveBridge?.roomId
            else -> ActionHeartBeat.getCreatedInId()
        }

        // created_in_action
        val createdInAction = when {
            CommonApp.liveBridge?.isLiveIng() == true -> getLiveAction() ?: ""
            else -> ActionHeartBeat.getCreatedInAction()
        }

        // created_in
        val createdIn = when {
            CommonApp.liveBridge?.isLiveIng() == true -> CreateInType.ROOM.value
            else -> ActionHeartBeat.getCreatedIn()
        }
        val param = mutableMapOf(
            "created_in" to createdIn,
            "created_in_action" to createdInAction,
            "created_in_id" to (createdInId ?: "")
        )
        RetrofitManager.getService(BaseApiService::class.java)
            ?.avchatHeartBeat(param)?.let {
                RetrofitManager.performRequest(
                    it,
                    AvchatHeartBeatSubscriber(),
                    true,
                    null,
                    Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * For the room's anchor this returns "party" or "live" depending on the room type; for anyone
     * else it returns the bridge's live status value, and null when there is no live bridge.
     */
    private fun getLiveAction(): String? {
        return if (CommonApp.liveBridge?.inAnchor(PreferenceManager.getInstance().userId.toString()) == true) {
            if (CommonApp.liveBridge?.isPartyRoom() == true) {
                "party"
            } else {
                "live"
            }
        } else {
            CommonApp.liveBridge?.liveStatusValue()
        }
    }

    /**
     * Applies each known key of an "ok" heartbeat response. Any exception, such as a "command"
     * value that is not an array failing the !!, is printed and skips the remaining keys.
     */
    private fun handleResponse(jsonObject: JSONObject) {
        try {
            if (jsonObject.has("command")) {
                val hearAction = jsonObject.optJSONArray("command")
                ActionHeartBeat.handle(hearAction!!)
            }
            if (jsonObject.has("daily_rank_text")) {
                (CommonApp.liveBridge)?.postRankLiveValue(jsonObject.getString("daily_rank_text"))
            }
            if (jsonObject.has("live_hour_rank_text")) {
                (CommonApp.liveBridge)?.postHourRankLiveValue(jsonObject.getString("live_hour_rank_text"))
            }

            if (jsonObject.has("room_pk_rank_text")) {
                (CommonApp.liveBridge)?.postPkValue(jsonObject.getString("room_pk_rank_text"))
            }

            // A missing audio_url stores an empty music URL, and vibration is on only when
            // is_shake is the string "1".
            if (jsonObject.has("feedback_setting_draw")) {
                val drawObject = jsonObject.optJSONObject("feedback_setting_draw")
                val musicUrl = drawObject?.optString("audio_url") ?: ""
                PreferenceManager.getInstance().setGiftMusic(musicUrl)
                PreferenceManager.getInstance().setUseVibration(
                    (drawObject?.optString("is_shake")) == "1"
                )
            }

            // When proxy_task is present the method returns without dismissing, whether or not the
            // icon could be shown; only a response without proxy_task dismisses an existing float
            // icon.
            if (jsonObject.has("proxy_task")) {
                ActivityList.getTopActivity()?.let {
                    val className = it.localClassName
                    // Nothing is shown while the top activity's class name contains
                    // "SplashActivity", or when there is no top activity.
                    if (!className.contains("SplashActivity")) {
                        val object_ = jsonObject.optJSONObject("proxy_task")
                        val audioUrl = object_?.optString("play_beep") ?: ""
                        //播放提示音
                        if (audioUrl.isNotEmpty()) {
                            CommonApp.iBridgeListener?.startMusic(
                                OtherUtils.getFileDomainUrl(
                                    audioUrl
                                ), 0
                            )
                        }
                        //插播
                        ProxyTaskHelper.showFloatIcon(it, object_!!)
                        return
                    }
                }
                return
            }
            // Reached only when the response has no proxy_task key.
            ProxyTaskHelper.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
