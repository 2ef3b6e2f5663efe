/*
 * Sends the live room's network requests for admins, PK battles, seats and the mic queue, fan
 * clubs, lucky boxes, gifts, wishes and faces, and many of them read the current room id from
 * CommonApp.liveBridge. A method either returns the API Observable for the caller to run, or
 * passes it to RetrofitManager.performRequest with a subscriber that unwraps the response and
 * calls the lambdas it was given. Admin list, PK status, MVP ranking and PK user list results are
 * posted to LiveData fields instead, so screens observe those. adminList is shared state:
 * getAdminList rebuilds it, and setAdmin calls getAdminList once its own request finishes.
 */
package com.mivotec.chat.livewidget.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mivotec.chat.livewidget.model.PkType
import com.belviria.CommonApp
import com.belviria.common.base.BaseViewModel
import com.belviria.common.constants.CreateInType
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.model.AdminListEntity
import com.model.ChartLetEntity
import com.model.FansGroup
import com.model.FansList
import com.model.FansRankBean
import com.model.Groups
import com.model.LuckyBox
import com.model.LuckyBoxList
import com.model.MiniGameList
import com.model.MvpListEntity
import com.model.PartyFaceEntity
import com.model.PkHistoryEntity
import com.model.PkSetEntity
import com.model.PkUserEntity
import com.model.RoomUserListBean
import com.model.TalkUserList
import com.model.UserInfo
import com.model.WishInfoEntity
import kotlinx.coroutines.Job
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observable

/**
 * View model for live-room requests. Each method builds a string parameter map, gets an Observable
 * from the API service and hands it to RetrofitManager.performRequest with a subscriber. Results
 * either go to the given callbacks or are posted to the LiveData fields below.
 */
class LiveViewViewModel : BaseViewModel() {

    var job: Job? = null
    /**
     * Mutable backing list for adminListLiveData. getAdminList clears and refills this same
     * instance, then posts it.
     */
    var adminList: MutableList<UserInfo> = mutableListOf()
    var userInfo: UserInfo? = null
    /**
     * Observers get the admin list after each getAdminList run. They get it on failure too, when
     * it still holds whatever the last successful run put in adminList.
     */
    val adminListLiveData: MutableLiveData<List<UserInfo>> = MutableLiveData()

    /**
     * Requests the mini game list for one user in a room context. onNext gets the subscriber's
     * value cast unchecked to List<MiniGameList>, so a value of another element type only fails
     * later, when an element is read.
     */
    fun getMiniGameLists(
        gameType: String,
        uid: String,
        onNext: (miniGameList: List<MiniGameList>) -> Unit,
        owner: LifecycleOwner? = null
    ) {
        // Keys the request does not narrow on are sent as empty strings, not left out. "infos"
        // selects the mini_game_list block from the generic user-info endpoint.
        val params = mutableMapOf<String, String>(
            "infos" to "mini_game_list",
            "created_in" to CreateInType.ROOM.value,
            "created_in_id" to "",
            "type" to "",
            "game_type" to gameType,
            "uid" to uid,
            "page" to ""
        )

        // Uses the JSON-string variant of the user-info endpoint, so the raw data string reaches
        // MiniGameListSubscriber.
        val observable: Observable<BaseResponse<String>> =
            apiService.getUserInfoJson(
                params
            )
        RetrofitManager.performRequest(
            observable, MiniGameListSubscriber(
                { onNext(it as List<MiniGameList>) }
            )
            , true, owner
        )

    }

    /**
     * Builds the wish request without subscribing to it. Subscription, threading and error
     * handling are left to the caller. A null anchor_id is sent as an empty string through
     * orEmpty.
     */
    fun getWishInfo(anchor_id: String?): Observable<BaseResponse<WishInfoEntity>> {
        val params = mutableMapOf<String, String>(
            "anchor_id" to anchor_id.orEmpty()
        )
        return apiService.getWishInfo(
            params
        )

    }

    /**
     * Same pattern as getWishInfo, but anchor_id is non-null here and goes to the refresh
     * endpoint. The Observable is returned to the caller without being subscribed.
     */
    fun roomRefreshWish(anchor_id: String): Observable<BaseResponse<WishInfoEntity>> {
        val params = mutableMapOf<String, String>(
            "anchor_id" to anchor_id
        )
        return apiService.roomRefreshWish(
            params
        )

    }

    /**
     * Every numeric argument is turned into a string before it goes in the parameter map. With the
     * defaults, a call that gives only to_uid, gift_id and created_in sends sendType "0", number
     * "1", roomid "0", created_in_id "0" and an empty created_from.
     */
    fun sendGiftCreate(
        to_uid: String,
        gift_id: String,
        sendType: Int = 0,
        number: Int = 1,
        roomid: Int = 0,
        created_in: String,
        created_in_id: String = "0",
        created_from: String = ""
    ): Observable<BaseResponse<String>> {
        val params = mutableMapOf<String, String>(
            "to_uid" to to_uid,
            "gift_id" to gift_id,
            "sendType" to sendType.toString(),
            "number" to number.toString(),
            "roomid" to roomid.toString(),
            "created_in" to created_in,
            "created_in_id" to created_in_id,
            "created_from" to created_from
        )
        return apiService.sendGiftCreate(
            params
        )

    }

    /**
     * live_uid is the current room id, or an empty string when no liveBridge is set. Like the wish
     * calls, the Observable is returned to the caller without being subscribed.
     */
    fun chartlet(): Observable<BaseResponse<ChartLetEntity>> {
        val params = mutableMapOf<String, String>(
            "live_uid" to (CommonApp.liveBridge?.roomId ?: "")
        )
        return apiService.chartlet(
            params
        )
    }

    /**
     * Fetches the profile fields a user card needs, both for the given uid in the current room and
     * for the fan club groupId.
     */
    fun getUserInfo(
        uid: String,
        groupId: String,
        onNext: (userInfo: UserInfo) -> Unit
    ) {
        // "infos" is a pipe-separated list of the field groups the server should return. Adding or
        // removing a name here changes which UserInfo properties are filled.
        val params = mutableMapOf<String, String>(
            "infos" to "video_chat_jia_text|nice_number|medals|live_notice|avatar_frame|theme|group|coin_seller|is_in_live|in_room|avatar|state|vip_data|nickname|remark_name|gender|age|wealth_level|recent_wealth_level|live_level|live_grade_score|chat_grade_score|province|city|distance_text|sign|club_is_join_history|quality_agent|can_kick|is_admin|room_in_talk|is_police|is_fav|can_shut_up|shut_up_state|voice_sign|has_club|club_level|club_name|club_pick|user_show_check_in|can_mute_seat|can_close_seat|uid|country_number|can_invite_talk|game_max_fruit|game_max_fastthree||game_max_goldenflower|game_max_slotgame|live_progress|wealth_progress|ward_star|fans",
            "created_in" to CreateInType.ROOM.value,
            "created_in_id" to (CommonApp.liveBridge?.roomId ?: ""),
            "type" to "",
            "uid" to uid,
            "page" to "",
            "fan_club_id" to groupId // 粉丝团id
        )

        val observable: Observable<BaseResponse<UserInfo>> = apiService.getUserInfo(
            params
        )
        // The lambda calls onNext only when the subscriber's value really is a UserInfo. Any other
        // value, null included, is dropped without a callback. No LifecycleOwner is passed to
        // performRequest.
        RetrofitManager.performRequest(
            observable, UserInfoSubscriber(
                { (it as? UserInfo)?.let(onNext) }, this
            ),
            true, null
        )

    }

    /**
     * Reloads the room admin list into adminList and publishes it through adminListLiveData. It is
     * called directly and again after every setAdmin.
     */
    fun getAdminList(owner: LifecycleOwner? = null) {
        val observable: Observable<BaseResponse<String>> =
            apiService.getUserInfoJson("room_admin")

        RetrofitManager.performRequest(
            observable, object : NetSubscriber<Any>() {
                // Error path: after the base handling runs, the existing list is posted unchanged,
                // so observers still get a value and can leave a loading state.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    adminListLiveData.postValue(adminList)
                }

                // Success path. The list is cleared before parsing, so a response with null data,
                // or with no roomAdmin array, publishes an empty list. For example, a reply
                // holding two admins replaces whatever was there with exactly those two entries.
                override fun onNextEvent(t: Any) {
                    t as BaseResponse<String?>
                    adminList.clear()
                    t.data?.let {
                        JSONUtil.fromJSON(JSONObject(it), AdminListEntity::class.java).roomAdmin?.run {
                            adminList.addAll(this)
                        }
                    }
                    adminListLiveData.postValue(adminList)
                }
            }, true, owner
        )

    }

    /**
     * Sends the admin change for uid in room room_id and then reloads the admin list. Only the
     * reloaded list, through adminListLiveData, shows the outcome, because no callback is taken.
     */
    fun setAdmin(
        uid: String,
        room_id: String,
        owner: LifecycleOwner? = null
    ) {
        val params = mutableMapOf<String, String>("uid" to uid, "id" to room_id)
        val observable: Observable<BaseResponse<String>> = apiService.setAdmin(params)

        RetrofitManager.performRequest(
            observable, object : NetSubscriber<Any>() {
                // The response body is not read. A reload gives observers the server's current
                // admin list.
                override fun onNextEvent(t: Any) {
                    t as BaseResponse<*>
                    getAdminList(owner)
                }

                // The list is reloaded on failure as well, so the UI shows the server's real state
                // and not an assumed change.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    getAdminList(owner)
                }
            }, true, owner
        )

    }

    /**
     * Applies for the both-screen PK layout. onNext gets the subscriber's two values cast to
     * Boolean and String, so the subscriber must deliver them in that order and of those types.
     */
    fun livePKBothScreen(
        onNext: (isTrue: Boolean, value: String) -> Unit,
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val observable: Observable<BaseResponse<String>> =
            apiService.livePkBothScreenApply()

        RetrofitManager.performRequest(
            observable, LivePkBothScreenSubscriber(
                { a, b -> onNext(a as Boolean, b as String) }, onCallBackError = { onCallBackError(it as Throwable) }
            ), true, null
        )

    }

    /**
     * Starts a PK match request. Which parameters are sent depends on pkType, and the same pkType
     * is handed to the subscriber so onNext can tell which match the reply belongs to.
     */
    fun livePkApply(
        pkType: PkType,
        uid: String,
        onNext: (pkType: PkType, value: String) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        overtime: () -> Unit = {}
    ) {
        val params = mutableMapOf<String, String>()
        // Friend and history matching send the target uid, advanced matching sends king=1, and
        // skill matching sends pool=skill. Any other PkType sends an empty map and ignores uid.
        // For example, STATUS_SKILL_MATCHING with uid "42" sends only {pool=skill}.
        when (pkType) {
            PkType.STATUS_FRIEND_MATCHING, PkType.STATUS_HISTORY_MATCHING -> {
                params["uid"] = uid
            }

            PkType.STATUS_ADVANCED_MATCHING -> {
                params["king"] = "1"
            }

            PkType.STATUS_SKILL_MATCHING -> {
                params["pool"] = "skill"
            }

            else -> {}
        }

        val observable: Observable<BaseResponse<String>> =
            apiService.livePkApply(params)

        // The subscriber also gets this view model and an overtime callback. overtime defaults to
        // a no-op, so callers that do not pass one get no timeout handling here.
        RetrofitManager.performRequest(
            observable, LivePkApplySubscriber(
                pkType = pkType,
                viewModel = this,
                onNext = onNext,
                overtime = overtime,
                onCallBackError = { onCallBackError(it as Throwable) }
            ), true, null
        )
    }

    /**
     * Triggers the PK execution call and passes the whole BaseResponse to onNext, so the caller
     * checks its status and data itself.
     */
    fun livePkExecution(
        onNext: (baseResponse: BaseResponse<String>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val observable: Observable<BaseResponse<String>> = apiService.livePkExecution()
        RetrofitManager.performRequest(
            observable, LivePkExecutionSubscriber({ onNext(it as BaseResponse<String>) }, onCallBackError = onCallBackError), true, null
        )

    }

    /**
     * Loads the friend-PK settings page. origin is fixed to "friend", matching livePkSet and
     * pkMuteOther.
     */
    fun livePkSetIndex(
        onNext: (baseResponse: BaseResponse<PkSetEntity?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val params = mutableMapOf<String, String>(
            "origin" to "friend"
        )
        val observable: Observable<BaseResponse<PkSetEntity>> =
            apiService.livePkSetIndex(params)
        RetrofitManager.performRequest(
            observable, LivePkSetIndexSubscriber({ onNext(it as BaseResponse<PkSetEntity?>) }, onCallBackError = onCallBackError), true, null
        )

    }

    /**
     * Writes one friend-PK setting as a key/value pair. For example, set_key "other_voice" with
     * set_val "1" is the same request that pkMuteOther(true) builds.
     */
    fun livePkSet(
        set_key: String,
        set_val: String,
        onNext: (baseResponse: BaseResponse<String?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val params = mutableMapOf<String, String>(
            "origin" to "friend",
            "set_key" to set_key,
            "set_val" to set_val
        )
        val observable: Observable<BaseResponse<String>> = apiService.livePkSet(params)

        RetrofitManager.performRequest(
            observable, LivePkSetSubscriber({ onNext(it as BaseResponse<String?>) }, onCallBackError = onCallBackError), true, null
        )

    }

    /**
     * Gets the data string from a successful livePkSwitch. Nothing is posted when data is null or
     * the call fails.
     */
    val pkStatusLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Both switches are sent as integers turned into strings. For example, sw=1 and switchMulti=0
     * send switch "1" and switch_multi "0".
     */
    fun livePkSwitch(sw: Int, switchMulti: Int) {
        val params = mapOf(
            "switch" to sw.toString(),
            "switch_multi" to switchMulti.toString()
        )
        val observable: Observable<BaseResponse<String>> = apiService.livePkSwitch(params)

        RetrofitManager.performRequest(
            observable, object : NetSubscriber<Any>() {
                // Only the base error handling runs. pkStatusLiveData keeps its last value and the
                // caller is not told about the failure.
                override fun onError(e: Throwable) {
                    super.onError(e)

                }

                override fun onNextEvent(t: Any) {
                    t as BaseResponse<*>
                    t.data?.run {
                        pkStatusLiveData.postValue(this as String?)
                    }
                }
            }, true, null
        )
    }

    /**
     * Returns the rule Observable without subscribing to it. The caller runs it and reads the
     * response.
     */
    fun livePkRule(): Observable<BaseResponse<String>> {
        return apiService.livePkRule()
    }

    /**
     * Sends a PK assist of count units of type. uid is the current room id, and front_uid is the
     * opponent user id from the live PK info, or an empty string when any link in that chain is
     * null.
     */
    fun livePkAssist(
        type: String,
        count: Int,
        owner: LifecycleOwner?,
        onNext: (Any) -> Unit,
        onCallBackError: (Throwable) -> Unit = {}
    ) {

        val observable = apiService.livePkAssist(
            mapOf(
                "uid" to (CommonApp?.liveBridge?.roomId ?: ""),
                "front_uid" to (CommonApp?.liveBridge?.pkInfoEntity?.info2?.user?.id ?: ""),
                "type" to type,
                "count" to count.toString()
            )
        )
        // Unlike most calls here, this passes custom = false to performRequest. The view model
        // itself is handed to LivePkAssistSubscriber along with the callbacks.
        RetrofitManager.performRequest(
            observable, LivePkAssistSubscriber(
                onNext, this, onCallBackError = onCallBackError
            ), true, owner, custom = false
        )
    }

    /**
     * Loads the PK fan ranking into mvpListEntityLiveData, not into a callback. Failures leave the
     * last posted value in place.
     */
    fun livePkFansRank() {
        val observable = apiService.livePkFansRank()
        RetrofitManager.performRequest(
            observable, object : NetSubscriber<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)

                }

                // The data is cast to MvpListEntity, so this endpoint must return that shape or
                // the cast throws inside the subscriber.
                override fun onNextEvent(t: Any) {
                    t as BaseResponse<*>
                    t.data?.run {
                        mvpListEntityLiveData.postValue(this as MvpListEntity?)
                    }
                }
            }, true, null
        )
    }

    val mvpListEntityLiveData: MutableLiveData<MvpListEntity> = MutableLiveData()
    val multiPkEntityLiveData: MutableLiveData<MvpListEntity> = MutableLiveData()
    /**
     * Pages through PK history, with pageSize and page sent as strings. For example, page 2 with
     * pageSize 20 sends page "2" and pageSize "20".
     */
    fun livePkHistory(
        pageSize: Int,
        page: Int,
        onNext: (baseResponse: BaseResponse<PkHistoryEntity?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val params = mapOf(
            "pageSize" to pageSize.toString(),
            "page" to page.toString()
        )
        val observable: Observable<BaseResponse<PkHistoryEntity>> =
            apiService.livePkHistory(params)

        RetrofitManager.performRequest(
            observable, LivePkHistorySubscriber({ onNext(it as BaseResponse<PkHistoryEntity?>) }, onCallBackError = onCallBackError), true, null
        )
    }

    val dataIsNull = "result is null"
    /**
     * Mutes or unmutes the opponent's audio through the friend-PK settings endpoint: isMute true
     * sends set_val "1", and false sends "0".
     */
    fun pkMuteOther(
        isMute: Boolean,
        onNext: (baseResponse: BaseResponse<String>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner?,
    ) {
        val params = mutableMapOf<String, String>(
            "origin" to "friend", "set_key" to "other_voice", "set_val" to if (isMute) "1" else "0"
        )
        val observable: Observable<BaseResponse<String>> =
            apiService.pkMute(params)

        RetrofitManager.performRequest(
            observable, PkMuteOtherSubscriber({ onNext(it as BaseResponse<String>) }, onCallBackError = onCallBackError),
            true, owner
        )
    }

    /**
     * Opens one seat in the current room. The seat index is sent as a string, and the room id
     * falls back to an empty string when there is no liveBridge.
     */
    fun openSeat(
        seat: Int, onNext: (Any) -> Unit, owner: LifecycleOwner?
    ) {
        val params = mapOf(
            "id" to (CommonApp.liveBridge?.roomId
                ?: ""), "seat" to seat.toString()
        )
        val observable: Observable<BaseResponse<String>> =
            apiService.openSeat(params)

        RetrofitManager.performRequest(
            observable, OpenSeatSubscriber(
                onNext
            )
            , true, owner
        )

    }

    /**
     * Mirror of openSeat against the close endpoint, with the same id and seat parameters.
     */
    fun closeSeat(
        seat: Int, onNext: (Any) -> Unit, owner: LifecycleOwner?
    ) {
        val params = mapOf(
            "id" to (CommonApp.liveBridge?.roomId
                ?: ""), "seat" to seat.toString()
        )
        val observable: Observable<BaseResponse<String>> =
            apiService.closeSeat(params)

        RetrofitManager.performRequest(
            observable, CloseSeatSubscriber(
                { onNext(it as Any) }
            )
            , true, owner
        )

    }

    /**
     * Opens the mic queue for the current room. The only parameter is the room id.
     */
    fun openQueue(
        onNext: (Any) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner?,
    ) {
        val params = mapOf(
            "id" to (CommonApp.liveBridge?.roomId ?: "")
        )
        val observable: Observable<BaseResponse<String>> =
            apiService.openQueue(params)

        RetrofitManager.performRequest(
            observable, OpenQueueSubscriber(
                onNext, onCallBackError = onCallBackError
            )
            , true, owner
        )

    }

    /**
     * Closes the mic queue. It sends the same single room id parameter as openQueue.
     */
    fun closeQueue(
        onNext: (Any) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner?,
    ) {
        val params = mapOf(
            "id" to (CommonApp.liveBridge?.roomId ?: "")
        )
        val observable: Observable<BaseResponse<String>> =
            apiService.closeQueue(params)

        RetrofitManager.performRequest(
            observable, CloseQueueSubscriber(
                { onNext(it as Any) }, onCallBackError = { onCallBackError(it as Throwable) }
            )
            , true, owner
        )

    }

    /**
     * Invites uid to a given seat in the current room. onNext gets whatever value
     * InviteTalkSubscriber delivers, passed on as Any.
     */
    fun inviteTalk(
        uid: String,
        seat: Int,
        onNext: (Any) -> Unit,
        owner: LifecycleOwner?
    ) {
        val observable: Observable<BaseResponse<String>> =
            apiService.inviteTalk(
                mapOf(
                    "id" to (CommonApp.liveBridge?.roomId ?: ""),
                    "seat" to seat.toString(),
                    "uid" to uid
                )
            )

        RetrofitManager.performRequest(
            observable, InviteTalkSubscriber(
                { onNext(it as Any) }
            )
            , true, owner
        )

    }

    /**
     * Accepts a user onto a seat and sets the video flag. created_from is always "agree".
     */
    fun startTalk(
        uid: String,
        seat: Int,
        video: Int,
        onNext: (talkUserList: TalkUserList) -> Unit,
        owner: LifecycleOwner?,
    ) {
        // The room id is read once and used both in the request and in StartTalkSubscriber, so the
        // two agree even if liveBridge changes before the reply arrives.
        val id = CommonApp.liveBridge?.roomId ?: ""
        val observable: Observable<BaseResponse<TalkUserList>> =
            apiService.startTalk(
                mapOf(
                    "id" to id,
                    "uid" to uid,
                    "seat" to seat.toString(),
                    "video" to video.toString(),
                    "created_from" to "agree"
                )
            )

        RetrofitManager.performRequest(
            observable, StartTalkSubscriber(id, onNext), true, owner
        )

    }

    /**
     * Refuses a user's mic request in the current room. onNext gets the TalkUserList that
     * RefuseTalkSubscriber delivers.
     */
    fun refuseTalk(
        uid: String,
        owner: LifecycleOwner?,
        onNext: (talkUserList: TalkUserList) -> Unit
    ) {
        val observable: Observable<BaseResponse<TalkUserList>> =
            apiService.refuseTalk(
                mapOf(
                    "id" to (CommonApp.liveBridge?.roomId ?: ""),
                    "uid" to uid

                )
            )

        RetrofitManager.performRequest(
            observable, RefuseTalkSubscriber(onNext), true, owner
        )

    }

    /**
     * Unlike the other talk calls, this takes the room id as an argument and does not read
     * liveBridge, so it works for any room the caller names.
     */
    fun getTalkUserList(
        roomId: String,
        owner: LifecycleOwner?,
        onNext: (talkUserList: TalkUserList) -> Unit,
    ) {
        val observable: Observable<BaseResponse<String>> =
            apiService.getTalkUserList(
                mutableMapOf(
                    "id" to (roomId)
                )
            )

        RetrofitManager.performRequest(
            observable, TalkUserListSubscriber({ onNext(it as TalkUserList) }), true, owner
        )

    }

    /**
     * Turns the caller's own mic on or off in the current room. Both branches send the same map,
     * and only the endpoint changes.
     */
    fun setMicState(open: Boolean, owner: LifecycleOwner? = null) {
        val map = mapOf(
            "id" to (CommonApp.liveBridge?.roomId ?: ""),
        )
        val observable: Observable<BaseResponse<String>> = if (open) {
            apiService.onTalk(map)
        } else {
            apiService.offTalk(map)
        }

        // SetMicStateSubscriber gets no callback, so nothing from this call reaches the caller.
        RetrofitManager.performRequest(
            observable, SetMicStateSubscriber()
            , true, owner
        )

    }

    /**
     * Loads a user's fan club details. onNext runs only when the subscriber's value is a
     * FansGroup, and errors are passed on to onCallBackError.
     */
    fun fansClubDetail(
        uid: String,
        onNext: (FansGroup) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner? = null
    ) {
        val params = mutableMapOf<String, String>(
            "uid" to uid
        )
        val observable: Observable<BaseResponse<String>> =
            apiService.fansClubDetail(params)
        RetrofitManager.performRequest(
            observable,
            FansClubDetailSubscriber({ (it as? FansGroup)?.let(onNext) }, { onCallBackError(it as Throwable) }),
            true, owner
        )
    }

    /**
     * Joins the fan club of toUid and passes the raw response to onNext, so the caller reads
     * success or failure from it.
     */
    fun fansClubJoin(
        toUid: String,
        onNext: (BaseResponse<String?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner? = null
    ) {
        val params = mutableMapOf<String, String>(
            "to_uid" to toUid
        )
        val observable = apiService.fansClubJoin(params)
        RetrofitManager.performRequest(
            observable, FansClubJoinSubscriber({ onNext(it as BaseResponse<String?>) }, onCallBackError = { onCallBackError(it as Throwable) }), true,
            owner
        )
    }

    /**
     * Loads a fan club ranking page ordered by "exp". page is passed through as a string, with no
     * conversion.
     */
    fun fansClubRank(
        uid: String,
        page: String,
        onNext: (FansList) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner? = null
    ) {
        val params = mutableMapOf<String, String>(
            "uid" to uid, "type" to "exp", "page" to page
        )
        val observable = apiService.fansClubRank(params)
        RetrofitManager.performRequest(
            observable,
            FansClubRankSubscriber(
                { (it as? FansList)?.let(onNext) }, { onCallBackError(it as Throwable) }
            ),
            true, owner
        )
    }

    /**
     * The uid argument is sent as room_id. The ranking category is fixed to rank_room_fans, and
     * yesterday is "0".
     */
    fun fansRank(
        uid: String,
        owner: LifecycleOwner?,
        onNext: (httpResult: BaseResponse<FansRankBean?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        val params = mutableMapOf<String, String>(
            "room_id" to uid,
            "category" to "rank_room_fans",
            "yesterday" to "0"
        )
        val observable: Observable<BaseResponse<FansRankBean>> =
            apiService.fansRank(params)

        RetrofitManager.performRequest(
            observable, FansRankSubscriber(
                { onNext(it as BaseResponse<FansRankBean?>) }, onCallBackError = { onCallBackError(it as Throwable) }
            ), true, owner
        )

    }

    /**
     * Lists fan club groups for id and passes the whole response to onNext.
     */
    fun fansClubGroupList(
        id: String,
        onNext: (BaseResponse<Groups?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner? = null
    ) {
        val params = mutableMapOf<String, String>("id" to id)
        val observable = apiService.fansClubGroupList(params)
        RetrofitManager.performRequest(
            observable,
            FansClubGroupListSubscriber({ onNext(it as BaseResponse<Groups?>) }, onCallBackError = { onCallBackError(it as Throwable) }),
            true, owner
        )

    }

    /**
     * Applies to join fan club group id. The raw response goes to onNext.
     */
    fun fansClubGroupApply(
        id: String,
        onNext: (BaseResponse<String?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner? = null
    ) {
        val params = mutableMapOf<String, String>("id" to id)
        val observable = apiService.fansClubGroupApply(params)
        RetrofitManager.performRequest(
            observable,
            FansClubGroupApplySubscriber(
                { onNext(it as BaseResponse<String?>) }, onCallBackError = { onCallBackError(it as Throwable) }
            ),
            true, owner
        )
    }

    /**
     * Gets the service through RetrofitManager.getService rather than apiService. If that returns
     * null, no request is made and neither callback runs.
     */
    fun partyFaceList(
        onResultCallback: (List<PartyFaceEntity>) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner?
    ) {
        val observable = RetrofitManager.getService(BaseApiService::class.java)?.partyFaceList()
        observable?.run {
            // onCallBackError is passed to PartyFaceListSubscriber twice, in the first and last
            // positions, along with this view model and the result lambda.
            RetrofitManager.performRequest(
                this,
                PartyFaceListSubscriber(onCallBackError, this@LiveViewViewModel, { onResultCallback(it as List<PartyFaceEntity>) }, onCallBackError),
                true, owner
            )
        }
    }

    /**
     * Sends face_id to the current room. No callback is taken.
     */
    fun partyFaceSend(
        face_id: String, owner: LifecycleOwner?
    ) {

        val map = mapOf(
            "id" to (CommonApp.liveBridge?.roomId ?: ""),
            "face_id" to face_id
        )
        val observable: Observable<BaseResponse<String>> = apiService.partyFaceSend(map)

        RetrofitManager.performRequest(
            observable, PartyFaceSendSubscriber(),
            true, owner
        )

    }

    /**
     * Sets the fan club requirement for mic talk. needJoin is sent as a string.
     */
    fun switchFansClubTalk(needJoin: Int, owner: LifecycleOwner? = null) {

        val map = mapOf(
            "need_join" to needJoin.toString(),
        )
        val observable: Observable<BaseResponse<String>> = apiService.switchFansClubTalk(map)

        RetrofitManager.performRequest(
            observable, SwitchFansClubTalkSubscriber(),
            true, owner
        )

    }


    /**
     * Gets the PK candidate list posted by pkUserList. Failures and null data leave the previous
     * list.
     */
    val pkUserListLiveData: MutableLiveData<List<PkUserEntity>> =
        MutableLiveData()

    /**
     * Sends integer parameters, not strings. The default tag of -1 sends an empty map; any other
     * value, for example 3, sends {tag=3}.
     */
    fun pkUserList(
        tag: Int = -1,
    ) {
        val params = mutableMapOf<String, Int>()
        if (tag != -1)
            params["tag"] = tag

        val observable = apiService.pkUserList(params)

        RetrofitManager.performRequest(
            observable, object : NetSubscriber<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)

                }

                override fun onNextEvent(t: Any) {
                    // The data is cast unchecked to List<PkUserEntity>, so a list with other
                    // elements only fails when one of them is read.
                    val baseResponse = t as BaseResponse<*>
                    baseResponse.data?.run {
                        pkUserListLiveData.postValue(this as List<PkUserEntity>)
                    }
                }
            }, true, null
        )
    }

    /**
     * Pages through the users in the current room, with a hand-written subscriber that passes the
     * full response straight to onNext.
     */
    fun roomUserList(
        pageSize: Int,
        page: Int,
        owner: LifecycleOwner?,
        onNext: (BaseResponse<RoomUserListBean.Data.SubData>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val params = mapOf(
            "id" to (CommonApp.liveBridge?.roomId ?: ""),
            "pageSize" to pageSize.toString(),
            "page" to page.toString()
        )
        val observable: Observable<BaseResponse<RoomUserListBean.Data.SubData>> =
            apiService.roomUserList(params)

        RetrofitManager.performRequest(
            observable, object : NetSubscriber<Any>() {
                // Runs the base error handling first, then passes the same throwable to
                // onCallBackError.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onCallBackError(e)
                }

                override fun onNextEvent(t: Any) {
                    onNext(t as BaseResponse<RoomUserListBean.Data.SubData>)
                }
            }, true, owner
        )
    }

    /**
     * Loads the lucky boxes for roomId and passes the whole response to onNext.
     */
    fun luckyBoxList(
        roomId: String,
        onNext: (BaseResponse<LuckyBoxList?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner? = null
    ) {
        val params = mutableMapOf<String, String>("roomid" to roomId
        )
        val observable = apiService.luckyBoxList(params)
        RetrofitManager.performRequest(
            observable, LuckyBoxListSubscriber({ onNext(it as BaseResponse<LuckyBoxList?>) }, onCallBackError = onCallBackError)
            , true, owner
        )
    }

    /**
     * Loads one lucky box by id in roomId. The room id is sent as "roomid", as in the other lucky
     * box calls.
     */
    fun luckyBoxInfo(
        id: String,
        roomId: String,
        onNext: (BaseResponse<LuckyBox?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner? = null
    ) {
        val params = mutableMapOf<String, String>("id" to id, "roomid" to roomId
        )
        val observable = apiService.luckyBoxInfo(params)
        RetrofitManager.performRequest(
            observable, LuckyBoxInfoSubscriber({ onNext(it as BaseResponse<LuckyBox?>) }, onCallBackError = onCallBackError)
            , true, owner
        )
    }

    /**
     * Opens a lucky box. Like livePkAssist, this passes custom = false to performRequest.
     */
    fun luckyBoxOpen(
        id: String,
        roomId: String,
        onNext: (BaseResponse<String?>) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner? = null
    ) {
        val params = mutableMapOf<String, String>("id" to id, "roomid" to roomId
        )
        val observable = apiService.luckyBoxOpen(params)
        RetrofitManager.performRequest(
            observable, LuckyBoxOpenSubscriber({ onNext(it as BaseResponse<String?>) },
                onCallBackError = onCallBackError), true, owner, custom = false
        )
    }

    /**
     * Follows fuid from inside the room. The current room id fills both roomid and created_in_id,
     * and both become empty strings when no liveBridge is set.
     */
    fun addFav(
        fuid: String,
        onNext: (Any) -> Unit,
        onCallBackError: (Throwable) -> Unit = {},
        owner: LifecycleOwner?
    ) {
        val params = mutableMapOf<String, String>(
            "fuid" to fuid,
            "roomid" to (CommonApp.liveBridge?.roomId
                ?: ""),
            "created_in" to CreateInType.ROOM.value,
            "created_in_id" to (CommonApp.liveBridge?.roomId
                ?: ""),
        )
        val observable = apiService.addFav(params)
        RetrofitManager.performRequest(
            observable, AddFavSubscriber({ onNext(it as Any) }, onCallBackError = { onCallBackError(it as Throwable) })
            , true, owner
        )
    }

}
