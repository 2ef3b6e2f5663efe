/*
 * Base view for live-room widgets that turns live, PK and multi-PK status updates and IM messages
 * into overridable callbacks. While attached, status updates arrive through CommonApp.liveBridge
 * observers, and each live-status change decides whether the IM types from listenerMessageType are
 * registered with MsgCenter. IM messages are filtered by room on IO and then handed to
 * handleCustomMsg on Main. The four local broadcast actions go to handleOnReceive on Main.
 * Subclasses implement onLiveStateChange and override the other hooks as needed.
 */
package com.mivotec.chat.livewidget.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.belviria.CommonApp
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.OtherUtils
import com.model.ReceiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Binds status observers, the broadcast receiver and the IM receiver to window attachment;
 * launches run in a MainScope whose children are cancelled on detach.
 */
abstract class BaseLiveView @JvmOverloads constructor(
    cxt: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(cxt, attrs, defStyle), CoroutineScope by MainScope() {
    /**
     * Handles returned by liveBridge, kept so onDetachedFromWindow can remove the same observers;
     * they stay null when no AppCompatActivity is found or liveBridge is null.
     */
    private var observer: Observer<Any>? = null
    private var pkObserver: Observer<Any>? = null
    private var multiPkObserver: Observer<Any>? = null

    /**
     * 获取自定义消息 data 对象
     * 直播间自定义消息
     */
    protected fun getCustomData(msg: String): JSONObject? {
        // Throws JSONException if msg is not JSON or has no object at "data". If that object has
        // its own "data" field, its string form is parsed again. An object replaces the result, an
        // array yields its first element (null when empty), and any other value yields null. For
        // example, {"data":{"data":"[{\"a\":1}]"}} returns {"a":1}.
        var jsonObject = JSONObject(msg).getJSONObject("data")
        if (jsonObject.has("data")) {
            val data = jsonObject.optString("data")
            val o = JSONTokener(data).nextValue()
            if (o is JSONObject) {
                jsonObject = o
            } else if (o is JSONArray) {
                if (o.length() > 0) {
                    return o.getJSONObject(0)
                }
                return null
            } else {
                return null
            }
        }
        return jsonObject
    }

    /**
     * 标记是直播中状态（含连麦）
     */
    fun isLiveIng(status: Status?): Boolean {
        // A null status falls to else, so this and the three PK checks below return false for
        // null.
        return when (status) {
            Status.LIVE, Status.WANT_TALK, Status.TALK -> true
            else -> {
                false
            }
        }
    }

    /**
     * 标记是多人PK状态
     */
    fun isMultiPK(status: MultiPKStatus?): Boolean {
        return when (status) {
            MultiPKStatus.PK, MultiPKStatus.CONNECTION -> true
            else -> {
                false
            }
        }
    }

    /**
     * 标记是 PK 状态
     */
    fun isPKIng(status: PKStatus?): Boolean {
        return when (status) {
            PKStatus.PK, PKStatus.PUNISH -> true
            else -> {
                false
            }
        }
    }

    /**
     * 单人 PK 是是否PK中  包含PK倒计时和惩罚倒计时
     */
    fun isSinglePKing(status: PKStatus?): Boolean {
        // The single-PK values are separate from the PK and PUNISH values checked by isPKIng, so a
        // status satisfies at most one of the two.
        return when (status) {
            PKStatus.PK_SINGLE, PKStatus.PUNISH_SINGLE -> true
            else -> {
                false
            }
        }
    }

    /**
     * 当前监听的 im 消息类型
     */
    open fun listenerMessageType(): ArrayList<String> {
        // Empty by default, so msgReceiver is registered with no types unless a subclass overrides
        // this.
        return ArrayList<String>()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers and the broadcast receiver are set up only when the context resolves to an
        // AppCompatActivity, which the liveBridge add calls take.
        val activity = OtherUtils.findContextTargetActivity(context)
        if (activity is AppCompatActivity) {
            observer = CommonApp.liveBridge?.addLiveStatusObserver(activity) { any: Any, _: Boolean ->
                if (any !is Status) {
                    return@addLiveStatusObserver
                }
                val status = any
                // LIVE_END also registers, so messages keep arriving after the live ends; any
                // other status unregisters. Registration happens before onLiveStateChange, so the
                // subclass sees the new status with the listener already set.
                if (isLiveIng(status) || any == Status.LIVE_END) {
                    registerMessageType()
                } else {
                    unRegisterMessageType()
                }
                onLiveStateChange(status)
            }

            pkObserver = CommonApp.liveBridge?.addPkStatusObserver(activity) { any: Any ->
                if (any !is PKStatus) {
                    return@addPkStatusObserver
                }
                val status = any
                onPKStateChange(status)
            }

            multiPkObserver = CommonApp.liveBridge?.addMultiPkStatusObserver(activity) { any: Any ->
                if (any !is MultiPKStatus) {
                    return@addMultiPkStatusObserver
                }
                val status = any
                onMultiPKStateChange(status)
            }
            val intentFilter = IntentFilter().apply {
                addAction("fav")
                addAction("unFav")
                addAction("setAsBlack")
                addAction("unSetAsBlack")
            }
            // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from this app.
            ContextCompat.registerReceiver(
                context,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer?.let { CommonApp.liveBridge?.removerLiveStatusObserver(it) }
        pkObserver?.let { CommonApp.liveBridge?.removerPkStatusObserver(it) }
        multiPkObserver?.let { CommonApp.liveBridge?.removerMultiPkStatusObserver(it) }
        // Runs on every detach, whether or not the types were ever registered.
        unRegisterMessageType()
        val activity = OtherUtils.findContextTargetActivity(context)
        if (activity is AppCompatActivity) {
            // Exceptions are swallowed, for example when attach found no AppCompatActivity and
            // never registered the receiver.
            try {
                activity.unregisterReceiver(receiver)
            } catch (e: Exception) {
            }
        }
        // Only the children are cancelled, so the MainScope job stays active and a later re-attach
        // can launch again.
        coroutineContext.cancelChildren()
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an action are dropped. Handling runs in a coroutine, which detach
            // cancels if it is still pending.
            intent.action ?: return
            launch(Dispatchers.Main) {
                handleOnReceive(context, intent)
            }
        }
    }


    /**
     * Types are read from listenerMessageType at call time, so a live-status change picks up the
     * current override.
     */
    fun registerMessageType() {
        val types = listenerMessageType().toTypedArray()
        MsgCenter.registerMsgReceiver(msgReceiver, *types)
    }

    fun unRegisterMessageType() {
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
    }

    /**
     * The lambda returns false at once. Filtering and dispatch continue in a coroutine launched on
     * IO.
     */
    private val msgReceiver: (String, String, ReceiveData) -> Boolean = { type, msg, receiverData ->
        launch(Dispatchers.IO) {
            val category = receiverData.category
            val roomId = receiverData.to?.room_id
            // firework_data is accepted only from the current room, even when its category is
            // broadcast.
            if (type == "firework_data") {
                if (roomId != CommonApp.liveBridge?.roomId) {
                    return@launch
                }
            }
            // Broadcast-category messages skip the room check. For example, during a PK a gift
            // from room 42 that is not the current room passes only if pkInfoEntity.info2's user
            // id is 42.
            if (category != "broadcast") {
                // 这些类型不限制房间
                if (roomId != CommonApp.liveBridge?.roomId &&
                    type != "chat_start" &&
                    type != "chat_refuse" &&
                    type != "multi_pk" &&
                    type != "multi_pk_text" &&
                    type != "multi_pk_gift" &&
                    type != "screen_recording"
                ) {
                    // 其他房间的这些消息仅在 PK 中且来自 PK 对手房间时处理
                    if (type == "text" ||
                        type == "pk_assist" ||
                        type == "gift" ||
                        type == "start_live"
                    ) {
                        if (CommonApp.liveBridge?.pkStatusValue() != PKStatus.IDLE.value) {
                            val friendId = CommonApp.liveBridge?.pkInfoEntity?.info2?.user?.id
                            if (roomId != friendId) {
                                return@launch
                            }
                        } else {
                            return@launch
                        }
                    } else {
                        return@launch
                    }
                }
            }

            // handleCustomMsg always runs on Main, never on the IO thread that did the filtering.
            withContext(Dispatchers.Main) {
                handleCustomMsg(type, msg, receiverData)
            }

        }
        false
    }

    /**
     * Default no-op hooks; only onLiveStateChange has to be implemented.
     */
    open fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {}

    open fun handleOnReceive(context: Context, intent: Intent) {}

    open fun onPKStateChange(status: PKStatus) {}

    open fun onMultiPKStateChange(status: MultiPKStatus) {}

    abstract fun onLiveStateChange(status: Status)
}
