/*
 * Shows hand-drawn doodle gifts over a live or AV chat room, one at a time. While attached, the
 * view receives "gift" messages from MsgCenter and parses them on the IO dispatcher. It then
 * queues qualifying GiftModel entries in doodleList on the main thread. A main-looper MyHandler
 * polls that queue once a second and starts the next doodle only when this view is not showing.
 * After a doodle finishes drawing, the handler hides the view three seconds later, which lets the
 * next poll pick up the following gift.
 */
package com.norravo.common.view.gifteffect

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.graphics.drawable.toBitmap
import com.belviria.CommonApp
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.model.GiftModel
import com.model.ReceiveData
import com.norravo.common.databinding.LiveLayoutDoodleGiftParentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.LinkedList

class LiveDoodleGiftParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), CoroutineScope by MainScope() {


    private val binding: LiveLayoutDoodleGiftParentBinding =
        LiveLayoutDoodleGiftParentBinding.inflate(LayoutInflater.from(context), this, true)
    private val doodleList = LinkedList<GiftModel>()
    /**
     * Runs on the main looper, so queue polling and hiding happen on the UI thread.
     */
    var mMyHandler: MyHandler? = MyHandler(this)
    /**
     * Returns false for every message, after only scheduling the work; filtering and parsing
     * happen later in the IO coroutine.
     */
    private val msgReceiver = fun(
        _: String,
        _: String,
        receiveData: ReceiveData
    ) :
        Boolean {
        launch(Dispatchers.IO) {
            val category = receiveData.category
            val room_id = receiveData.to?.room_id
            // Non-broadcast messages are only handled for the current live or AV chat room
            if (category != "broadcast") {
                if (room_id == CommonApp.liveBridge?.roomId) {
                    handleCustomMsg(receiveData)
                } else if (room_id == CommonApp.avChatBridge?.avRoomId) {
                    handleCustomMsg(receiveData)
                }
            } else {
                handleCustomMsg(receiveData)
            }
        }
        return false
    }


    private fun addGiftInfo(giftLog: GiftModel?) {
        // Only non-group gifts (is_group equal to "0") are queued; null or any other value is
        // dropped silently.
        if (giftLog != null && "0" == giftLog.is_group) {
            val giftInfoList: MutableList<GiftModel> = ArrayList()
            giftInfoList.add(giftLog)
            try {
                addGiftInfo(giftInfoList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A message qualifies only if its type is "gift", its extra is JSON holding a "gift" object,
     * and that object's "doodles" string is non-empty.
     */
    private fun handleCustomMsg(receiveData: ReceiveData) {
        if ("gift" == receiveData.type) {
            val ext = receiveData.extra
            if (ext != null) {
                //命令 用户赠与礼物
                val jsonObject = JSONObject(ext)
                if (jsonObject.has("gift")) {
                    val extraGift = jsonObject.optJSONObject("gift")
                    if (extraGift != null && extraGift.has("doodles")) {
                        val doodles = extraGift.optString("doodles")
                        if (doodles.isNotEmpty()) {
                            val giftLog = JSONUtil.fromJSON(extraGift, GiftModel::class.java)
                            // Queue and view changes are moved to Main so doodleList is only
                            // touched on the UI thread. When liveBridge is null, the comparison is
                            // null == false, so the gift is skipped.
                            launch(Dispatchers.Main) {
                                if (CommonApp.liveBridge?.needFloat() == false) {
                                    addGiftInfo(giftLog)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showGift(giftModel: GiftModel?) {
        if (giftModel == null) {
            return
        }
        // Becoming visible makes isShown true, which blocks startDoodleGift from polling another
        // gift until reset hides the view.
        visibility = View.VISIBLE
        ImageLoader.loadImage(context, giftModel.filename) {
            // If the image fails to load, the child view receives a null bitmap.
            binding.doodleChildView.setData(giftModel, it?.toBitmap())
            binding.doodleChildView.setOnDrawListener(object : LiveDoodleGiftView.OnDrawListener {
                override fun onDrawFinish() {
                    // The view is hidden 3000 ms after drawing ends by posting
                    // MESSAGE_WHAT_START_GONE, which calls reset.
                    mMyHandler?.sendEmptyMessageDelayed(MESSAGE_WHAT_START_GONE, 3000)
                }
            })
        }

    }

    private fun startDoodleGift() {
        if (doodleList.isNotEmpty()) {
            // Example: two gifts arrive together. The first is polled and shown. Each 1000 ms tick
            // then finds isShown true and only reschedules. Three seconds after the first doodle
            // finishes, reset hides the view, and the next tick polls the second gift.
            if (context != null && !isShown) {
                val giftModel = doodleList.poll()
                showGift(giftModel)
            }
            val hasMessages = mMyHandler?.hasMessages(MESSAGE_WHAT_START_DOODLE_GIFT)
            // Checking for a pending message keeps at most one poll tick queued, even when several
            // gifts arrive at once.
            if (!hasMessages!!) {
                mMyHandler?.sendEmptyMessageDelayed(MESSAGE_WHAT_START_DOODLE_GIFT, 1000)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MsgCenter.registerMsgReceiver(msgReceiver, "gift")
    }

    /**
     * Unregisters and cancels the scope's running coroutines so no further messages or coroutines
     * reach the detached view. The scope stays usable for a later attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
        reset()
        coroutineContext.cancelChildren()
    }

    fun reset() {
        binding.doodleChildView.clearScreen()
        visibility = View.GONE
        // Pending messages are cleared only when the queue is empty. Otherwise the next poll tick
        // must survive so the queued gifts still play.
        if (mMyHandler != null && doodleList.isEmpty()) {
            mMyHandler!!.removeCallbacksAndMessages(null)
        }
    }


    companion object {
        const val MESSAGE_WHAT_START_DOODLE_GIFT = 7
        const val TIME_QUERY_DOODLE_SPACE = 1000L
        /**
         * Equals 1002, a value distinct from the poll message's what of 7.
         */
        private const val MESSAGE_WHAT_START_GONE = MESSAGE_WHAT_START_DOODLE_GIFT + 995
    }


    /**
     * Gifts without doodles are skipped, but the queue is polled after every call, even when
     * nothing was added.
     */
    private fun addGiftInfo(giftInfoList: List<GiftModel>) {
        if (giftInfoList.isNotEmpty()) {
            for (i in giftInfoList.indices) {
                val giftLog = giftInfoList[i]
                if (giftLog.doodles != null && giftLog.doodles.isNotEmpty()) {
                    if (giftLog.doodles.isNotEmpty()) {
                        doodleList.add(giftLog)
                    }
                }
            }
        }
        startDoodleGift()
    }


    class MyHandler(parent: LiveDoodleGiftParentView) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference lets the view be collected while delayed messages are still queued.
         * handleMessage then returns without doing anything.
         */
        private val mLiveDoodleGiftParentView: WeakReference<LiveDoodleGiftParentView> =
            WeakReference(parent)
        override fun handleMessage(msg: Message) {
            val liveDoodleGiftParentView = mLiveDoodleGiftParentView.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_START_DOODLE_GIFT -> {
                    liveDoodleGiftParentView.startDoodleGift()
                }

                MESSAGE_WHAT_START_GONE -> {
                    liveDoodleGiftParentView.reset()
                }
            }
        }
    }
}
