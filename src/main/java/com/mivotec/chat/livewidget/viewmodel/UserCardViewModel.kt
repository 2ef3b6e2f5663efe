/*
 * Backs a user card shown inside a live room: most methods put string parameters in a map, send
 * one apiService call through RetrofitManager.performRequest with a NetSubscriber, and hand the
 * result to caller callbacks or to shared room state on LiveWidgetApp.liveWidgetBridge. Room ids
 * are read from that bridge, and an empty string is sent when the bridge or its roomId is null.
 * Each performRequest call receives the optional owner together with Lifecycle.Event.ON_DESTROY.
 * getUserInfo joins a local database cache read with a network fetch, and they share the userInfo
 * field and a local flag so stale cached data cannot follow fresh data. activateAgent instead
 * collects a coroutine flow and drives the loading indicator.
 */
package com.mivotec.chat.livewidget.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseViewModel
import com.belviria.common.constants.CreateInType
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.tellevio.flowRequest
import com.model.TalkUserList
import com.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserCardViewModel : BaseViewModel() {

    /**
     * Only getUserInfo writes this: it holds the last card handed to its onNext, and the next
     * network response is compared against it.
     */
    var userInfo: UserInfo? = null

    /**
     * Sends the target uid and the room id, which goes under the key "id", to the shut-up
     * endpoint; on error the base handler runs first and then onCallBackError.
     */
    fun doMute(uid: String, room_id: String, onNext: (BaseResponse<String>) -> Unit, onCallBackError: (Throwable) -> Unit = {}, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["uid"] = uid
            it["id"] = room_id
        }

        val apiCall = apiService.roomShutUp(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            override fun onNextEvent(t: Any) {
                // At runtime this checks only that t is a BaseResponse, because the String type
                // argument is erased; any other object throws ClassCastException before onNext
                // runs.
                t as BaseResponse<String>
                onNext.invoke(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onCallBackError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Both roomid and created_in_id carry the current room id, so with no bridge both are sent as
     * empty strings; onNext is typed Any but receives the BaseResponse.
     */
    fun addFans(fuid: String, onNext: (Any) -> Unit, onCallBackError: (Throwable) -> Unit = {}, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["fuid"] = fuid
            it["roomid"] = LiveWidgetApp.liveWidgetBridge?.roomId ?: ""
            it["created_in"] = CreateInType.ROOM.value
            it["created_in_id"] = LiveWidgetApp.liveWidgetBridge?.roomId ?: ""
        }

        val apiCall = apiService.addFav(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            override fun onNextEvent(t: Any) {
                t as BaseResponse<String>
                onNext.invoke(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onCallBackError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Same request and callback shape as doMute, but against the kick endpoint.
     */
    fun doKickOut(uid: String, room_id: String, onNext: (BaseResponse<String>) -> Unit, onCallBackError: (Throwable) -> Unit = {}, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["uid"] = uid
            it["id"] = room_id
        }

        val apiCall = apiService.kick(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            override fun onNextEvent(t: Any) {
                t as BaseResponse<String>
                onNext.invoke(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onCallBackError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Same request and callback shape as doMute, but against the set-admin endpoint.
     */
    fun setAdmin(uid: String, room_id: String, onNext: (BaseResponse<String>) -> Unit, onCallBackError: (Throwable) -> Unit = {}, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["uid"] = uid
            it["id"] = room_id
        }

        val apiCall = apiService.setAdmin(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            override fun onNextEvent(t: Any) {
                t as BaseResponse<String>
                onNext.invoke(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onCallBackError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * The group id is sent twice, as club_group_id and as id; on failure only the base error
     * handling runs and callback is not called.
     */
    fun muteChat(uid: String, groupId: String, callback: () -> Unit, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["club_group_id"] = groupId
            it["id"] = groupId
            it["to_uid"] = uid
        }

        val apiCall = apiService.groupChatMute(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onNextEvent(t: Any) {
                t as BaseResponse<String>
                // A non-null data string is passed to imBridge.sentRongMessage with true, while
                // callback runs even when data is null.
                t.data?.let {
                    CommonApp.imBridge?.sentRongMessage(it, true)
                }
                callback()

            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Asks the user-info endpoint only for the is_admin field in the current room context; type,
     * page and fan_club_id go out as empty strings, and onNext runs only when data is non-null.
     */
    fun isAdmin(uid: String, onNext: (UserInfo) -> Unit, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["infos"] = "is_admin"
            it["created_in"] = CreateInType.ROOM.value
            it["created_in_id"] = LiveWidgetApp.liveWidgetBridge?.roomId?:""
            it["type"] = ""
            it["uid"] = uid
            it["page"] = ""
            it["fan_club_id"] = ""
        }

        val apiCall = apiService.getUserInfo(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onNextEvent(t: Any) {
                t as BaseResponse<UserInfo>
                val response = t.data
                response?.let { onNext.invoke(it) }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * The caller picks the infos fields, and no room or club context is sent, unlike isAdmin and
     * getUserInfo.
     */
    fun getUserInfoConfig(infos: String, uid: String, onNext: (UserInfo) -> Unit, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["infos"] = infos
            it["uid"] = uid
        }

        val apiCall = apiService.getUserInfo(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onNextEvent(t: Any) {
                t as BaseResponse<UserInfo>
                val response = t.data
                response?.let { onNext.invoke(it) }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * The seat number is sent as its decimal string, for example 3 becomes "3"; the response is
     * only cast and nothing reaches the caller.
     */
    fun closeMic(uid:String, seat:Int, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["seat"] = seat.toString()
            it["uid"] = uid
            it["id"] = LiveWidgetApp.liveWidgetBridge?.roomId?:""
        }

        val apiCall = apiService.closeMic(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onNextEvent(t: Any) {
                t as BaseResponse<UserInfo>
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Mirrors closeMic against the open-mic endpoint, again without reporting the result.
     */
    fun openMic(uid:String, seat:Int, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["seat"] = seat.toString()
            it["uid"] = uid
            it["id"] = LiveWidgetApp.liveWidgetBridge?.roomId?:""
        }

        val apiCall = apiService.openMic(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onNextEvent(t: Any) {
                t as BaseResponse<UserInfo>
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Sends the room id and uid to the invite-talk endpoint; the response is cast and discarded.
     */
    fun inviteTalk(uid:String, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["id"] = LiveWidgetApp.liveWidgetBridge?.roomId?:""
            it["uid"] = uid
        }

        val apiCall = apiService.inviteTalk(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onNextEvent(t: Any) {
                t as BaseResponse<UserInfo>
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * created_from is fixed to "agree"; the response body is the updated talk user list.
     */
    fun endTalk(uid: String, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            it["id"] = LiveWidgetApp.liveWidgetBridge?.roomId?:""
            it["uid"] = uid
            it["created_from"] = "agree"
        }

        val apiCall = apiService.endTalk(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onNextEvent(t: Any) {
                t as BaseResponse<TalkUserList>
                val response = t.data
                response?.let {
                    // The remote preview is stopped only when the ended user is the one whose
                    // video is playing, using uid.toIntFix() to get the integer id the room
                    // service takes.
                    if (LiveWidgetApp.liveWidgetBridge?.currentPlayingVideoUid == uid) {
                        LiveWidgetApp.liveWidgetBridge?.liveRoomService?.stopRemotePreview(uid.toIntFix())
                    }
                    // postValue lets this update the shared list from any thread, and observers of
                    // talkUserListLiveData get the new list.
                    LiveWidgetApp.liveWidgetBridge?.talkUserListLiveData?.postValue(it)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Unlike the other methods, owner has no default and must be passed, even if null; only the
     * new name is sent.
     */
    fun saveGroupName(newGroupName: String, onNext: (BaseResponse<String>) -> Unit, onCallBackError: (Throwable) -> Unit = {}, owner: LifecycleOwner?) {
        val params = mutableMapOf<String, String>().also {
            it["name"] = newGroupName
        }

        val apiCall = apiService.fansClubEditName(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            override fun onNextEvent(t: Any) {
                t as BaseResponse<String>
                // The success toast text comes from the translated "succed" key and appears before
                // onNext runs.
                ToastUtils.showToast(TranslateResource.getStringResources("succed"))

                onNext.invoke(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onCallBackError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    fun getUserInfo(uid: String, groupId: String, onNext: (UserInfo) -> Unit, owner: LifecycleOwner? = null) {
        val params = mutableMapOf<String, String>().also {
            // The pipe-separated list names every card field requested in one call.
            it["infos"] = "report_action|niceid_level|homepage_card|contributor|medals_count|honor_tags|global_country_icon|video_chat_jia_text|nice_number|medals|live_notice|avatar_frame|theme|group|coin_seller|coin_seller_level|is_in_live|in_room|in_room_server|avatar|state|vip_data|nickname|remark_name|gender|age|wealth_level|recent_wealth_level|live_level|live_grade_score|chat_grade_score|province|mimi_city|distance_text|sign|club_is_join_history|quality_agent|can_kick|is_admin|room_in_talk|is_police|is_fav|can_shut_up|shut_up_state|voice_sign|has_club|club_level|club_name|club_pick|user_show_check_in|can_mute_seat|can_close_seat|uid|country_number|can_invite_talk|game_max_fruit|game_max_fastthree|game_max_goldenflower|game_max_slotgame|live_progress|wealth_progress|ward_star|fans|gift_wall_summary|gift_hall_info|join_agent_link|lucky_progress"
            it["created_in"] = CreateInType.ROOM.value
            it["created_in_id"] = LiveWidgetApp.liveWidgetBridge?.roomId?:""
            it["type"] = ""
            it["uid"] = uid
            it["page"] = ""
            // The same groupId fills both fan_club_id and club_group_id.
            it["fan_club_id"] = groupId
            it["club_group_id"] = groupId
        }

        // Captured by the cache task and by the network subscriber: it becomes true once fresh
        // data arrives, so a cache read that ends later is dropped.
        var freshDelivered = false
        AsyncTaskUtil.executeIOIntensiveTask(this) {
            val userCache = CommonApp.dbHelper?.getUserCard(uid)
            // A missing or empty cache entry ends the task with no callback, leaving userInfo null
            // so the network result is always delivered.
            if (userCache.isNullOrEmpty()) {
                return@executeIOIntensiveTask
            }
            val info = JSONUtil.fromJSON<UserInfo>(userCache, UserInfo::class.java)
            //回调缓存数据
            withContext(Dispatchers.Main) {
                // The check runs on the main dispatcher; if the server answered first,
                // freshDelivered is true and the cached card is ignored, otherwise the cached card
                // is shown and kept in userInfo.
                info?.takeIf { !freshDelivered }?.let {
                    onNext.invoke(it)
                    userInfo = it
                }
            }
        }
        val apiCall = apiService.getUserInfo(params)

        RetrofitManager.performRequest(apiCall, object : NetSubscriber<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onNextEvent(t: Any) {
                t as BaseResponse<UserInfo>
                val response = t.data
                response?.let {
                    freshDelivered = true
                    // skip the callback when the fresh data equals the cached copy
                    if (userInfo == null || JSONUtil.toJSON(it) != JSONUtil.toJSON(userInfo!!)) {
                        onNext.invoke(it)
                        userInfo = it
                        // The fresh card is serialized again and stored under uid off the main
                        // thread, and that row is what the next getUserInfo call reads first.
                        AsyncTaskUtil.executeIOIntensiveTask(this@UserCardViewModel) {
                            CommonApp.dbHelper?.putUserCardTable(uid, JSONUtil.toJSON(it))
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * The request runs in a new scope built from SupervisorJob and Dispatchers.Main, not through
     * performRequest, and reports only through toasts and the loading indicator.
     */
    fun activateAgent(uid: String)
    {
        val params = mutableMapOf<String, String>().also {
            it["id"] = uid
        }

        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            showLoading()
            // hideLoading runs for every emitted result, so a result that is neither success nor
            // failure still clears the indicator with no message.
            flowRequest(apiService.activateAgent(params)).collect {
                hideLoading()
                if (it is NetworkResult.SuccessResult<*>) {
                    // A failure while showing the success toast is caught, printed and written to
                    // the gift bridge log, so the collector keeps running.
                    runCatching {
                        ToastUtils.showToast(TranslateResource.getStringResources("add_success"))
                    }.onFailure {
                        it.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $it")
                    }
                }
                //错误
                if (it is NetworkResult.FailedResult<*>) {
                    // The failure toast shows the throwable's message, which may be null.
                    val error = it.throwable
                    ToastUtils.showToast(error.message)
                }
            }
        }
    }
}
