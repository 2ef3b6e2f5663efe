/*
 * Shows combo gifts and game bids in two child views and queues the rest until a child frees up.
 * While the view is attached, "gift" and "game_bid" messages arrive through MsgCenter. They are
 * filtered by room and parsed on the IO dispatcher, then handed to the main thread as GiftLog
 * entries. A gift whose sender already owns a visible child is merged into it; otherwise it waits
 * in giftInfoList, sorted by createdAt and id. startContinueGift moves queued gifts into free
 * children and, while any remain, reposts itself through MyHandler every second until the view is
 * detached.
 */
package com.norravo.common.view.gifteffect

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.belviria.CommonApp
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.JSONUtil
import com.model.GiftExtra
import com.model.GiftLog
import com.model.ReceiveData
import com.norravo.common.databinding.LiveLayoutContinueGiftParentBinding

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class LiveContinueGiftParentView : LinearLayout , CoroutineScope {

    companion object {
        private const val MESSAGE_WHAT_START_CONTINUE_GIFT = 0
        private const val MESSAGE_WHAT_QUERY_CONTINUE_GIFT = 2

        /**
         * Orders two combo gifts by createdAt, then by id as plain strings. Any pair where either
         * side is not combo 1 compares as equal, so the stable sort leaves those where they were.
         * Example: with equal createdAt, ids "12" and "9" give -1, because '1' < '9', so "12"
         * sorts first.
         */
        private val comp: Comparator<GiftLog> = Comparator { o1, o2 ->
            if (o1.combo == 1 && o2.combo == 1) {
                if (o1.createdAt > o2.createdAt || o1.createdAt == o2.createdAt && o1.id > o2.id) 1 else if (o1.createdAt == o2.createdAt && o1.id == o2.id) 0 else -1
            } else {
                0
            }
        }
    }

    /**
     * coroutineContext below returns this scope's context, so cancelChildren on detach cancels
     * every launch made through mainScope.
     */
    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    private val binding =
        LiveLayoutContinueGiftParentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Gifts waiting for a child view. It is only mutated inside Dispatchers.Main launches and
     * main-looper handler callbacks, so every change runs on the main thread.
     */
    private val giftInfoList = LinkedList<GiftLog>()
    /**
     * Nulled on detach and recreated on attach; startContinueGift only schedules its next tick
     * while this is non-null.
     */
    private var handler: MyHandler? = MyHandler(this)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A null log or any isGroup other than 0 is dropped. Exceptions from the list version are
     * printed and not passed on to the coroutine.
     */
    private fun addGiftInfo(giftLog: GiftLog?) {
        if (giftLog?.isGroup == 0) {
            val gifts = ArrayList<GiftLog>()
            gifts.add(giftLog)
            try {
                addGiftInfo(gifts)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The "data" object is returned as is unless it has its own "data" key. That value is re-read
     * as JSON: an object replaces the result, an array yields its first element or null when
     * empty, and any other value yields null. A missing outer "data" throws JSONException.
     */
    private fun getCustomData(msg: String): JSONObject? {
        var res: JSONObject? = JSONObject(msg).getJSONObject("data")
        if (res!!.has("data")) {
            val s = res.optString("data")
            when (val obj = JSONTokener(s).nextValue()) {
                is JSONObject -> {
                    res = obj
                }
                is JSONArray -> {
                    if (obj.length() > 0) {
                        res = obj.getJSONObject(0)
                    } else {
                        res = null
                    }
                }
                else -> {
                    res = null
                }
            }
        }
        return res
    }

    /**
     * Checks giftView1 before giftView2 and matches only a visible child. A createdBy of "0" never
     * matches, so such gifts always need a free or queued slot.
     */
    private fun getGiftViewBySender(giftLog: GiftLog?): LiveContinueGiftChildView? {
        if (giftLog == null || giftLog.createdBy == "0") return null
        if (binding.giftView1.visibility == View.VISIBLE && binding.giftView1.isSelf(giftLog)) {
            return binding.giftView1
        }
        if (binding.giftView2.visibility == View.VISIBLE && binding.giftView2.isSelf(giftLog)) {
            return binding.giftView2
        }
        return null
    }

    /**
     * Picks the child to take over when both are busy. giftView2 is chosen only when giftView1
     * holds a log of type "0" and giftView2 does not; every other case gives giftView1.
     */
    private fun getMyGiftSpace(): LiveContinueGiftChildView {
        if (binding.giftView1.giftLog != null && binding.giftView1.giftLog?.type == "0") {
            if (binding.giftView2.giftLog?.type == "0") {
                return binding.giftView1
            }
            return binding.giftView2
        }
        return binding.giftView1
    }

    private fun getNotShowingGiftView(): LiveContinueGiftChildView? {
        return if (binding.giftView1.visibility != View.VISIBLE) {
            binding.giftView1
        } else if (binding.giftView2.visibility != View.VISIBLE) {
            binding.giftView2
        } else {
            null
        }
    }

    /**
     * Runs on the IO dispatcher, so parsing stays off the main thread. A null liveBridge makes
     * needFloat() == false evaluate to false, so nothing is added then.
     */
    internal fun handleCustomMsg(type: String, msg: String, receiveData: ReceiveData) {

        if (type == "gift") {
            receiveData.extra?.let { extra ->
                val giftLog = JSONUtil.fromJSON(extra, GiftExtra::class.java).gift
                giftLog.receiverType = type
                giftLog.advancedFans = receiveData.from?.advancedFans?:0
                mainScope.launch(Dispatchers.Main) {
                    if (CommonApp.liveBridge?.needFloat() == false) {
                        addGiftInfo(giftLog)
                    }
                }
            }
        } else if (type == "game_bid") {
            (try { getCustomData(msg) } catch (e: JSONException) { null })?.let {
                // A JSONException from getCustomData becomes null and skips the bid.
                val bidLog = JSONUtil.fromJSON(it, GiftLog::class.java)
                // 这里重组结构伪装成礼物进行显示
                bidLog.receiverType = type
                bidLog.combo = 1
                bidLog.createdBy = bidLog.uid
                // With id "", compareIds falls back to string order. A second bid from the same
                // sender gives compareIds("", "") = 0, so it replaces the queued one.
                bidLog.id = ""
                mainScope.launch(Dispatchers.Main) {
                    if (CommonApp.liveBridge?.needFloat() == false) {
                        addGiftInfo(bidLog)
                    }
                }
            }
        }
    }

    private fun hasAnSpace(giftLog: GiftLog?): Boolean {
        if (giftLog == null) {
            return false
        }
        return getGiftViewBySender(giftLog) != null
    }

    private fun hasVoidSpace(): Boolean {
        return binding.giftView1.visibility != View.VISIBLE || binding.giftView2.visibility != View.VISIBLE
    }

    /**
     * Shows the first queued combo gift from the same sender and recurses through
     * showContinueGiftInfo until none is left. A giftLog whose combo is not 1 never matches.
     */
    private fun queryContinueMsg(giftLog: GiftLog) {
        for (i in 0 until giftInfoList.size) {
            val info = giftInfoList[i]
            if (info.createdBy == giftLog.createdBy &&
                info.combo == 1 &&
                giftLog.combo == 1
            ) {
                showContinueGiftInfo(giftInfoList.removeAt(i))
                break
            }
        }
    }

    private fun showContinueGiftInfo(giftLog: GiftLog) {
        showGift(giftLog, false)
        if (giftInfoList.isNotEmpty()) {
            queryContinueMsg(giftLog)
        }
    }

    /**
     * A gift from a sender already on screen goes to onceMore only if it is not older: createdAt
     * greater, or equal createdAt and an id not smaller as a string. Older ones are dropped.
     * Otherwise a hidden child starts a combo run for combo 1 or shows the gift once. When both
     * children are busy, only isMyInfo forces a takeover.
     */
    private fun showGift(giftLog: GiftLog?, isMyInfo: Boolean) {
        if (giftLog == null) {
            return
        }
        getGiftViewBySender(giftLog)?.let { giftView ->
            if (giftView.giftLog == null || giftLog.createdAt > giftView.giftLog!!.createdAt
                || giftLog.createdAt == giftView.giftLog!!.createdAt && giftLog.id >= giftView.giftLog!!.id
            ) {
                giftView.onceMore(giftLog)
            }
            return
        }
        getNotShowingGiftView()?.let { giftView ->
            if (giftLog.combo == 1) {
                giftView.start(giftLog)
            } else {
                giftView.showForOnce(giftLog)
            }
        } ?: kotlin.run {
            if (isMyInfo) {
                getMyGiftSpace().let {
                    it.reset()
                    it.start(giftLog)
                }
            }
        }
    }

    /**
     * The loop stops as soon as both children are visible. Entries whose sender is already on
     * screen stay queued, because their updates go to that child through addGiftInfo instead.
     */
    private fun startContinueGift() {
        if (giftInfoList.isNotEmpty()) {
            val iterator = giftInfoList.iterator()
            while (iterator.hasNext() && hasVoidSpace()) {
                iterator.next().run {
                    if (!hasAnSpace(this)) {
                        iterator.remove()
                        showContinueGiftInfo(this)
                    }
                }
            }
        }
        // The hasMessages check keeps at most one pending tick, so repeated calls from addGiftInfo
        // do not pile up timers.
        if ((giftInfoList.isNotEmpty()) && (handler != null) && (!handler!!.hasMessages(
                MESSAGE_WHAT_START_CONTINUE_GIFT
            ))
        ) {
            handler!!.sendEmptyMessageDelayed(MESSAGE_WHAT_START_CONTINUE_GIFT, 1000L)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The handler was nulled on detach, so a reattached view needs a new one before ticks can
        // resume.
        if (handler == null) handler = MyHandler(this)
        MsgCenter.registerMsgReceiver(msgReceiver, "gift", "game_bid")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAll()
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
        // Clearing and nulling the handler stops startContinueGift from posting again. Cancelling
        // the children of mainScope means pending launches never run.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        animate().cancel()
        coroutineContext.cancelChildren()
    }

    /**
     * Clears only the two children; giftInfoList is kept, so a later tick can still show queued
     * gifts.
     */
    fun stopAll() {
        binding.giftView1.reset()
        binding.giftView2.reset()
    }

    /**
     * Accepts broadcasts and messages whose room_id matches the live room or the audio/video room.
     * Every other message is ignored. The lambda always returns false right after launching the IO
     * work.
     */
    private val msgReceiver: (String, String, ReceiveData) -> Boolean = { type: String, msg: String, receiverData ->
        mainScope.launch(Dispatchers.IO) {
            val receiverType = receiverData.category
            val roomId = receiverData.to?.room_id
            if (receiverType == "broadcast") {
                handleCustomMsg(type, msg, receiverData)
            } else if (roomId == CommonApp.liveBridge?.roomId) {
                handleCustomMsg(type, msg, receiverData)
            } else if (roomId == CommonApp.avChatBridge?.avRoomId) {
                handleCustomMsg(type, msg, receiverData)
            }
        }
        false
    }

    /**
     * Compares ids as numbers when both parse as Long, otherwise as strings. Example: "10" vs "9"
     * gives 1 numerically, where string order would give -1.
     */
    private fun compareIds(a: String, b: String): Int {
        val x = a.toLongOrNull()
        val y = b.toLongOrNull()
        return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    /**
     * Only combo gifts, stickers and gifts with videoEffect "1" go on; all others are dropped.
     * Sorting first means an older combo gift from a sender is handled before a newer one, so the
     * queue keeps the newer one.
     */
    private fun addGiftInfo(gifts: MutableList<GiftLog>) {
        val giftList = gifts
        Collections.sort(giftList, comp)
        if (giftList.isNotEmpty()) {
            for (i in 0 until giftList.size) {
                val gift = giftList[i]
                val isContinueVideoEffect = gift.videoEffect == "1"

                if ((gift.combo == 1 || gift.isSticker) || isContinueVideoEffect) {
                    if (hasAnSpace(gift)) {
                        showGift(gift, false)
                    } else {
                        val oldGift = giftInfoList.firstOrNull { gift.createdBy == it.createdBy }
                        // 当前大师不在赠送队列里面，直接压入队列
                        if (oldGift == null) {
                            giftInfoList.add(gift)
                        } else { // 在送队列存在该大师
                            if (compareIds(gift.id, oldGift.id) >= 0) { // 谨防是之前的礼物，所以判断了 id 序号
                                giftInfoList.remove(oldGift)
                                giftInfoList.add(gift)
                            }
                        }
                    }
                }
            }
            // Re-sorted so startContinueGift takes the oldest combo gifts first.
            Collections.sort(this.giftInfoList, comp)
        }

        startContinueGift()
    }

    /**
     * Holds the view weakly, so a pending delayed tick does not keep a detached view reachable;
     * messages that arrive after it is collected are ignored. A QUERY message must carry a GiftLog
     * in obj; a failed cast is printed.
     */
    private class MyHandler(manager: LiveContinueGiftParentView) :
        Handler(Looper.getMainLooper()) {
        private val weakReference: WeakReference<LiveContinueGiftParentView> =
            WeakReference<LiveContinueGiftParentView>(manager)

        override fun handleMessage(msg: Message) {
            val manager = weakReference.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_START_CONTINUE_GIFT -> {
                    manager.startContinueGift()
                }
                MESSAGE_WHAT_QUERY_CONTINUE_GIFT -> {
                    try {
                        manager.queryContinueMsg(msg.obj as GiftLog)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
