/*
 * Turns incoming call signalling ("chat_to", "chat_cancel", "chat_end") into call UI and keeps the
 * state of one pending incoming call in this object. A chat_to is parsed by adapterMqttChatModel
 * and checked against the current caller, the recently rejected caller and any answered call. It
 * then opens the call screen, shows a popup, or (in background) posts a delayed notify message,
 * and arms a ring timeout. A main-looper Handler runs the delayed steps: the timeout, the notify
 * and the reset of rejectId. init must run first, and answer, notAnswer, onHangUp and
 * answerCallFailed move callerId, chattingId and rejectId between states.
 */
package com.norravo.avchat

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager

import androidx.core.app.NotificationManagerCompat

import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.CreateInType
import com.belviria.common.msgserver.MsgService
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.RTCProvider
import com.model.MqttChatToModel
import com.model.ReceiveData
import com.norravo.avchat.helper.MessagePopHandler

import org.json.JSONObject

object IncomingTelegramHandler {

    /**
     * Handler message codes; each delayed step is removed by its code before it is rescheduled, so
     * at most one of each is pending.
     */
    private const val MSG_WHAT_RESET_REJECT_ID = 200
    private const val MSG_WHAT_INCOMING_TIMEOUT = 201
    private const val MSG_WHAT_INCOMING_CONNECT = 202
    private const val MSG_WHAT_NOTIFY = 203

    var timeOutValue = 15L
    /**
     * Uid of the caller currently ringing; 0 means no incoming call is pending.
     */
    private var callerId = 0
    /**
     * Uid whose repeated invitations are ignored for 6 seconds after notAnswer; 0 means nothing is
     * suppressed.
     */
    private var rejectId = 0
    /**
     * Set to the caller's uid by answer; while it is above 0, every chat_to is dropped.
     */
    private var chattingId = 0
    private var avChatToPopupWindow: AvChatToPopupWindow? = null
    private lateinit var context: MsgService
    private lateinit var keyguardManager: KeyguardManager
    private lateinit var powerManager: PowerManager
    private lateinit var audioManager: AudioManager

    //收到的chat_to消息
    private var chatToData: String? = null

    /**
     * Runs on the main thread, so the delayed steps change state in the order they are posted.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_WHAT_RESET_REJECT_ID -> {
                rejectId = 0
            }

            // Ring timeout: the popup closes and the call counts as declined, which also sets
            // rejectId for 6 seconds.
            MSG_WHAT_INCOMING_TIMEOUT -> {
                avChatToPopupWindow?.dismiss()
                notAnswer(callerId)
            }

            MSG_WHAT_NOTIFY -> {
                val data = msg.obj as String
                notify(data)
            }
        }
        true
    }

    /**
     * 取消推送
     */
    private fun cancelNotify() {
        handler.removeMessages(MSG_WHAT_NOTIFY)
        cancelIncomingTelegramNotification()
    }

    /**
     * 处理MQTT消息
     */
    @SuppressLint("MissingPermission", "WrongConstant")
    fun handleIncomingTelegram(type: String, msg: String) {
        val iBridgeListener = CommonApp.iBridgeListener
        // While the bridge listener reports isInPerfectInfo, every message type is ignored.
        if (iBridgeListener != null && iBridgeListener.isInPerfectInfo()) {
            return
        }
        // Until init has run, every message is dropped.
        if (!this::keyguardManager.isInitialized) {
            return
        }
        when (type) {
            "chat_to" -> {
                AVChatStatusLogHelper.writerLog("速配流程：收到chat_to消息，说明收到对方呼叫 $callerId $chattingId $msg",1)
                // An answered call blocks new invitations until resetIncoming, onHangUp, notAnswer
                // or answerCallFailed clears chattingId.
                if (chattingId > 0) {
                    return
                }
                val model: MqttChatToModel
                val mtime: Int
                try {
                    model = adapterMqttChatModel(msg)
                    // Returning from inside the try leaves the whole method when mtime is absent;
                    // a parse failure, including a missing from or to uid, ends in the catch.
                    mtime = model.data?.mtime?.toInt() ?: return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                chatToData = msg

                // Only the current caller may ring again. Example: with callerId 7, a chat_to from
                // uid 9 is dropped, while another one from 7 goes on and re-arms the timeout.
                if (callerId != 0 && model.uid != callerId) {
                    return
                }
                // Example: after notAnswer(42), a chat_to from 42 with new == 0 arriving 3 s later
                // is ignored; one with any other new value passes and clears rejectId.
                if (model.uid == rejectId && model.data?.new == 0) {
                    return
                }
                if (mtime <= 0)
                    return
                // Any pending notify and reject reset are cancelled, since this invitation
                // replaces them.
                handler.removeMessages(MSG_WHAT_NOTIFY)
                handler.removeMessages(MSG_WHAT_RESET_REJECT_ID)
                if (model.data?.roomServer?.isNotEmpty() == true)
                    RTCProvider.serviceRtcType = model.data?.roomServer ?: ""
                rejectId = 0
                if (model.data!!.coinChatId.isNotEmpty())
                    AVChatManager.coinChatId = model.data!!.coinChatId
                // The first accepted invitation sets the caller; the screen is woken only when the
                // keyguard is locked.
                if (callerId == 0) {
                    callerId = model.uid
                    if (keyguardManager.isKeyguardLocked) {
                        val wakeLock =
                            powerManager.newWakeLock(
                                PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK,
                                IncomingTelegramHandler::class.java.simpleName
                            )
                        wakeLock.acquire(10 * 1000L)
                        wakeLock.release()
                    }
                }
                // In the background the invitation becomes a notification 200 ms later; caller ids
                // are not pushed to AVChatManager, but the ring timeout is still armed.
                if (ActivityList.appIsBackground()) {
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_WHAT_NOTIFY, msg), 200)
                    handler.removeMessages(MSG_WHAT_INCOMING_TIMEOUT)
                    handler.sendEmptyMessageDelayed(MSG_WHAT_INCOMING_TIMEOUT, mtime.toLong())
                    return
                }
                AVChatManager.updateCallersId(callerId, model.toUid)
                AVChatManager.remoteCover = model.data?.roomBackground
                val source = model.data?.source ?: ""
                AVChatManager.chatFrom = model.data?.chatFrom ?: ""
                AVChatManager.createdFrom = source
                val fromSpeedDating = source == CreateInType.CALL_INVITE.value || AVChatManager.chatFrom == CreateInType.CALL_INVITE.value
                // The full call screen is used for speed dating or for an invitation whose source
                // or chatFrom is CALL_INVITE; otherwise a popup is used.
                if (!ActivityList.appIsBackground() && (AVChatManager.isSpeedDating || (fromSpeedDating))) {
                    AVChatNewActivity.connect(context, AVChatNewActivity.ACTION_INCOMING_TELEGRAM, model.uid, msg, true, model.type)
                } else {
                    // 弹窗已显示时不重复弹出，但仍重新计时
                    if (avChatToPopupWindow?.isShowing != true) {
                        // No popup is built while the call status is already INCOMING.
                        if (AVChatManager.avChatStatusLiveData.value != AVChatManager.Status.INCOMING) {
                            MessagePopHandler.cancelPop()
                            avChatToPopupWindow?.dismiss()
                            avChatToPopupWindow = AvChatToPopupWindow()
                            // Accepting opens the call screen and then answer sets chattingId,
                            // which blocks later chat_to messages.
                            avChatToPopupWindow?.onAcceptListener = {
                                Log.d("AAAA","点击接通")
                                AVChatNewActivity.connect(context, AVChatNewActivity.ACTION_INCOMING_TELEGRAM, model.uid, msg, true, model.type)
                                answer(model.uid)
                            }
                            avChatToPopupWindow?.onRefuseListener = {
                                notAnswer(callerId)
                            }
                            // Clearing the reference lets the next invitation build a new window.
                            avChatToPopupWindow?.onDismissCallback = {
                                avChatToPopupWindow = null
                            }
                            avChatToPopupWindow?.show(model)
                        }
                    }
                }
                // mtime is the ring timeout in milliseconds; for example, 30000 makes the call
                // count as declined 30 s after the latest invitation.
                handler.removeMessages(MSG_WHAT_INCOMING_TIMEOUT)
                handler.sendEmptyMessageDelayed(
                    MSG_WHAT_INCOMING_TIMEOUT,
                    mtime.toLong()
                )
            }
            "chat_cancel" -> {
                val uid = try {
                    // A message without "from" gives uid 0, which matches callerId when nothing is
                    // ringing, so notAnswer(0) then runs.
                    JSONObject(msg).optJSONObject("from")?.optInt("uid") ?: 0
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                AVChatStatusLogHelper.writerLog("速配流程：收到chat_cancel消息，说明对方取消呼叫 $uid $callerId",1)
                if (uid == callerId) {
                    avChatToPopupWindow?.dismiss()
                    notAnswer(uid)
                }
            }
            "chat_end" -> {
                // A hang-up that this side started is not handled again here.
                if (AVChatManager.activelyClose)
                    return
                AVChatStatusLogHelper.writerLog("速配流程：收到chat_end消息，说明对方挂断 $callerId $chattingId $msg",1)
                try {
                    // The optional notice text sits two levels down, under data.data.text, and is
                    // shown as a toast.
                    val data = JSONObject(msg).optJSONObject("data")?.optJSONObject("data")
                    if (data!=null) {
                        val text: String = data.optString("text")
                        if (text.isNotEmpty()) {
                            ToastUtils.showToast(text)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val activity = ActivityList.getTopActivity()
                // The call screen is closed only when it is the top activity.
                if (activity is AVChatNewActivity) {
                    activity.actionCloseClick("other hangup")
                }
            }
        }

    }

    private fun notify(msg: String) {
    }

    /**
     * 取消推送通知
     */
    private fun cancelIncomingTelegramNotification() {

    }

    /**
     * 初始化
     */
    fun init(context: MsgService) {
        // Keeps the service and its system managers for the other methods; on Android O and later
        // it also creates the high-importance "incomingTelegram" channel.
        this.context = context
        keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context)
                .createNotificationChannel(
                    NotificationChannel(
                        "incomingTelegram",
                        TranslateResource.getStringResources(
                            "notification_channel_name_incoming_call",
                        ),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
        }
    }

    /**
     * 重置呼叫状态
     */
    fun resetIncoming() {
        // Pending handler messages are left in place here.
        callerId = 0
        chattingId = 0
        AVChatManager.updateCallersId(0, 0)

    }

    fun onHangUp(uid: Int) {
        // Unlike notAnswer, the caller is not suppressed afterwards, because rejectId is cleared,
        // not set.
        if (uid == callerId) {
            handler.removeMessages(MSG_WHAT_INCOMING_TIMEOUT)
            handler.removeMessages(MSG_WHAT_RESET_REJECT_ID)
            callerId = 0
            rejectId = 0
            chattingId = 0
            AVChatManager.updateCallersId(0, 0)
        }
    }

    /**
     * 对方呼叫超时
     */
    fun onTimeout() {
        // The pending ring timeout is replaced by one that fires 1 s from now.
        handler.removeMessages(MSG_WHAT_INCOMING_TIMEOUT)
        handler.sendEmptyMessageDelayed(MSG_WHAT_INCOMING_TIMEOUT, 1000)
    }

    fun notAnswer(uid: Int) {
        // Calls for any other uid are ignored. After a match, repeat invitations from this uid are
        // held off until MSG_WHAT_RESET_REJECT_ID fires 6 s later.
        if (uid == callerId) {
            cancelNotify()
            rejectId = uid
            callerId = 0
            chattingId = 0
            AVChatManager.updateCallersId(0, 0)
            handler.removeMessages(MSG_WHAT_INCOMING_TIMEOUT)
            handler.removeMessages(MSG_WHAT_RESET_REJECT_ID)
            handler.sendEmptyMessageDelayed(MSG_WHAT_RESET_REJECT_ID, 6 * 1000)
        }
    }

    /**
     * 接通
     */
    fun answer(uid: Int) {
        // Only the ringing caller can be answered; the timeout and notification are stopped and
        // chattingId marks the call as in progress.
        if (uid == callerId) {
            handler.removeMessages(MSG_WHAT_INCOMING_TIMEOUT)
            handler.removeMessages(MSG_WHAT_RESET_REJECT_ID)
            cancelNotify()
            chattingId = uid
        }

    }

    /**
     * 通话建立失败
     */
    fun answerCallFailed(uid: Int) {
        // Clears the call without setting rejectId, so the same caller can ring again at once.
        if (uid == callerId) {
            handler.removeMessages(MSG_WHAT_INCOMING_TIMEOUT)
            handler.removeMessages(MSG_WHAT_RESET_REJECT_ID)
            AVChatManager.updateCallersId(0, 0)
            chattingId = 0
            callerId = 0
            cancelNotify()
        }
    }

    fun setAppBackgroundStatus(background: Boolean) {
        // When the app goes to background while the popup is up, the last invitation is sent as a
        // notification 200 ms later.
        if (background && avChatToPopupWindow?.isShowing==true && chatToData!=null) {
            handler.removeMessages(MSG_WHAT_NOTIFY)
            handler.sendMessageDelayed(handler.obtainMessage(MSG_WHAT_NOTIFY, chatToData), 200)
        }
    }

    /**
    * 收到mqttchat消息
    */
    fun adapterMqttChatModel(msg: String): MqttChatToModel {
        // The payload is nested: the outer message holds a JSON string under data.data, parsed on
        // its own and defaulting to "{}" when absent.
        val receiveData = JSONUtil.fromJSON(msg, ReceiveData::class.java)
        val data = JSONUtil.fromJSON(receiveData.data?.data ?: "{}", MqttChatToModel.Data::class.java)
        val dataInner = MqttChatToModel(data = data)
        // The non-null assertions throw on a missing sender, recipient uid, nickname, avatar or
        // is_new_usr, and parseInt throws on a non-numeric uid. handleIncomingTelegram catches
        // both.
        dataInner.uid = receiveData.from?.getUidValue()?.let { Integer.parseInt(it) }!!
        dataInner.nickname = receiveData.from?.nickname!!
        dataInner.avatar = receiveData.from?.avatar!!
        dataInner.isNewUsr = receiveData.from?.is_new_usr!!
        dataInner.toUid = receiveData.to?.getUidValue()?.let { Integer.parseInt(it) }!!
        dataInner.toAvatar = receiveData.to?.avatar?:""
        dataInner.toNickname = receiveData.to?.nickname?:""
        dataInner.type = data.type ?: ""
        dataInner.msgId = receiveData.msg_id.toString()
        return dataInner
    }

    //取消新消息弹窗
    fun cancelAvChatToPopupWindow() = avChatToPopupWindow?.dismiss()

}
