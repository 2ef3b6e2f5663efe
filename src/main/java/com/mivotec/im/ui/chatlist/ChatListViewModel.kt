/*
 * Builds and maintains the conversation list shown by the chat list screen. getChatData pages
 * conversations out of IMHelper, and handleData sorts them, converts them to Chat rows, filters
 * them for aggregation and publishes them through chatLiveData. Separately,
 * refreshOnlineStateAndSyncChats takes the rows around the visible window, fetches their online
 * state in throttled batches, and republishes the same list through chatRefreshLiveData. starIndex
 * and endIndex must be set before getIds reads them, and refreshedIds makes sure each uid is
 * requested once until resetRefresh clears it.
 */
package com.mivotec.im.ui.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivotec.im.model.UserSpData
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.callback.IConversionEvent
import com.mivotec.im.open.config.IMConfigCenter
import com.mivotec.im.open.provider.convert.ConversationFactory
import com.mivotec.im.repository.ChatListRepository
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.toIntFix
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.log.logger.LoggUtil
import com.model.Chat
import com.model.UserInfo
import com.model.UserOnlineStateBean
import com.model.VipLevelBean

import io.rong.imlib.model.Conversation

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Registers itself with IMHelper as a conversation event listener for its whole lifetime, and
 * unregisters in onCleared.
 */
class ChatListViewModel : ViewModel(), IConversionEvent {
    val chatListRepository: ChatListRepository = ChatListRepository.getInstance()
    /**
     * When true, the list keeps only the chats IMHelper reports as aggregated. When false, those
     * chats collapse into a single entrance row.
     */
    var isAggregate = false

    private val apiProvider by lazy { MessageApiProvider(null) }

    /**
     * chatLiveData receives the full rebuilt list from handleData. chatRefreshLiveData receives
     * the same Chat objects again after their user_status values are updated in place.
     */
    val chatLiveData = MutableLiveData<List<Chat>>()
    val chatRefreshLiveData = MutableLiveData<List<Chat>>()

    /**
     * Each of these jobs is cancelled before it is relaunched, so only the newest paging pass and
     * the newest list rebuild can publish a result.
     */
    private var job: Job? = null
    private var handleJob: Job? = null

    /**
     * Fetches the current user's vip_level_data list. It opens the group through jumpGroupLiveData
     * only if some level-3 entry reports isOpened(); otherwise it shows the expiration toast. A
     * response with null data does nothing.
     */
    private fun checkVip(chat: Chat) {

        RetrofitManager.getService(BaseApiService::class.java)?.getUserInfoJson("vip_level_data")?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(result: Any) {
                        val mRes = result as BaseResponse<*>

                        mRes.data?.let {
                            val jsonStr = it as String
                            val jsonObj = JSONObject(jsonStr)
                            val vipLevelDataStr = jsonObj.optString("vip_level_data")
                            val vipLevels = if (vipLevelDataStr.isNotEmpty()) {
                                JSONUtil.fromJson2List(vipLevelDataStr, VipLevelBean::class.java) ?: emptyList()
                            } else {
                                emptyList()
                            }
                            val listVip = mutableListOf<VipLevelBean>()
                            vipLevels.forEach {
                                if (it.level == 3 && it.isOpened()) {
                                    listVip.add(it)
                                }
                            }

                            if (listVip.isNotEmpty()) {
                                jumpGroupLiveData.value = chat
                            } else {
                                ToastUtils.showToast(TranslateResource.getStringResources("vip_diamond_expiration"))
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                },
                true,
                null,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Registration happens in init, so conversionTop can fire as soon as the ViewModel exists.
     */
    init {
        IMHelper.addConversationEvent(this)
    }

    /**
     * Bridges IMHelper's callback into a suspend call. Group chats short-circuit to false and are
     * never aggregated. The coroutine waits until IMHelper invokes the callback.
     */
    private suspend fun checkAggregateChat(chat: Chat): Boolean {
        return if (chat.group) {
            false
        } else {
            suspendCoroutine { continuation ->
                IMHelper.getAggregateMessage(Conversation.ConversationType.PRIVATE, chat.uid) { isAggregate ->
                    continuation.resume(isAggregate)
                }
            }
        }
    }

    /**
     * Returns true when the uid is one of IMConfigCenter's filter target ids. A null filter list
     * matches nothing.
     */
    private fun checkFilterTarget(uid: String): Boolean {
        IMConfigCenter.conversationListFilterTargetId?.forEach {
            if (uid == it) {
                return true
            }
        }
        return false
    }

    /**
     * Cancels any earlier pass, then collects every page into one list. An empty result publishes
     * an empty list and resets the filter-target unread counts to 0. Any other result starts the
     * user-name lookups and the list rebuild.
     */
    private fun getChatData() {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.Main) {
            val conversationList = ArrayList<Conversation>()
            var time = 0L
            // Pages of 100 are fetched by operation time until a short or empty page arrives
            while (true) {
                val newChatList = suspendCoroutine<List<Conversation>> { continuation ->
                    IMHelper.getConversationListByPage(time) {
                        continuation.resume(it ?: ArrayList())
                    }
                }
                // The last conversation's sentTime becomes the cursor for the next page. For
                // example, a page of 100 continues from its last item's time, while a page of 37
                // sets time to 0 and ends the loop.
                time = if (newChatList.isNotEmpty() && newChatList.size >= 100) {
                    newChatList.last().sentTime
                } else {
                    0
                }
                conversationList.addAll(newChatList)
                if (newChatList.isEmpty() || time == 0L) {
                    break
                }
            }
            withContext(Dispatchers.Main) {
                if (conversationList.isEmpty()) {
                    chatLiveData.postValue(ArrayList())
                    sendFilterTargetUnreadMessage()
                } else {
                    updateUserStatus(conversationList)
                    handleData(conversationList, true)
                }
            }
        }
    }

    fun getChatList() {
        getChatData()
    }

    // Joins the not yet refreshed user ids between starIndex and endIndex with "|"
    internal fun getIds(list: List<Chat>): String? {
        val value = StringBuffer()
        for (index in starIndex..endIndex) {
            val item = list[index]

            // Uids at or below 1000 are never sent, and neither are uids already in refreshedIds.
            // For example, rows with uids 1001, 7 and 1002 yield "1001|1002".
            if (!refreshedIds.contains(item.uidValue) && item.uidValue.toIntFix() > 1000) {
                value.append(item.uidValue)
                value.append("|")

            }
        }

        // The trailing separator is dropped. When nothing was appended, null is returned so the
        // caller skips the request.
        if (value.length > 1) {
            return value.substring(0, value.length - 1)
        }
        return null
    }

    /**
     * Clearing this set lets every visible uid be requested again on the next refresh.
     */
    fun resetRefresh() {
        refreshedIds.clear()
    }

    /**
     * unreadIndex is a cursor into the unread index arrays that persists across calls. indexValue
     * is the row returned last time.
     */
    private var unreadIndex = 0
    private var indexValue = 0

    /**
     * Picks the next unread row, cycling through array. For example, with unread rows 2, 5 and 9
     * and rows 0..6 visible, array is [2, 5]: the first call returns 2 and the second returns 5.
     * An empty array returns 0.
     */
    private fun getPositionInArray(array: List<Int>, firstVisible: Int, allArray: List<Int>): Int {
        var position = 0
        if (array.isNotEmpty()) {
            if (unreadIndex > array.lastIndex) {
                position = 0
            } else {
                position = unreadIndex
            }
            unreadIndex++
            if (unreadIndex >= allArray.size) {
                unreadIndex = 0
            }
            // Applies when the visible subset repeats the row returned last time at the top of the
            // view, or when the last returned row is the final unread row overall. In that case
            // the cursor jumps past it in allArray and the search restarts over all unread rows.
            if ((array[position] == indexValue
                        && firstVisible == indexValue && array.size < allArray.size)
                || (indexValue == allArray.last() && array.size < allArray.size)
            ) {
                unreadIndex = allArray.indexOf(indexValue) + 1
                // The recursive call passes allArray as both arrays, so the size comparisons are
                // false there and recursion stops after one level.
                indexValue = getPositionInArray(allArray, firstVisible, allArray)
            } else {
                indexValue = array[position]
            }
            return indexValue

        } else {
            return position
        }
    }

    /**
     * Gathers the indices of all rows with unread messages and the subset between firstVisible and
     * lastVisible. It prefers the visible subset when it is non-empty and returns 0 when no row is
     * unread.
     */
    fun getUnreadPosition(firstVisible: Int, lastVisible: Int): Int {
        val list = chatLiveData.value
        var index = 0
        val allIndexArray = mutableListOf<Int>()
        val unreadIndexArray = mutableListOf<Int>()
        list?.let {
            for (ix in 0..it.size - 1) {
                if (it[ix].unreads > 0) {
                    allIndexArray.add(ix)
                    if (firstVisible <= ix && ix <= lastVisible) {
                        unreadIndexArray.add(ix)
                    }
                }
            }
        }

        if (unreadIndexArray.isNotEmpty()) {
            index = getPositionInArray(unreadIndexArray, firstVisible, allIndexArray)
        } else {
            index = getPositionInArray(allIndexArray, firstVisible, allIndexArray)
        }

        return index
    }

    /**
     * The input is copied before launching, so later changes by the caller do not affect this
     * pass. getChatData always passes true, which keeps the system conversation at the top.
     */
    internal fun handleData(conversations: List<Conversation>, isfirstPage: Boolean) {
        val data = ArrayList(conversations)
        handleJob?.cancel()
        handleJob = viewModelScope.launch {
            val sortedList = data.sortedData(isfirstPage)
            var mChatLiveData = ConversationFactory.convert(sortedList)
            // Each row whose uid is a filter target pushes its unread count to the bus before the
            // filtering below. This happens even though those rows are then removed from the list.
            IMConfigCenter.conversationListFilterTargetId?.let {
                if (it.isNotEmpty()) {
                    mChatLiveData.forEach { chat ->
                        sendFilterTargetUnreadMessage(chat.uid, chat.unreads)
                    }
                }
            }
            var hasHandleAggregateChat = false
            val chatList = ArrayList<Chat>()
            val iterator = mChatLiveData.iterator()
            while (iterator.hasNext()) {
                var noNext = false
                val chat = iterator.next()

                val isFirstChat = !hasHandleAggregateChat
                // Filter-target rows leave noNext false, so they are always excluded from
                // chatList.
                if (checkFilterTarget(chat.uid)) {
                    noNext = false
                } else if (isAggregate) {
                    noNext = checkAggregateChat(chat)
                } else {
                    // The first aggregated chat becomes the entrance carrying the aggregated unread count
                    if (isFirstChat && checkAggregateChat(chat)) {
                        noNext = true
                        chat.user_status = 0
                        chat.aggregateEntrance = true
                        chat.sort = 0
                        hasHandleAggregateChat = true
                        chat.unreads = suspendCoroutine { continuation ->
                            IMHelper.getUnreadByTag("2") {
                                continuation.resume(it)
                            }
                        }
                    } else {
                        // After the entrance exists, or when the first candidate is not
                        // aggregated, aggregated chats are dropped and all others are kept. A
                        // non-aggregated chat seen while isFirstChat is true gets checked twice.
                        noNext = !checkAggregateChat(chat)
                    }
                }

                if (noNext) {
                    chatList.add(chat)
                }
            }

            // Uses setValue on Main, so observers see the list synchronously, unlike the postValue
            // used for the empty case.
            withContext(Dispatchers.Main) {
                chatLiveData.value = chatList
            }
        }

    }

    /**
     * Holds the uids whose online state has already been fetched. It is a copy-on-write list
     * because the repository callback adds to it while getIds reads it.
     */
    internal val refreshedIds = CopyOnWriteArrayList<String>()
    internal val MAX_REQUEST_ONLINE_SIZE = 30
    /**
     * Set when a refresh response arrives. Calls within refreshOnlineInterval (3000 ms) of that
     * moment return immediately.
     */
    internal var refreshOnlineEnd = 0L
    private var refreshOnlineInterval = 3 * 1000L
    /**
     * Inclusive row range that getIds scans. It is set either to the whole list or by
     * getVisibleItemId.
     */
    internal var starIndex = 0
    internal var endIndex = 0


    /**
     * Returns null when the layout manager is not a LinearLayoutManager, when no row is completely
     * visible, or when any exception occurs. The exception is swallowed.
     */
    internal fun getVisibleItemId(recyclerView: RecyclerView?, list: List<Chat>): String? {
        try {

            val layoutManager = recyclerView?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                if (recyclerView?.layoutParams != null) {
                    // The first row must be completely visible, while the last row only needs to
                    // be partly visible.
                    var firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    var lastVisible = layoutManager.findLastVisibleItemPosition()

                    if (firstVisible == -1) {
                        return null
                    }

                    // Pads the visible range evenly up to MAX_REQUEST_ONLINE_SIZE. For example,
                    // with rows 40..49 visible, (30 - 9) / 2 = 10, so rows 30..59 are requested,
                    // clamped to the last list index. starIndex is 0 unless the padding is
                    // smaller than firstVisible.
                    var mMax_request_count =
                        MAX_REQUEST_ONLINE_SIZE - (lastVisible - firstVisible)
                    mMax_request_count /= 2

                    if (mMax_request_count < firstVisible) {

                        starIndex = firstVisible - mMax_request_count
                    } else {
                        starIndex = 0
                    }

                    lastVisible += mMax_request_count

                    if (lastVisible >= list.size - 1) {

                        lastVisible = list.size - 1
                    }
                    endIndex = lastVisible
                    return getIds(list)
                }

            }

        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Throttled, and does nothing for a null or empty list. Lists of up to MAX_REQUEST_ONLINE_SIZE
     * rows are requested whole; longer lists are narrowed to the padded visible window.
     */
    fun refreshOnlineStateAndSyncChats(recyclerView: RecyclerView, list: List<Chat>?) {
        if (System.currentTimeMillis() - refreshOnlineEnd < refreshOnlineInterval) {
            return
        }

        if (list.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            var ids: String? = null
            if (list.size <= MAX_REQUEST_ONLINE_SIZE) {
                starIndex = 0
                endIndex = list.size - 1
                ids = getIds(list)
            } else {
                ids = getVisibleItemId(recyclerView, list)
            }

            if (ids.isNullOrEmpty()) {
                return@launch
            }

            // Every row of the list, not only the requested range, gets user_status from the
            // shared onlineMap. Uids at or below 1000 and uids missing from the map get 0.
            chatListRepository.refreshOnlineState(ids) {
                if (it.isNotEmpty()) {
                    for (info: UserOnlineStateBean.OnlineStateBean in it) {
                        chatListRepository.onlineMap.put(info.uid, info.user_status)
                        try {
                            refreshedIds.add(info.uid)
                        } catch (e: Exception) {

                        }
                    }

                    // map is used only for its side effect on each Chat; the resulting list is
                    // discarded.
                    list.map {

                        if (it.uidValue.toIntFix() > 1000) {
                            it.user_status = ChatListRepository.getInstance().onlineMap.get(it.uidValue)
                                ?: 0
                        } else {
                            it.user_status = 0
                        }
                    }
                    chatRefreshLiveData.postValue(list)
                }
                // The throttle timestamp and the onlineMap post happen even when the response list
                // is empty, so an empty answer still delays the next refresh.
                refreshOnlineEnd = System.currentTimeMillis()
                chatListRepository.onlineMapLiveData.postValue(chatListRepository.onlineMap)
            }
        }
    }

    /**
     * Posts 0 for the "5" and "1" filter targets. It is used when there are no conversations, so
     * the badges clear.
     */
    private fun sendFilterTargetUnreadMessage() {
        IMConfigCenter.conversationListFilterTargetId?.forEach {
            if (it == "5") {
                LiveDataBus.get().with("system_unread").postValue(0)
            }
            if (it == "1") {
                LiveDataBus.get().with("SystemAnn_unread").postValue(0)
            }
        }
    }

    /**
     * Posts the given count only when uid matches a configured filter target that is "5" or "1".
     * Other uids are ignored.
     */
    private fun sendFilterTargetUnreadMessage(uid: String, unReadCount: Int) {
        IMConfigCenter.conversationListFilterTargetId?.forEach {
            if (uid == it) {
                if (it == "5") {
                    LiveDataBus.get().with("system_unread").postValue(unReadCount)
                }
            }
            if (uid == it) {
                if (it == "1") {
                    LiveDataBus.get().with("SystemAnn_unread").postValue(unReadCount)
                }
            }
        }
    }

    fun delChat(chat: Chat) {
        chatListRepository.delChat(chat)
    }

    fun delChat(chat: List<Chat>) {
        chatListRepository.delChat(chat)
    }

    fun sortChat(chat: Chat) {
        chatListRepository.sortChat(chat)
    }

    /**
     * Lazy, yet it is written from checkVip's network callback, so it is created on first observe
     * or first successful VIP check, whichever comes first.
     */
    val jumpGroupLiveData: MutableLiveData<Chat> by lazy {
        MutableLiveData<Chat>()
    }

    /**
     * Returns true only for club_group_id values with the "op_server_vip---" prefix. The jump
     * itself happens later, asynchronously, once checkVip's request succeeds.
     */
    fun handleJumpGroup(chat: Chat): Boolean {
        chat.club_group_id?.let {
            if (it.startsWith("op_server_vip---")) {
                checkVip(chat)
                return true
            } else {
                return false
            }
        } ?: run {
            return false
        }
    }

    fun readAllChat(isAggregate: Boolean = false) {
        chatListRepository.readAllChat()

    }

    /**
     * Orders the list newest first by receivedTime. sortWith on a MutableList is stable, so equal
     * times keep their incoming order.
     */
    private fun sortByTimestamp(chatList: MutableList<Conversation>) {
        if (chatList.isNotEmpty()) {
            chatList.sortWith { o1, o2 ->
                when {
                    o2.receivedTime > o1.receivedTime -> {
                        1
                    }
                    o2.receivedTime == o1.receivedTime -> {
                        0
                    }
                    else -> {
                        -1
                    }
                }
            }
        }
    }

    // System conversation first (first page only), then top chats, then the rest, each newest first
    private fun List<Conversation>.sortedData(isFirstPage: Boolean): List<Conversation> {
        val topChatList = ArrayList<Conversation>()
        val unTopChatList = ArrayList<Conversation>()
        var systemUserConversation: Conversation? = null
        // Locks on the ViewModel, so sorting passes from overlapping handleData coroutines do not
        // interleave.
        synchronized(this@ChatListViewModel) {
            val hasSystemId = IMHelper.getSystemMessageTargetId().length > 0
            forEach {
                // When the system target id is empty, no conversation is treated as the system
                // one. On pages other than the first, the system conversation is dropped entirely.
                if (hasSystemId && it.targetId.equals(IMHelper.getSystemMessageTargetId())) {
                    if (isFirstPage) {
                        systemUserConversation = it
                    }
                } else {
                    if (it.isTop) {
                        topChatList.add(it)
                    } else {
                        unTopChatList.add(it)
                    }
                }
            }

            sortByTimestamp(topChatList)

            sortByTimestamp(unTopChatList)

            // Top chats are put ahead of the rest, and the system conversation is then inserted
            // ahead of both.
            unTopChatList.addAll(0, topChatList)

            if (isFirstPage && systemUserConversation != null) {
                unTopChatList.add(0, systemUserConversation!!)
            }
            return unTopChatList
        }
    }

    /**
     * Despite the name, this fills in missing user names. Each conversation whose cached
     * UserSpData has no name triggers a server lookup, but only for private chats.
     */
    private fun updateUserStatus(conversationList: List<Conversation>) {
        viewModelScope.launch {
            conversationList.forEach {
                var inf: UserSpData? = IMHelper.getUserInfo(it.targetId)
                if (inf?.name.isNullOrEmpty()) {
                    // The 100 ms pause runs inside the sequential loop, so server lookups are
                    // spaced apart rather than fired all at once.
                    delay(100)
                    LoggUtil.logDebug(
                        "tag",
                        "====it.targetId====" + it.targetId + "===="
                    )
                    if (it.conversationType == Conversation.ConversationType.PRIVATE) {
                        getUserInfoFromService(it.targetId)

                    }
                }

            }
        }
    }

    /**
     * Requests uid, nickname and avatar for one user. The current live room id is sent when there
     * is one, and an empty string otherwise. Success writes the result into IMHelper's user cache;
     * failure writes the exception message to the log helper.
     */
    private fun getUserInfoFromService(targetId: String) {
        val roomId = CommonApp.liveBridge?.roomId ?: ""
        val params = mutableMapOf<String, String>().apply {
            put("infos", "uid|nickname|avatar")
            put("created_in", "")
            put("created_in_id", roomId)
            put("type", "")
            put("uid", targetId)
            put("page", "")
            put("fan_club_id", "")
        }
        apiProvider.getUserInfo(
            params,
            { userInfoString ->
                val userInfo = JSONUtil.fromJSON(userInfoString, UserInfo::class.java)
                if (userInfo != null) {
                    IMHelper.updateUserInfo(userInfo.uid, userInfo.nickname, userInfo.avatar)
                }
            },
            { exception ->
                val logLine = "getUserInfoFromService ：code = ${exception.message},"
                EaseLogHelper.writerLog(logLine, 1)
            }
        )
    }

    /**
     * Ignores isTop and posts a generic message_change event, so listeners reload the list.
     */
    override fun conversionTop(isTop: Boolean) {
        LiveDataBus.get().with("message_change").postValue(MsgEvent("message_change", MsgEvent.TYPE.MESSAGE))
    }

    /**
     * handleJob is not cancelled here, but it runs in viewModelScope and is cancelled with that
     * scope.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        IMHelper.removeConversationEvent(this)
    }
}
