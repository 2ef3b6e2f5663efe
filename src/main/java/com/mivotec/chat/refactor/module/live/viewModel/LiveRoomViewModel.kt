/*
 * Wraps the live-room network requests of the inherited apiService, and two services fetched from
 * RetrofitManager.getService, so screens can start a request and receive its result. Most public
 * methods build a parameter map, often reading the current room id or type from LiveRoomManager at
 * call time. They then hand the Observable, a NetSubscriber made by a matching private factory,
 * and the caller's LifecycleOwner to RetrofitManager.performRequest. Each subscriber casts the
 * untyped result to the expected BaseResponse and either invokes the caller's lambdas or posts
 * into one of the LiveData fields that observers share. Three methods only return the Observable
 * for the caller to subscribe, and onCleared resets the cached user and cancels the stored job.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.adapter.LivingTypeBean
import com.mivotec.chat.refactor.net.LiveApiService
import com.belviria.common.base.BaseViewModel
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.model.DatingListBannerBean
import com.model.Detail
import com.model.GameListEntity
import com.model.LiveLogDetails
import com.model.MvpListEntity
import com.model.PkBattleEntity
import com.model.PkUserEntity
import com.model.PopDialogModel
import com.model.RoomInInfo
import com.model.RoomSlideBean
import com.model.RoomVideoConfig
import com.model.TalkUserList
import com.belviria.common.utils.JSONUtil
import org.json.JSONObject
import com.model.TaskProgressEntity
import com.model.TaskStatus
import com.model.UserInfo
import com.model.WishInfoEntity
import kotlinx.coroutines.Job

class LiveRoomViewModel : BaseViewModel() {

    /**
     * A public var that nothing in this class assigns; whatever Job outside code stores here is
     * cancelled and dropped in onCleared, tying it to the ViewModel's life.
     */
    var job: Job? = null
    /**
     * Filled by pkUserList; a response whose data is null posts nothing, so observers keep
     * whatever list they last received.
     */
    val pkUserListLiveData = MutableLiveData<List<PkUserEntity>>()
    val pkStatusLiveData = MutableLiveData<Int>()


    /**
     * Last user loaded by the single-argument getUserInfo. It is cached so that onCleared can tell
     * whether a reset to null needs posting at all.
     */
    private var userInfo: UserInfo? = null
    val mvpListEntityLiveData = MutableLiveData<MvpListEntity>()

    /**
     * Fed by getLiveLogDetails with the detail part of the returned LiveLogDetails.
     */
    val detailLiveData = MutableLiveData<Detail>()

    /**
     * Nullable so that onCleared can post null and clear the user shown by observers once a user
     * had been loaded.
     */
    val userInfoLiveData = MutableLiveData<UserInfo?>()

    /**
     * Returns the Observable without subscribing. A null anchor_id is sent as an empty string, so
     * the anchor_id key is always present in the map.
     */
    fun getWishInfo(anchor_id: String?): Observable<BaseResponse<WishInfoEntity>> {
        return apiService.getWishInfo(
            mutableMapOf("anchor_id" to (anchor_id ?: ""))
        )
    }

    /**
     * The room id current at call time is captured in the map; the caller subscribes to the
     * returned Observable itself.
     */
    fun getPkBattleInfo(): Observable<BaseResponse<PkBattleEntity>> {
        return apiService.getPkBattleInfo(
            mutableMapOf("room_id" to LiveRoomManager.roomId)
        )
    }

    /**
     * Only the response's message reaches callback; its data is ignored. owner defaults to null
     * for callers that have no lifecycle to pass.
     */
    fun getPkMessage(callback: (msg: String) -> Unit, owner: LifecycleOwner? = null) {
        RetrofitManager.performRequest(
            apiService.getPkMessage(),
            getPkMessageSubscriber(callback),
            true, owner
        )
    }

    private fun getPkMessageSubscriber(callback: (msg: String) -> Unit) =
        object : NetSubscriber<Any>() {
            // Errors go only to NetSubscriber's default handling, so callback is never invoked on
            // failure and a caller waiting on it hears nothing.
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNextEvent(t: Any) {
                // At run time the cast checks only that t is a BaseResponse; the String type
                // argument is erased and never verified.
                t as BaseResponse<String>
                callback.invoke(t.message)
            }
        }

    /**
     * Same path as getPkMessage: only the endpoint differs, and again only the message is
     * forwarded.
     */
    fun getMultiPkMessage(callback: (msg: String) -> Unit, owner: LifecycleOwner? = null) {
        RetrofitManager.performRequest(
            apiService.getMultiPkMessage(),
            getMultiPkMessageSubscriber(callback),
            true, owner
        )
    }

    private fun getMultiPkMessageSubscriber(callback: (msg: String) -> Unit) =
        object : NetSubscriber<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNextEvent(t: Any) {
                t as BaseResponse<String>
                callback.invoke(t.message)
            }
        }


    fun getPageTheme(callback: (List<String>) -> Unit) {
        callback.invoke(mutableListOf("", ""))
    }

    /**
     * The subscriber's onNextEvent is empty, so the caller gets no signal of success or failure
     * from this request.
     */
    fun chartletDel(owner: LifecycleOwner?) {
        RetrofitManager.performRequest(apiService.chartletDel(),
            chartletDelSubscriber(),
            true, owner)
    }

    private fun chartletDelSubscriber() = object : NetSubscriber<Any>() {
        override fun onNextEvent(t: Any) {
        }
    }

    fun chartletSave(
        location_x: String,
        location_y: String,
        chartlet_id: String,
        word: String,
        owner: LifecycleOwner?,
    ) {
        // Coordinates, chartlet id and text are sent exactly as given, with no checks here; as
        // with chartletDel, nothing is handed back to the caller.
        RetrofitManager.performRequest(
            apiService.chartletSave(
                mutableMapOf(
                    "location_x" to location_x,
                    "location_y" to location_y,
                    "chartlet_id" to chartlet_id,
                    "word" to word
                )
            ),
            chartletSaveSubscriber(),
            true, owner)

    }

    private fun chartletSaveSubscriber() = object : NetSubscriber<Any>() {
        override fun onNextEvent(t: Any) {
            t as BaseResponse<*>
        }
    }

    /**
     * Returns the Observable for the caller to subscribe. It is keyed by the given live_uid, not
     * by the room id in LiveRoomManager.
     */
    fun chartlet(live_uid: String) =
        apiService.chartlet(mutableMapOf("live_uid" to live_uid))


    // 添加收藏
    fun addFav(
        fuid: String,
        onNext: (data: Any) -> Unit,
        onCallBackError: (e: Throwable) -> Unit = {},
        owner: LifecycleOwner?,
    ) {
        // roomid and created_in_id both take LiveRoomManager.roomId read at this moment, and
        // created_in marks the request as coming from a room.
        RetrofitManager.performRequest(apiService.addFav(
            mutableMapOf("fuid" to fuid,
                "roomid" to LiveRoomManager.roomId,
                "created_in" to CreateInType.ROOM.value,
                "created_in_id" to LiveRoomManager.roomId)
        ),
            addFavSubscriber(onNext, onCallBackError),
            true, owner)
    }

    private fun addFavSubscriber(
        onNext: (data: Any) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        // super.onError runs first, then the caller's handler, so the default error handling still
        // happens when onCallBackError is the empty default.
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<String>
            // onNext receives the whole BaseResponse, not its data, even though the lambda's
            // parameter is named data.
            onNext.invoke(t)
        }
    }

    fun isShowParty(
        uid: String,
        onNext: (userInfo: UserInfo) -> Unit,
        onCallBackError: (e: Throwable) -> Unit = {},
        owner: LifecycleOwner?,
    ) {
        // Asks only for the is_show_party field of uid; type and page are sent as keys with empty
        // values rather than being left out.
        RetrofitManager.performRequest(apiService.getUserInfo(
            mutableMapOf(
                "infos" to "is_show_party",
                "created_in" to CreateInType.ROOM.value,
                "created_in_id" to LiveRoomManager.roomId,
                "type" to "",
                "uid" to uid,
                "page" to ""
            )
        ),
            isShowPartySubscriber(onNext, onCallBackError),
            true, owner)
    }

    private fun isShowPartySubscriber(
        onNext: (userInfo: UserInfo) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<UserInfo>
            // A successful response with null data calls neither onNext nor onCallBackError, so
            // the caller gets no reply at all.
            t.data?.let {
                onNext.invoke(it)
            }
        }
    }

    // 连线类型
    fun getLiveType(owner: LifecycleOwner?, callback: (livingType: MutableList<LivingTypeBean>) -> Unit) {
        // getService can yield null; the safe calls then skip the request entirely and callback
        // never fires.
        RetrofitManager.getService(LiveApiService::class.java)
            ?.livingType()
            ?.let {
                RetrofitManager.performRequest(it,
                    getLiveTypeSubscriber(callback),
                    true, owner)
            }
    }

    private fun getLiveTypeSubscriber(callback: (livingType: MutableList<LivingTypeBean>) -> Unit) =
        object : NetSubscriber<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNextEvent(t: Any) {
                t as BaseResponse<MutableList<LivingTypeBean>>
                // Null data is dropped silently; otherwise the server's mutable list is passed
                // straight through without copying here.
                t.data?.let {
                    callback.invoke(it)
                }
            }
        }

    // 连麦队列
    fun getTalkUserList(
        roomId: String,
        owner: LifecycleOwner?,
        onNext: (msg: String, talkUserList: TalkUserList) -> Unit,
    ) {
        // The room is taken from the roomId parameter under key id, not from LiveRoomManager, so a
        // caller can ask about any room.
        RetrofitManager.performRequest(apiService.getTalkUserList(
            mutableMapOf("id" to roomId)
        ),
            getTalkUserListSubscriber(onNext),
            true, owner)
    }

    private fun getTalkUserListSubscriber(
        onNext: (msg: String, talkUserList: TalkUserList) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<String>
            // Forwards the server msg together with the list. Nothing is delivered when data is
            // null. The path's payload is JSON text with the list under "data" (as TalkUserListSubscriber reads it).
            t.data?.let { JSONUtil.fromJSON(JSONObject(it).optString("data"), TalkUserList::class.java) }?.let { onNext.invoke(t.message, it) }
        }
    }

    /*
    * 连麦设置
    * */
    fun setVideoState(
        open: Boolean,
        seat: Int,
        onComplete:(complete: Boolean) -> Unit,
        owner: LifecycleOwner?,
    ) {
        // The uid sent is always the logged-in user's id from PreferenceManager. Example:
        // setVideoState(true, 3, ...) sends id = current room, seat = "3", uid = own id.
        val map = mapOf("id" to LiveRoomManager.roomId,
            "seat" to seat.toString(),
            "uid" to PreferenceManager.instance.userId.toString()
        )
        // open picks the endpoint: true calls startVideo, false calls endVideo, both with the same
        // map.
        val observe: Observable<BaseResponse<String>> = if (open) {
            apiService.startVideo(map)
        } else {
            apiService.endVideo(map)
        }
        // onComplete fills both slots, so the one lambda receives true when a response arrives and
        // false on an error.
        RetrofitManager.performRequest(observe,
            setVideoStateSubscriber(onComplete, onComplete),
            true, owner)
    }

    private fun setVideoStateSubscriber(
        onComplete: (complete: Boolean) -> Unit,
        onComplete1: (complete: Boolean) -> Unit,
    ) = object : NetSubscriber<Any>(){
        override fun onNextEvent(t: Any) {
            onComplete.invoke(true)
        }

        // Unlike most subscribers here, super.onError is not called, so NetSubscriber's default
        // error handling is skipped and only false is reported.
        override fun onError(e: Throwable) {
            onComplete1.invoke(false)
        }
    }

    // 游戏列表
    fun getGameList(
        onNext: (list: List<GameListEntity>) -> Unit,
        onCallBackError: (e: Throwable) -> Unit = {},
        owner: LifecycleOwner?,
    ) {
        // Null data skips onNext; on failure onCallBackError runs after the default handling.
        RetrofitManager.performRequest(apiService.getGameList(),
            getGameListSubscriber(onNext, onCallBackError),
            true, owner)
    }

    private fun getGameListSubscriber(
        onNext: (gameListEntities: List<GameListEntity>) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<List<GameListEntity>>
            t.data?.let { onNext.invoke(it) }
        }
    }

    // 获取页面配置
    fun getRoomVideoConfig(
        onResultCallback: (roomVideoConfig: RoomVideoConfig) -> Unit = {}
        , onCallBackError: (t: Throwable) -> Unit = {},
        owner: LifecycleOwner?,
    ) {
        // Uses BaseApiService from getService rather than the inherited apiService; if the service
        // is null the request is skipped and neither callback fires.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getRoomVideoConfig()
            ?.let {
                // onCallBackError fills two slots: one receives the null-data Throwable, the other
                // network errors, so the caller has a single error path for both cases.
                RetrofitManager.performRequest(it,
                    getRoomVideoConfigSubscriber(onCallBackError, this,
                        onResultCallback, onCallBackError),
                    true, owner)
            }
    }

    private fun getRoomVideoConfigSubscriber(
        onCallBackError: (t: Throwable) -> Unit,
        liveRoomViewModel: LiveRoomViewModel,
        onResultCallback: (roomVideoConfig: RoomVideoConfig) -> Unit,
        onCallBackError1: (t: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError1.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<RoomVideoConfig>
            // A success with null data is turned into an error: onCallBackError gets a Throwable
            // whose message is dataIsNull, read through the passed ViewModel.
            t.data?.let {
                onResultCallback.invoke(it)
            } ?: onCallBackError.invoke(Throwable(liveRoomViewModel.dataIsNull))
        }
    }


    /**
     * Message for the Throwable built when getRoomVideoConfig receives no data; it is read only
     * when a response arrives, after construction has set it.
     */
    val dataIsNull = "result is null"

    // 获取用户信息
    fun getUserInfo(uid: String, owner: LifecycleOwner?) {
        // infos is a pipe-separated list of the fields wanted in one request; the string, trailing
        // pipe included, is sent as is. Only this variant also sends an empty fan_club_id.
        RetrofitManager.performRequest(apiService.getUserInfo(
            mutableMapOf(
                "infos" to "show_game|is_show_party|mini_game_list|in_room|avatar|state|vip_data|nickname|remark_name|gender|age|wealth_level|live_level|live_grade_score|chat_grade_score|province|city|distance_text|sign|club_is_join_history|can_kick|is_admin|room_in_talk|is_police|is_fav|can_shut_up|shut_up_state|voice_sign|has_club|club_level|club_name|club_pick|user_show_check_in|can_mute_seat|can_close_seat|uid|country_number|",
                "created_in" to CreateInType.ROOM.value,
                "created_in_id" to LiveRoomManager.roomId,
                "type" to "",
                "uid" to uid,
                "page" to "",
                "fan_club_id" to ""
            )
        ),
            object : NetSubscriber<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(t: Any) {
                    t as BaseResponse<UserInfo>
                    t.data?.let {
                        // Cached first so onCleared knows a user was loaded, then posted.
                        // postValue hands the value to the main thread, and if two posts land
                        // before it runs, observers see only the latest.
                        userInfo = it
                        userInfoLiveData.postValue(userInfo)
                    }
                }
            }, true, owner)
    }

    // 获取用户信息
    fun getUserInfo(uid: String, infos: String, onNext: (user: String) -> Unit, owner: LifecycleOwner?) {
        // Overload where the caller picks the infos fields and gets the raw JSON string from
        // getUserInfoJson; the result is neither cached nor posted.
        RetrofitManager.performRequest(apiService.getUserInfoJson(
            mutableMapOf(
                "infos" to infos,
                "created_in" to CreateInType.ROOM.value,
                "created_in_id" to LiveRoomManager.roomId,
                "type" to "",
                "uid" to uid,
                "page" to ""
            )
        ),
            userInfoJsonSubscriber(onNext),
            true, owner)
    }

    private fun userInfoJsonSubscriber(onNext: (user: String) -> Unit) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<String>
            // Null data is dropped, so onNext only ever sees a non-null string.
            t.data?.let { onNext(it) }
        }
    }
    //获取当前房间信息
    fun getRoomInfo(roomId:String,owner: LifecycleOwner?,onNext: (data: RoomInInfo) -> Unit) {
        // Uses the given roomId under key room_id, independent of LiveRoomManager.
        RetrofitManager.performRequest(
            apiService.getRoomInfo(mutableMapOf("room_id" to roomId)),
            getRoomInfoSubscriber(onNext),
            true, owner
        )
    }

    //获取当前房间信息
    private fun getRoomInfoSubscriber(onNext: (data: RoomInInfo) -> Unit) = object : NetSubscriber<Any>() {
       override fun onNextEvent(t: Any) {
                t as BaseResponse<RoomInInfo>
            // Errors are left to the default handling in onError; only a non-null RoomInInfo
            // reaches onNext.
            t.data?.let { onNext.invoke(it) }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }
    //获取在线广播配置
    fun getFirePowerPop(postion:String,onNext: (data: PopDialogModel) -> Unit,onCallBackError:(e: Throwable) -> Unit = {},owner: LifecycleOwner?) {
        // The parameter and the map key are both spelled postion; the key must stay exactly as
        // written for the request to carry it.
        RetrofitManager.performRequest(
            apiService.getPop(mutableMapOf("postion" to postion)),
            getFirePowerPopSubscriber(onNext, onCallBackError),
            true, owner
        )
    }

    //获取在线广播配置
    private fun getFirePowerPopSubscriber(onNext: (data: PopDialogModel) -> Unit,onCallBackError: (e: Throwable) -> Unit) = object : NetSubscriber<Any>() {
        override fun onNextEvent(t: Any) {
            t as BaseResponse<PopDialogModel>
            t.data?.let { onNext.invoke(it) }
        }
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }
    }
    //任务入口状态
    fun getTaskStatus(owner: LifecycleOwner?,onNext: (data: BaseResponse<TaskStatus>) -> Unit) {
        // onNext receives the whole BaseResponse, so the caller must check data itself; errors
        // only reach NetSubscriber's default handling.
        RetrofitManager.performRequest(apiService.getTaskStatus(),
            getTaskStatusSubscriber(onNext),
            true, owner)
    }

    //任务入口状态
    private fun getTaskStatusSubscriber(onNext: (data: BaseResponse<TaskStatus>) -> Unit) =
        object : NetSubscriber<Any>() {
            override fun onNextEvent(t: Any) {
                t as BaseResponse<TaskStatus>
                onNext.invoke(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }

    /**
     * PK 用户列表
     * @param tag         为 -1 时不传
     * @param owner
     */
    fun pkUserList(owner: LifecycleOwner?, tag: Int = -1) {
        // Example: pkUserList(owner) sends an empty map, while pkUserList(owner, 2) sends tag = 2.
        // Because -1 is the sentinel, a tag of -1 can never be requested.
        val map: MutableMap<String, Int> = mutableMapOf()
        if (tag != -1) {
            map["tag"] = tag
        }
        RetrofitManager.performRequest(apiService.pkUserList(map),
            object : NetSubscriber<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(t: Any) {
                    t as BaseResponse<List<PkUserEntity>>
                    t.data?.let {
                        // The qualified this is needed because inside the object expression a bare
                        // this refers to the NetSubscriber, not the ViewModel.
                        this@LiveRoomViewModel.pkUserListLiveData.postValue(it)
                    }
                }
            }, true, owner)
    }

    fun getIndexDatingBanner(
        position: String, onNext: (data: BaseResponse<List<DatingListBannerBean.Data>>) -> Unit,
        onCallBackError: (t: Throwable) -> Unit = {},
        owner: LifecycleOwner?
    ) {
        // position goes into the map unchanged; onNext receives the whole BaseResponse, so the
        // caller handles null data itself.
        RetrofitManager.performRequest(apiService.getIndexDatingBanner(mutableMapOf("position" to position)),
            getIndexDatingBannerSubscriber(onNext, onCallBackError),
            true, owner)
    }

    private fun getIndexDatingBannerSubscriber(
        onNext: (data: BaseResponse<List<DatingListBannerBean.Data>>) -> Unit,
        onCallBackError: (t: Throwable) -> Unit,
    ) =
        object : NetSubscriber<Any>() {
            override fun onNextEvent(t: Any) {
                t as BaseResponse<List<DatingListBannerBean.Data>>
                onNext.invoke(t)
            }

            // Default handling runs first, then onCallBackError, which is empty unless the caller
            // supplies one.
            override fun onError(e: Throwable) {
                super.onError(e)
                onCallBackError.invoke(e)
            }
        }

    //获取喇叭价格和公屏价格等
    fun getBulletPrice(
        onNext: (data: BaseResponse<String>) -> Unit,
        owner: LifecycleOwner?
    ) {
        // Passes the pipe-separated field list directly instead of inside a map as getUserInfo
        // does; the caller receives the whole BaseResponse with its JSON text.
        RetrofitManager.performRequest(
            apiService.getUserInfoJson("bullet_price|broadcast_bullet_price|speaker_price"),
            bulletPriceSubscriber(onNext),
            true, owner
        )
    }

    private fun bulletPriceSubscriber(onNext: (data: BaseResponse<String>) -> Unit) =
        object : NetSubscriber<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNextEvent(t: Any) {
                t as BaseResponse<String>
                onNext.invoke(t)
            }

        }

    fun startTalk(
        uid: String,
        seat: Int,
        video: Int,
        onNext: (talkUserList: TalkUserList) -> Unit,
        owner: LifecycleOwner?,
    ) {
        // The room id is read once from LiveRoomManager. seat and video go as decimal strings, so
        // seat 2 and video 1 become "2" and "1"; created_from is always agree.
        val roomId = LiveRoomManager.roomId
        RetrofitManager.performRequest(
            apiService.startTalk(mapOf(
                "id" to roomId,
                "uid" to uid,
                "seat" to seat.toString(),
                "video" to video.toString(),
                "created_from" to "agree"
            )),
            startTalkSubscriber(onNext),
            true, owner
        )
    }

    private fun startTalkSubscriber(onNext: (talkUserList: TalkUserList) -> Unit) =
        object : NetSubscriber<Any>() {
            override fun onNextEvent(t: Any) {
                t as BaseResponse<TalkUserList>
                // Only a non-null TalkUserList reaches onNext; errors go only to the default
                // handling.
                t.data?.let { onNext.invoke(it) }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }

    /** Asks for a seat in a room whose seats go by request; onNext gets the answer's JSON text (its "msg"). */
    fun wantTalk(onNext: (String) -> Unit, owner: LifecycleOwner?) {
        RetrofitManager.performRequest(apiService.wantTalk(mapOf("id" to LiveRoomManager.roomId)),
            object : NetSubscriber<Any>() {
                // There is no onError override, so a failure reaches only NetSubscriber's default
                // handling; null data skips onNext.
                override fun onNextEvent(t: Any) {
                    (t as BaseResponse<String>).data?.let { onNext.invoke(it) }
                }
            }, true, owner)
    }

    fun moveTalk(
        uid: String,
        seat: Int,
        video: String,
        callback: () -> Unit,
        owner: LifecycleOwner?,
    ) {
        // Unlike startTalk, video arrives already as a String and is sent unchanged, and no
        // created_from entry is added.
        val roomId = LiveRoomManager.roomId
        RetrofitManager.performRequest(
            apiService.moveTalk(mapOf(
                "id" to roomId,
                "uid" to uid,
                "seat" to seat.toString(),
                "video" to video
            )),
            moveTalkSubscriber(callback),
            true, owner
        )
    }

    private fun moveTalkSubscriber(callback: () -> Unit) =
        object : NetSubscriber<Any>() {
            // callback fires on any response and is given nothing from it; errors never reach the
            // caller.
            override fun onNextEvent(t: Any) {
                callback.invoke()
            }
        }


    fun taskProgress(
        type:String,
        hour_salary:String,
        onNext: (task: BaseResponse<TaskProgressEntity>) -> Unit,
        onCallBackError: (e: Throwable) -> Unit = {},owner: LifecycleOwner?
    ) {
        // type and hour_salary are passed through as strings; onNext receives the whole
        // BaseResponse, and errors go to onCallBackError after default handling.
        RetrofitManager.performRequest(apiService.taskProgress(
            mapOf(
                "type" to type,
                "hour_salary" to hour_salary
            )
        ),
            taskProgressSubscriber(onNext, onCallBackError),
            true, owner)
    }

    private fun taskProgressSubscriber(
        onNext: (task: BaseResponse<TaskProgressEntity>) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<TaskProgressEntity>
            onNext.invoke(t)
        }
    }

    fun roomNext(owner: LifecycleOwner?,onNext: (roomSlideBean: RoomSlideBean) -> Unit,onCallBackError: (e: Throwable) -> Unit = {}) {
        // Room id and room type are both read from LiveRoomManager at call time; the let only
        // forwards the Observable to performRequest.
        apiService.roomNext(mapOf(
            "id" to LiveRoomManager.roomId,
            "room_type" to LiveRoomManager.roomType
        )).let {
            RetrofitManager.performRequest(
                it, roomNextSubscriber(onNext, onCallBackError),
                true, owner
            )
        }
    }

    private fun roomNextSubscriber(
        onNext: (roomSlideBean: RoomSlideBean) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<RoomSlideBean>
            // A response with null data calls neither onNext nor onCallBackError.
            t.data?.let { onNext.invoke(it) }
        }
    }

    fun roomNextList(owner: LifecycleOwner?,onNext: (roomSlideBeanList: List<RoomSlideBean>) -> Unit,onCallBackError: (e: Throwable) -> Unit = {}) {
        // Same request map as roomNext, but the response is expected to carry a list of rooms.
        apiService.roomNextList(mapOf(
            "id" to LiveRoomManager.roomId,
            "room_type" to LiveRoomManager.roomType
        )).let {
            RetrofitManager.performRequest(
                it, roomNextListSubscriber(onNext, onCallBackError),
                true, owner
            )
        }
    }

    private fun roomNextListSubscriber(
        onNext: (roomSlideBeanList: List<RoomSlideBean>) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<List<RoomSlideBean>>
            t.data?.let { onNext.invoke(it) }
        }
    }

    fun commentSetting(
        onNext: ((t: BaseResponse<String>) -> Unit),
        onCallBackError: (e: Throwable) -> Unit = {},
        owner: LifecycleOwner? = null,
    ) {
        // owner defaults to null here; onNext gets the whole BaseResponse with its String payload.
        RetrofitManager.performRequest(
            apiService.commentSetting(),
            commentSettingSubscriber(onNext, onCallBackError),
            true, owner
        )
    }

    private fun commentSettingSubscriber(
        onNext: (t: BaseResponse<String>) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<String>
            onNext.invoke(t)
        }
    }

    fun stayInRoom(owner: LifecycleOwner?) {
        // Takes no parameters, and the subscriber ignores the response, so the caller learns
        // nothing about the result.
        RetrofitManager.performRequest(
            apiService.stayInRoom(),
            stayInRoomSubscriber(),
            true, owner
        )
    }

    private fun stayInRoomSubscriber() = object : NetSubscriber<Any>() {
        override fun onNextEvent(t: Any) {
        }
    }

    fun getFreeCardCount(owner: LifecycleOwner?,callback: (count: Int) -> Unit) {
        // card_type is fixed to "1". callback fills both slots, so it also receives 0 when the
        // request fails.
        RetrofitManager.performRequest(
            apiService.getFreeState(mutableMapOf("card_type" to "1")),
            getFreeCardCountSubscriber(callback, callback),
            true, owner
        )
    }

    private fun getFreeCardCountSubscriber(
        callback: (count: Int) -> Unit,
        callback1: (count: Int) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            callback1.invoke(0)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<String>
            // Example: data "3" gives 3, while null, empty or non-numeric data all give 0, the
            // same value reported on error.
            callback.invoke(t.data?.toIntOrNull() ?: 0)
        }
    }

    fun getLiveLogDetails(owner: LifecycleOwner?, ) {
        // Only is_live = 1 is sent; the let merely passes the Observable on to performRequest.
        apiService.getLiveLogDetails(mapOf("is_live" to "1"))
            .let {
                RetrofitManager.performRequest(
                    it, object : NetSubscriber<Any>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onNextEvent(t: Any) {
                            t as BaseResponse<LiveLogDetails>
                            // Posts only the detail part of the response, not the whole
                            // LiveLogDetails.
                            detailLiveData.postValue(t.data?.detail!!)
                        }
                    },
                    true, owner
                )
            }
    }

    fun livePkQuit(owner: LifecycleOwner?,onNext: (data: Any?) -> Unit,onCallBackError: (e: Throwable) -> Unit = {}) {
            // onNext receives the whole BaseResponse, despite the parameter being named data.
            RetrofitManager.performRequest(
                apiService.livePkQuit(), livePkQuitSubscriber(onNext, onCallBackError),
                true, owner
            )
    }

    private fun livePkQuitSubscriber(
        onNext: (data: Any?) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<String>
            onNext.invoke(t)
        }
    }

    fun livePKBothReply(
        action: Int,
        onNext: (data: String) -> Unit,
        onCallBackError: (e: Throwable) -> Unit = {},
    ) {
        // This method has no owner parameter; null is always passed to performRequest. action is
        // sent as its decimal string, so 1 becomes "1".
        RetrofitManager.performRequest(
            apiService.livePkBothScreenReply(mutableMapOf(
                "action" to action.toString()
            )
            ),
            livePKBothReplySubscriber(onNext, onCallBackError),
            true, null
        )
    }

    private fun livePKBothReplySubscriber(
        onNext: (data: String) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<String>
            // Only non-null data reaches onNext; errors go to onCallBackError after the default
            // handling.
            t.data?.let { onNext.invoke(it) }
        }
    }

    fun livePkCancel(
        onNext: (data: Any?) -> Unit,
        onCallBackError: (e: Throwable) -> Unit = {},
        owner: LifecycleOwner? = null,
    ) {
        // owner defaults to null; onNext gets the whole BaseResponse, as in livePkQuit.
        RetrofitManager.performRequest(
            apiService.livePkCancel(),
            livePkCancelSubscriber(onNext, onCallBackError),
            true, owner
        )
    }

    private fun livePkCancelSubscriber(
        onNext: (data: Any?) -> Unit,
        onCallBackError: (e: Throwable) -> Unit,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError.invoke(e)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<String>
            onNext.invoke(t)
        }
    }

    fun endTalk(uid: String, owner: LifecycleOwner?,  callback: ((isMine: Boolean, data: TalkUserList?) -> Unit)? = null) {
        // callback is optional and fills both slots: on success it gets (true, data), where data
        // may still be null, and on error (false, null). Passing no callback just sends the
        // request.
        RetrofitManager.performRequest(
            apiService.endTalk(mutableMapOf(
                "id" to LiveRoomManager.roomId,
                "uid" to uid,
                "created_from" to "agree"
            )
            ),
            endTalkSubscriber(callback, callback),
            true, owner
        )
    }

    private fun endTalkSubscriber(
        callback: ((isMine: Boolean, data: TalkUserList?) -> Unit)?,
        callback1: ((isMine: Boolean, data: TalkUserList?) -> Unit)?,
    ) = object : NetSubscriber<Any>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            callback1?.invoke(false, null)
        }

        override fun onNextEvent(t: Any) {
            t as BaseResponse<TalkUserList>
            callback?.invoke(true, t.data)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Posts null only if a user had been cached, so observers that never received a user get
        // no extra event.
        if (userInfo != null) {
            userInfo = null
            userInfoLiveData.postValue(userInfo)
        }
        // Cancels any stored job, then drops the reference to it.
        this.job?.also { it.cancel();this.job = null }
    }
}
