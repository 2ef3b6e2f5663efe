/*
 * Shows the chat messages of an ongoing call in a height-capped RecyclerView, plus a countdown
 * label for a free card and a follow prompt. On attach it registers msgReceiver with MsgCenter,
 * observes the call status and remote uid LiveData, and rebuilds the list. On detach it undoes all
 * of these. Incoming messages flow msgReceiver → handleCustomMsg → refreshTextListView →
 * notifyRefreshListView, which edits mArrayListIChatEntity; doRefreshListView, posted on mHandler,
 * then pushes that list to the adapter. The list, isBottom and unreadCount are shared by the
 * receiver, the scroll listener, the unread badge and the translation callback, and they are only
 * touched from main-thread callbacks.
 */
package com.norravo.avchat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.CommonApp
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.extension.onClick
import com.belviria.common.intface.ITranslateResult
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.Apis
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.EmojiUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.TranslateUtil
import com.belviria.common.utils.dp
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.toIntFix
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.model.ReceiveData
import com.model.UserInfo
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R
import com.norravo.avchat.databinding.LayoutAvchatMessageListNewBinding
import com.norravo.common.adapter.RoomChatMsgListAdapter
import com.norravo.common.model.ChatEntityFactory
import com.norravo.common.model.CommonChatEntity
import com.norravo.common.model.FavAnchorEntity
import com.norravo.common.model.GiftChatEntity
import com.norravo.common.model.RoomTextEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Chat message list for an audio or video call; the children of the MainScope it delegates to are
 * cancelled in onDetachedFromWindow, which drops any message handling still queued.
 */
class AVChatMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope by MainScope() {

    /**
     * Inflates the message layout straight into this ConstraintLayout, using the two-argument
     * binding inflate with this view as the parent.
     */
    private val binding = LayoutAvchatMessageListNewBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        // When the backing list grows past this, notifyRefreshListView trims it down to 100 by
        // dropping the oldest entries, so 201 entries become 100.
        const val MESSAGE_CAPACITY = 200
    }

    enum class UIType { VIDEO, AUDIO }

    /**
     * Main-looper handler used to defer list refreshes and the delayed smooth scroll to the end of
     * the message queue.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var adapter: RoomChatMsgListAdapter? = null
    private var roomAnnounceContent: String? = null
    /**
     * Backing list that holds every shown message. Each refresh reassigns this same instance to
     * adapter.data.
     */
    private val mArrayListIChatEntity: ArrayList<CommonChatEntity> = ArrayList()
    private var mBoolRefreshLock = false
    /**
     * Set whenever an entity is added. doRefreshListView does nothing unless it is true, so a
     * refresh with a null entity only applies changes that were deferred earlier.
     */
    private var mBoolNeedRefresh = false
    /**
     * Counts messages that arrived while the list was not following the bottom. The badge shows it
     * capped as "99+".
     */
    private var unreadCount = 0
    /**
     * True while the list follows the newest message. Any scroll-state change clears it, and
     * reaching the end of the list sets it again.
     */
    internal var isBottom = true
    private var countDownTimer: CountDownTimer? = null
    internal var favEntity: FavAnchorEntity? = null
    private var favJob: Job? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        isBottom = true
    }

    /**
     * Returns false synchronously. The real work is launched on Main in this view's own scope, so
     * cancelChildren in onDetachedFromWindow drops handling that has not run yet.
     */
    private val msgReceiver: (type: String, message: String, receive: ReceiveData) -> Boolean =
        ib@{ type, msg, receiveData ->
            launch(Dispatchers.Main) {
                // A card-end tip starts the countdown only when show_tip_uid in the payload's data
                // object matches the signed-in user's id. This check runs whatever room the
                // message came from.
                if (type == "card_end_tip") {
                    val data = JSONObject(msg).optJSONObject("data")
                    if (data?.optString("show_tip_uid") == PreferenceManager.getInstance().userId.toString()) {
                        initFreeCardTimer(receiveData)
                    }
                }

                val category = receiveData.category
                val roomId = receiveData.to?.room_id

                // Broadcast messages always pass. Any other message must target the room of the
                // current call.
                if (category == "broadcast" || roomId == AVChatManager.roomId) {
                    handleCustomMsg(type, msg, receiveData)
                }
            }
            false
        }

    /**
     * Clears the lock, then applies a pending change with a full dataset notify. If the list is
     * following the bottom, it jumps without animation to the last item.
     */
    private fun doRefreshListView() {
        mBoolRefreshLock = false
        if (mBoolNeedRefresh) {
            mBoolRefreshLock = true
            mBoolNeedRefresh = false
            adapter?.data = mArrayListIChatEntity
            adapter?.notifyDataSetChanged()

            if (isBottom && binding.messageListView.layoutManager != null && binding.messageListView.adapter != null) {
                binding.messageListView.layoutManager!!.scrollToPosition(binding.messageListView.adapter!!.itemCount - 1)
            }
        }
    }

    /**
     * Returns the card length in seconds and falls back to 60. It reads the raw payload string as
     * JSON at custom.times.text, so {"custom":{"times":{"text":"45"}}} gives 45. A missing key or
     * a parse error keeps 60, and optInt gives 0 for a non-numeric text.
     */
    private fun getCardEndTime(receiveData: ReceiveData): Long {
        var time: Long = 60

        try {
            if (receiveData.data?.data != null) {
                val json = JSONObject(receiveData.data?.data!!)
                if (json.has("custom")) {
                    val jsonCustom = json.getJSONObject("custom")
                    if (jsonCustom.has("times")) {
                        val jsonTime = jsonCustom.getJSONObject("times")
                        if (jsonTime.has("text")) {
                            time = jsonTime.optInt("text").toLong()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return time
    }

    /**
     * When the call leaves CHATTING, the message list is cleared. Every such status change
     * triggers this.
     */
    private val statusObserve = Observer<AVChatManager.Status> { status ->
        if (status != AVChatManager.Status.CHATTING) {
            reset()
        }
    }

    /**
     * The factory turns the type, room id (empty when absent) and raw message into an entity. A
     * null result is dropped silently.
     */
    internal fun handleCustomMsg(type: String, msg: String, receiveData: ReceiveData) {
        ChatEntityFactory.getChatEntity(type, receiveData.to?.room_id ?: "", msg)?.let {
            refreshTextListView(it)
        }
    }

    internal fun initFreeCardTimer(receiveData: ReceiveData) {
        // Cancels any running timer first, so only one countdown ever drives tvTime.
        countDownTimer?.cancel()
        binding.tvTime.visibility = View.VISIBLE
        // Converts seconds to milliseconds for CountDownTimer. A 60 second card becomes 60000 ms
        // with a tick every 1000 ms, so the label counts down from about 60.
        var time = getCardEndTime(receiveData) * 1000
        countDownTimer = object : CountDownTimer(time, 1000) { //video_card_end
            override fun onFinish() {
                try {
                    binding.tvTime.visibility = View.GONE
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Whole seconds left, truncated. 59400 ms shows as 59.
                    var secondTime = millisUntilFinished / 1000
                    updateFreeCardTime(secondTime, receiveData)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Runs on every attach. The old scroll listener is removed before the new one is added, so
     * reattaching never stacks listeners. The item decoration is added only once.
     */
    private fun initListView() {
        val linearLayoutManager = LinearLayoutManager(context)
        // stackFromEnd keeps a short list anchored to the bottom edge, like a chat.
        linearLayoutManager.stackFromEnd = true
        // Caps the height at 40% of the screen minus 130 dp. On a 2000 px screen at density 3 that
        // is 800 − 390 = 410 px.
        binding.messageListView.mMaxHeight = (ScreenUtil.screenHeight*0.4f - 130.dp).toInt()
        binding.messageListView.layoutManager = linearLayoutManager
        binding.messageListView.requestDisallowInterceptTouchEvent(true)
        scrollListener?.let { binding.messageListView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll gesture first stops auto-following. It resumes only when the list can
                // no longer scroll down.
                isBottom = false

                if (!binding.messageListView.canScrollVertically(1)) {
                    isBottom = true
                    unreadCount = 0
                    binding.textViewUnread.visibility = View.INVISIBLE
                    // Reaching the bottom resets the badge and applies any messages that were
                    // deferred while the user scrolled up.
                    notifyRefreshListView(null, true)
                }
            }
        }
        binding.messageListView.addOnScrollListener(scrollListener!!)

        if (binding.messageListView.itemDecorationCount == 0) {
            //设置item之间的间隔
            val spacingInPixels = ScreenUtil.dp2px(4)
            binding.messageListView.addItemDecoration(SpacesItemDecoration(spacingInPixels, false))
        }

        // Tapping the unread badge jumps to the newest message and flushes deferred messages.
        binding.textViewUnread.setOnClickListener {
            scrollToBottom()
            notifyRefreshListView(null, true)
        }
        binding.messageListView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        adapter = RoomChatMsgListAdapter(context, object : RoomChatMsgListAdapter.FavListener {
            override fun removeFav(pos: Int) {
                // Removes only when the position is in range. No adapter notify is sent from here.
                if (mArrayListIChatEntity.size > pos) {
                    mArrayListIChatEntity.removeAt(pos)
                }
            }

        })
        binding.messageListView.adapter = adapter
        scrollToBottom()
        unreadCount = 0
        binding.textViewUnread.visibility = View.INVISIBLE
        isBottom = true
        // Forces one refresh so that a new adapter created on reattach shows the messages kept in
        // the backing list.
        mBoolNeedRefresh = true
        doRefreshListView()

        // 视频倒计时
        binding.tvTime.onClick {
            CommonApp.iBridgeListener?.showRechargeDialogFragment(context)
        }
    }

    /**
     * True only when both entities are gifts from the same uid and the newer one (msg2) is a fresh
     * combo start (comboNew 0, combo 1) to the same recipient with the same gift id. Both entities
     * are cast to GiftChatEntity once their type reads "gift".
     */
    private fun isSameUserGiftMsg(msg1: CommonChatEntity?, msg2: CommonChatEntity?): Boolean {
        if (msg1 == null || msg2 == null) {
            return false
        }
        if (msg1.uid == msg2.uid) {
            if ("gift".equals(msg1.type, true) && "gift".equals(msg2.type, true)) {
                var log2 = (msg2 as GiftChatEntity).giftLog
                if (log2 != null && log2.comboNew == 0 && log2.combo == 1) {
                    var log1 = (msg1 as GiftChatEntity).giftLog
                    if (log2.toUid == log1?.toUid && log2.giftId == log1?.giftId) {
                        return true
                    }
                }
            }
        }
        return false
    }

    internal fun notifyRefreshListView(entity: CommonChatEntity?, isScrollDown: Boolean) {
        // A null entity skips the mutation and only optionally schedules a refresh.
        if (entity != null) {
            mBoolNeedRefresh = true
            // The first entity into an empty list is added whatever its type, and translation is
            // attempted.
            if (mArrayListIChatEntity.size == 0) {
                mArrayListIChatEntity.add(entity)
                translateIfNeeded(entity)
            } else {
                if ("gift".equals(entity.type, true)) {
                    var entityLog = (entity as? GiftChatEntity)?.giftLog
                    //判断是否为最近没有收到的礼物，去掉重复
                    if (entityLog!= null && entityLog.isGroup == 0) {
                        // Scans from newest to oldest and removes only the first earlier matching
                        // gift, so a repeated combo replaces its own previous row.
                        for (index in mArrayListIChatEntity.size - 1 downTo 0) {
                            if (isSameUserGiftMsg(mArrayListIChatEntity[index], entity)) {
                                mArrayListIChatEntity.removeAt(index)
                                break
                            }
                        }
                        mArrayListIChatEntity.add(entity)
                    }
                } else {
                    mArrayListIChatEntity.add(entity)
                    translateIfNeeded(entity)
                }

                // Trimming happens only past 200 and then cuts down to 100, so it does not run on
                // every message.
                if (mArrayListIChatEntity.size > MESSAGE_CAPACITY) {
                    while (mArrayListIChatEntity.size > 100) {
                        mArrayListIChatEntity.removeAt(0)
                    }
                }
            }
        }

        // Without isScrollDown the change stays pending in mBoolNeedRefresh until a later refresh,
        // such as reaching the bottom or tapping the badge.
        if (isScrollDown) {
            mHandler.post {
                doRefreshListView()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshTextListView(entity: CommonChatEntity) {
        // Adds the entity and refreshes right away only while following the bottom. Otherwise the
        // message is deferred and counted as unread.
        launchWithMainDispatcher {
            notifyRefreshListView(entity, isBottom)
            if (!isBottom) {
                unreadCount++
            }
            if (unreadCount > 0) {
                binding.textViewUnread.visibility = View.VISIBLE
                // Counts above 99 display as "99+", followed by the translated unread suffix.
                val unReadCount = if (unreadCount > 99) "99+" else unreadCount.toString()
                binding.textViewUnread.text = unReadCount + TranslateResource.getStringResources("text_unread_msg")
            }

        }
    }

    /**
     * Clears the messages and the announcement when the call ends. mBoolNeedRefresh is left as it
     * is.
     */
    private fun reset() {
        roomAnnounceContent = null
        mArrayListIChatEntity.clear()
        adapter?.data = mArrayListIChatEntity
        adapter?.notifyDataSetChanged()
        scrollToBottom()
        unreadCount = 0
    }

    /**
     * Resets the follow state and the badge at once. The smooth scroll is posted 200 ms later, so
     * it runs after any refresh already queued on mHandler.
     */
    internal fun scrollToBottom() {
        binding.textViewUnread.visibility = View.INVISIBLE
        unreadCount = 0
        isBottom = true
        //延迟200ms执行
        mHandler.postDelayed({
            binding.messageListView.adapter?.let {
                // Clamps to 0 so that an empty adapter (itemCount 0 gives −1) still scrolls to a
                // valid index.
                val bottomIndex = if (it.itemCount - 1 <= 0) 0 else it.itemCount - 1
                binding.messageListView.smoothScrollToPosition(bottomIndex)
            }
        }, 200)
    }

    private fun translateIfNeeded(entity: CommonChatEntity) {
        // Only room text whose source language differs from the target language is translated.
        if (entity is RoomTextEntity
            && TranslateUtil.from(entity.lang) != TranslateUtil.to()
        ) {
            //语言相同不翻译
            if (!TextUtils.isEmpty(entity.fromUid.toString())) {
                val fromUid = entity.fromUid
                // Senders with a null uid or a uid below 1000 are treated as system accounts and
                // skipped.
                if (fromUid == null || fromUid.toIntFix() < 1000) { //uid小于1000不是用户,系统消息不翻译
                    return
                }
            }
            //是自己发的消息不翻译
            if (entity.fromUid == PreferenceManager.getInstance().userId.toString()) {
                return
            }
            if (!entity.content.isNullOrEmpty()) { //过滤表情
                if (EmojiUtil.isSingleEmoji(entity.content.toString())) {
                    return
                }

                // Sends the text for translation in the DATING context. Errors are ignored and
                // leave the entity untranslated.
                TranslateUtil.translateText((context), entity.content ?: "",
                    CreateInType.DATING.value, object : ITranslateResult {
                        override fun onTranslateSuccess(translateResult: String) {
                            entity.translateContent = translateResult
                            // Refreshes the translated row and re-follows the bottom if the user is
                            // still there.
                            val index = mArrayListIChatEntity.indexOfFirst { it === entity }
                            // Finds the entity by identity, because it may have been trimmed or
                            // removed since the request. A missing entity gives −1 and nothing is
                            // notified.
                            if (index >= 0) adapter?.notifyItemChanged(index)

                            if (isBottom) {
                                scrollToBottom()
                            }
                        }

                        override fun onError(error: String) {
                        }
                    })
            }
        }
    }

    /**
     * Shared by every tick of the card countdown.
     */
    private val customTextUtil = CustomTextUtil("")
    /**
     * Reparses the original payload on each tick and overwrites custom.times.text with the seconds
     * left. It then formats the custom JSON, the translated video_card_end template and the red
     * color into tvTime. Errors are logged and leave the previous text.
     */
    private fun updateFreeCardTime(curTime: Long, receiveData: ReceiveData) {
        try {
            if (receiveData.data?.data != null) {
                val json = JSONObject(receiveData.data?.data!!)
                if (json.has("custom")) {
                    val jsonCustom = json.getJSONObject("custom")
                    jsonCustom.optJSONObject("times")?.put("text", curTime.toString())

                    val content = customTextUtil.getSpannableString(
                        context, R.color.red_4343,
                        TranslateResource.getStringResources("video_card_end"),
                        jsonCustom.toString()
                    )

                    binding.tvTime.text = content
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A remote uid of 0 is ignored. Any other uid starts or restarts the follow check.
     */
    private val observer = Observer<Int> { uid ->
        if (uid != 0) followJob(uid)
    }

    @SuppressLint("SetTextI18n")
    fun followJob(uid: Int) {
        favJob?.cancel()
        // Runs in GlobalScope rather than the view's scope, so favJob is what lets
        // onDetachedFromWindow stop it.
        favJob = GlobalScope.launch(Dispatchers.Main) {
            for (i in 30 downTo 1) {
                delay(1000)
            }
            val service = RetrofitManager.getService(BaseApiService::class.java)
            service?.getUserInfo(mapOf("infos" to Apis.getApiUserInfo( "is_fav"), "uid" to uid.toString()))
                ?.let {
                    // The request is tied to the context's lifecycle owner and ends at ON_DESTROY.
                    RetrofitManager.performRequest(
                        it,
                        object :
                            NetSubscriber<Any>() {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                            }

                            override fun onNextEvent(result: Any) {
                                val favData = (result as BaseResponse<UserInfo>).data
                                if (favData != null) {
                                    if (favData.isFav != "1") {
                                        favEntity = FavAnchorEntity(CommonChatEntity.UIType.AUDIO, uid.toString(), "{}")
                                        favEntity?.uid = uid.toLong()
                                        notifyRefreshListView(favEntity, true)
                                    }
                                }
                            }
                        }, true, context.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY
                    )
                }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Swaps this view's context for the current call activity before the AppCompatActivity
        // casts below, so the observers bind to that activity.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)

        (context as? AppCompatActivity)?.run {
            AVChatManager.avChatStatusLiveData.observe(this, statusObserve)
        }

        // Listens for text, room text, gift, draw log and card-end tip messages. Handling is
        // dispatched on Main, so it runs only after this method has finished building the list.
        MsgCenter.registerMsgReceiver(
            msgReceiver,
            "text", "room_text", "gift",
            "draw_log", "card_end_tip")

        initListView()

        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.let {
            AVChatManager.remoteUidLiveData.observe(it, observer)
        }
    }

    /**
     * Undoes every registration made in onAttachedToWindow. cancelChildren leaves the MainScope
     * itself active, so launches after a later reattach still work.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        AVChatManager.avChatStatusLiveData.removeObserver(statusObserve)
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
        AVChatManager.remoteUidLiveData.removeObserver(observer)
        coroutineContext.cancelChildren()
        favJob?.cancel()
        // Stops the countdown so no more ticks write to tvTime after detach.
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
