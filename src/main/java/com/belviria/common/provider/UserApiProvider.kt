/*
 * Wraps calls on BaseApiService so a screen can start a request with parameters and two lambdas,
 * or collect a Flow. Most methods follow the same path. They get the service from RetrofitManager
 * and build the request. They pass it to RetrofitManager.performRequest with a NetSubscriber:
 * onNextEvent casts the reply to BaseResponse and hands its data, cast to the expected type, to
 * onResultCallback, and onError runs the base handling and then onCallBackError. The constructor's
 * lifecycleOwner goes to every performRequest call, always with Lifecycle.Event.ON_DESTROY. Some
 * methods instead return a Flow<NetworkResult<...>> from flowRequest, and uploadDeviceInfoNew
 * chains two requests.
 */
package com.belviria.common.provider

import android.util.Base64

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.EncryptionHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.network.NetworkResult
import com.zennoza.lib.devicechecker.DeviceInfoHelper
import com.tellevio.flowRequest
import com.model.AdvertiseBannerBean
import com.model.InterestTagBean
import com.model.LanguageEntity
import com.model.MeFragmentDataBean
import com.model.PayConfig
import com.model.PayTypeListBean
import com.model.PopListData2
import com.model.UserInfo
import com.model.VideoGiftEntity
import com.model.VideoGiftRankList
import com.model.VideoHomePageList
import com.model.VideoVotesDataEntity
import com.model.VipExpirationReminderEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MultipartBody

import org.json.JSONObject

/**
 * 描述：多个接口同一业务类型方法在此类
 */
class UserApiProvider(lifecycleOwner: LifecycleOwner?) : BaseApiProvider(lifecycleOwner) {
    /**
     * Obtained once, when the provider is constructed; its type is nullable, so any code reading
     * it must handle a missing service.
     */
    val service: BaseApiService? = RetrofitManager.getService(BaseApiService::class.java)

    /**
     * Forwards the caller's map unchanged and delivers data as a mutable list of
     * PopListData2.Data. Generic element types are erased, so the cast only checks that data is a
     * List; an element of another type fails later, when it is read as PopListData2.Data.
     */
    fun popList(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data: MutableList<PopListData2.Data>) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        // If getService yields null, the safe calls leave flowRequest null and the let block is
        // skipped, so neither onResultCallback nor onCallBackError ever runs and the caller gets
        // no signal. The same holds for every callback-style method below.
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.popList(paramMap)
        flowRequest?.let {
            // performRequest receives the request, the subscriber, the flag true, the provider's
            // lifecycleOwner and ON_DESTROY. Every callback-style method in this class passes the
            // same argument tail.
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        // onNextEvent is typed Any, so this bare cast statement smart-casts t to
                        // BaseResponse for the next line. A reply of another type throws
                        // ClassCastException here, before onResultCallback runs.
                        t as BaseResponse<*>
                        onResultCallback(t.data as MutableList<PopListData2.Data>)
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first, so the base subscriber's own error handling
                        // happens before the caller's onCallBackError receives the same throwable.
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }

    }

    /**
     * Builds its own parameter map from uid alone, so the caller chooses whose profile is loaded
     * but not which fields are asked for. The data is cast to UserInfo.
     */
    fun getUserInfo(
        uid: String,
        onResultCallback: (data: UserInfo) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val paramMap = mutableMapOf<String, String>()
        // One form value listing field names joined by '|'. Adding or removing a name here changes
        // the fields requested by every getUserInfo call, since callers cannot override it.
        paramMap["infos"] =
            "honor_tags|global_country_icon|video_chat_jia_text|nice_number|medals|live_notice|avatar_frame|theme|group|coin_seller|coin_seller_level|is_in_live|in_room|in_room_server|avatar|state|vip_data|nickname|remark_name|gender|age|wealth_level|recent_wealth_level|live_level|live_grade_score|chat_grade_score|province|mimi_city|distance_text|sign|club_is_join_history|quality_agent|can_kick|is_admin|room_in_talk|is_police|is_fav|can_shut_up|shut_up_state|voice_sign|has_club|club_level|club_name|club_pick|user_show_check_in|can_mute_seat|can_close_seat|uid|country_number|can_invite_talk|game_max_fruit|game_max_fastthree|game_max_goldenflower|game_max_slotgame|live_progress|wealth_progress|ward_star|fans|gift_wall_summary"
        // The map starts empty, so uid and infos are the only two entries sent.
        paramMap["uid"] = uid
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getUserInfo(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as UserInfo)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Sends uid and hidden in a read-only map built inline. The string template turns hidden into
     * text, so hidden = 1 goes out as "1" and hidden = 0 as "0".
     */
    fun getVideoHomePageData(
        uid: String,
        hidden: Int,
        onResultCallback: (data: VideoHomePageList) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getVideoHomePageData(mapOf("uid" to uid, "hidden" to "$hidden"))
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        // The target type is non-null, so a reply whose data is null throws at
                        // this cast instead of reaching onResultCallback.
                        onResultCallback(t.data as VideoHomePageList)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Callback counterpart of the Flow-returning videoGiftList below, sending the same video_id
     * and activity_id keys. A call videoGiftList(v, a) with no lambdas matches both, and Kotlin
     * prefers the candidate that uses no default arguments, so it resolves to the Flow overload.
     * Pass at least one lambda to reach this one.
     */
    fun videoGiftList(videoId: String,activityId:String, onResultCallback: (data:List<VideoGiftEntity>) -> Unit = {}, onCallBackError: ((it: Throwable) -> Unit) = {}) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.videoGiftList(mapOf("video_id" to videoId,"activity_id" to activityId))
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        // data must be a List; as with popList, the element type is not checked
                        // here.
                        onResultCallback(t.data as List<VideoGiftEntity>)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }
    /**
     * Sends only "id", with no page, so it always asks for the same request shape.
     * videoUserRank(id) with no lambdas still resolves here, because the Flow overload needs a
     * page argument.
     */
    fun videoUserRank(id:String, onResultCallback: (data:VideoGiftRankList) -> Unit = {}, onCallBackError: ((it: Throwable) -> Unit) = {}) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.videoUserRank(mapOf("id" to id))
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as VideoGiftRankList)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }
    /**
     * The video's id goes under "id", the same key videoUserRank uses, with "activity_id" and
     * "page" added.
     */
    fun videoVideoRank(videoId:String,activityId:String,page:Int): Flow<NetworkResult<VideoGiftRankList>> {
        // page is turned into text because the map holds Strings; page 3 is sent as "3".
        val map = mapOf(
            "id" to videoId,"activity_id" to activityId, "page" to page.toString()
        )
        val service = RetrofitManager.getService(BaseApiService::class.java)
        // service!! throws NullPointerException during this call if getService returns null,
        // instead of returning a Flow. The request object is created and handed to flowRequest as
        // soon as this method runs, not when a collector starts.
        return flowRequest(service!!.videoVideoRank(map))
    }

    /**
     * Flow form of videoGiftList with the same two keys; the element type comes from the declared
     * return type rather than a cast in this class.
     */
    fun videoGiftList(videoId:String,activityId:String) : Flow<NetworkResult<List<VideoGiftEntity>>> {
        val map = mapOf(
            "video_id" to videoId,"activity_id" to activityId
        )
        val service = RetrofitManager.getService(BaseApiService::class.java)
        return flowRequest(service!!.videoGiftList(map))
    }

    /**
     * Flow form of videoUserRank that adds a page, sent as text like page 2 → "2". It also throws
     * at once on a null service.
     */
    fun videoUserRank(id:String,page:Int): Flow<NetworkResult<VideoGiftRankList>> {
        val map = mapOf(
            "id" to id, "page" to page.toString()
        )
        val service = RetrofitManager.getService(BaseApiService::class.java)
        return flowRequest(service!!.videoUserRank(map))
    }

    /**
     * Passes uId, videoId and page as three separate arguments rather than a map, and page stays
     * an Int. How they are named in the request is set by BaseApiService's videoVotesRank.
     */
    fun videoVotesRank(uId:String,videoId:String,page:Int): Flow<NetworkResult<VideoVotesDataEntity>> {

        val service = RetrofitManager.getService(BaseApiService::class.java)
        return flowRequest(service!!.videoVotesRank(uId,videoId,page))
    }

    /**
     * The caller builds the whole parameter map, and data reaches onResultCallback as a raw String
     * for the caller to parse.
     */
    fun getHomePageData(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getHomePageData(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        // Casting to the non-null String throws if data is null or of any other
                        // type, so onResultCallback only ever sees text.
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Same String-returning shape as getHomePageData; only the service method called differs.
     */
    fun getGiftLogList(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getGiftLogList(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Takes no parameters, so nothing from the caller is added to the request; the reply's data
     * must be a String.
     */
    fun getBindInfo(
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getBindInfo()
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The caller fills the map entirely; this method adds no keys and reports the reply as a
     * String.
     */
    fun bind(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.bind(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The service method it calls is named setUserSet, not userSet. The map is forwarded
     * unchanged.
     */
    fun userSet(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.setUserSet(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * 修改一项用户设置(user-setting/create，key/value)
     */
    fun settingCreate(
        paramMap: Map<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        // Accepts a read-only Map, unlike the MutableMap parameters of its neighbours, so a
        // literal such as mapOf("key" to k, "value" to v) can be passed directly.
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.settingCreate(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * No parameters; the String data goes to onResultCallback, and a non-String reply throws at
     * the cast before any callback runs.
     */
    fun getUserAuthStatus(
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getUserAuthStatus()
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The parameter is named map here but is handled like paramMap elsewhere, passed through
     * untouched.
     */
    fun getUserAuthFaceIdToken(
        map: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getUserAuthFaceIdToken(map)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Same shape as getUserAuthFaceIdToken, but it calls getCheckFaceFaceIdToken on the service.
     */
    fun getCheckFaceFaceIdToken(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getCheckFaceFaceIdToken(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * data travels as a second argument beside paramMap, not as a map entry. Putting it into the
     * map instead would change what the service method receives.
     */
    fun uploadUserAuthResult(
        paramMap: MutableMap<String, String>,
        data: String,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.uploadUserAuthResult(paramMap, data)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Mirrors uploadUserAuthResult argument for argument, calling uploadCheckFaceFaceIdResult on
     * the service.
     */
    fun uploadCheckFaceFaceIdResult(
        paramMap: MutableMap<String, String>,
        data: String,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.uploadCheckFaceFaceIdResult(paramMap, data)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * heardInfo is passed to the service as its own first argument, ahead of the map. This differs
     * from uploadDeviceInfoNew, which builds its payload itself and takes nothing from the caller.
     */
    fun uploadDeviceInfo(
        heardInfo: String,
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.uploadDeviceInfo(heardInfo, paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }
        /**
         * Takes no callbacks and returns nothing. It first requests a public key; then, inside
         * that reply's onNextEvent, it gathers device info, encrypts it with the key and sends it
         * in a second request whose reply is ignored. The second request is built only after the
         * first succeeds, because it needs the key from the first reply's data.
         */
        fun uploadDeviceInfoNew() {
        // Exceptions thrown while getting the service or starting the first request are printed
        // and swallowed here, so the caller never sees a failure.
        try {
            val service = RetrofitManager.getService(BaseApiService::class.java)
            val flowRequest = service?.getDeviceInfoPubKey()
            flowRequest?.let {
                RetrofitManager.performRequest(
                    it,
                    object : NetSubscriber<Any>() {
                        override fun onNextEvent(t: Any) {
                            t as BaseResponse<*>
                            // getDeviceInfo returns a map that accepts indexed assignment. Two
                            // entries are added before serialization: smei_id from CommonApp and
                            // the stored user id turned into text. The local name mapOf hides the
                            // standard mapOf function only inside this block.
                            val mapOf = DeviceInfoHelper().getDeviceInfo()
                            mapOf["smei_id"] = CommonApp.sMeiId
                            mapOf["uid"] = PreferenceManager.getInstance().userId.toString()
                            val data = t.data as String
                            // JSONObject(data) throws JSONException if data is not valid JSON.
                            // optString does not throw when pub_key is absent.
                            val pubKey = JSONObject(data).optString("pub_key")
                            // The map is serialized with JSONUtil.toJSON, turned into bytes with
                            // toByteArray (Kotlin's default is UTF-8) and encrypted by
                            // encryptByPublicKeyForSpilt with the key just read.
                            val encrypted = EncryptionHelper.encryptByPublicKeyForSpilt(JSONUtil.toJSON(mapOf).toByteArray(), pubKey)
                            // Base64.DEFAULT wraps output into 76-character lines, each ending in
                            // \n. Removing every \n leaves one unbroken string, so a 100-character
                            // encoding that comes out as 76 chars, newline, 24 chars, newline is
                            // sent as 100 characters.
                            val encoded = Base64.encodeToString(encrypted, Base64.DEFAULT).replace("\n", "")
                            val service = RetrofitManager.getService(BaseApiService::class.java)
                            // The payload travels under "encoded", with "apiPath" fixed to
                            // report/device, in a fresh map sent through the service's
                            // uploadDeviceInfoNew.
                            val flowRequest = service?.uploadDeviceInfoNew(mutableMapOf("encoded" to encoded, "apiPath" to "report/device"))
                            // it2 names the second request so it does not hide the outer it. The
                            // nested performRequest gets the same flag and lifecycle arguments as
                            // the first.
                            flowRequest?.let {it2->
                                RetrofitManager.performRequest(
                                    it2,
                                    object : NetSubscriber<Any>() {
                                        // The second reply is discarded. This subscriber overrides
                                        // no onError, so a failure is left to NetSubscriber's own
                                        // handling.
                                        override fun onNextEvent(t: Any) {
                                        }
                                    },
                                    true,
                                    lifecycleOwner,
                                    Lifecycle.Event.ON_DESTROY
                                )
                            }
                        }

                        override fun onError(e: Throwable) {
                            // A failure of the key request reaches only the base handler; there is
                            // no caller callback to report it to.
                            super.onError(e)
                        }
                    },
                    true,
                    lifecycleOwner,
                    Lifecycle.Event.ON_DESTROY
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The caller's map goes out unchanged and the reply is read as a String.
     */
    fun authCardCreate(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.authCardCreate(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Same String-returning shape as authCardCreate, calling authPage on the service.
     */
    fun authPage(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.authPage(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Forwards the map to faceLocalResult and hands back the String data.
     */
    fun faceLocalResult(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.faceLocalResult(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The only face step here that takes no parameters; compare checkFaceStart, which needs a map.
     */
    fun faceStart(
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.faceStart()
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Needs a caller-built map, unlike faceStart, and returns the String data.
     */
    fun checkFaceStart(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.checkFaceStart(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Forwards the map unchanged to setUserAvatarByFace and reports the reply as a String.
     */
    fun setUserAvatarByFace(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.setUserAvatarByFace(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The caller builds the MultipartBody.Part list, including any file parts; it is passed to the
     * service as is, and the reply is read as a String.
     */
    fun uploadCheckFaceFile(
        partList: MutableList<MultipartBody.Part>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.uploadCheckFaceFile(partList)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Same multipart shape as uploadCheckFaceFile, calling uploadFaceFile on the service.
     */
    fun uploadFaceFile(
        partList: MutableList<MultipartBody.Part>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.uploadFaceFile(partList)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Forwards the map to favDelete; a successful reply yields its String data.
     */
    fun favDelete(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.favDelete(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * No parameters; data is cast to PayConfig, so a null or differently typed data throws before
     * onResultCallback.
     */
    fun getPayConfig(
        onResultCallback: (data:PayConfig) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getPayConfig()
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as PayConfig)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    fun getPayList(
        onResultCallback: (data:MutableList<PayTypeListBean>) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getPayList()
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        // Only checks that data is a List; PayTypeListBean elements are trusted as
                        // they come.
                        onResultCallback(t.data as MutableList<PayTypeListBean>)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Forwards the caller's map and casts data to MeFragmentDataBean.
     */
    fun getMeFragmentUserInfoData(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:MeFragmentDataBean) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getMeFragmentUserInfoData(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as MeFragmentDataBean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }
    /**
     * Delivers data as a mutable list of AdvertiseBannerBean, with the same erased-element caveat
     * as getPayList.
     */
    fun getAdvertiseBanner(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:MutableList<AdvertiseBannerBean>) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getAdvertiseBanner(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as MutableList<AdvertiseBannerBean>)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * 语言中心列表
     */
    fun getLanguageList(
        onResultCallback: (data:MutableList<LanguageEntity>) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        // No parameters; the reply is cast to a mutable list of LanguageEntity.
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getLanguageList()
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as MutableList<LanguageEntity>)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Forwards the map to clickPopNotice and hands back the String data.
     */
    fun clickPopNotice(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.clickPopNotice(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Unlike the other Flow methods, this one wraps the request Flow in a new flow that passes
     * through InterestTagMapTransform before returning.
     */
    fun getInterestTagList(): Flow<NetworkResult<InterestTagBean>> {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val request = service?.getInterestTagList()
        // request!! throws NullPointerException during this call if the service is null, before
        // any Flow is returned.
        val response = flowRequest(request!!)
        // re-emit the request results, collected on the IO dispatcher
        return flow {
            // The builder's FlowCollector is passed as this, so what collectInto emits into it
            // becomes the returned flow's output.
            InterestTagMapTransform(response).collectInto(this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Forwards the map to setLiveNotice and reports the String data.
     */
    fun setLiveNotice(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.setLiveNotice(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * The search parameters come entirely from the caller, and results arrive as a raw String.
     */
    fun getSearchList(
        paramMap: MutableMap<String, String>,
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.getSearchList(paramMap)
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }
    /**
     * No parameters; any String data from the reply is passed on.
     */
    fun clearSearch(
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.clearSearch()
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * No parameters; data is cast to VipExpirationReminderEntity.
     */
    fun vipExpirationReminder(
        onResultCallback: (data:VipExpirationReminderEntity) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.vipExpirationReminder()
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as VipExpirationReminderEntity)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * No parameters, like vipExpirationReminder, but the reply is read as a String.
     */
    fun vipExpirationReminderDnd(
        onResultCallback: (data:String) -> Unit = {},
        onCallBackError: ((it: Throwable) -> Unit) = {}
    ) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
        val flowRequest = service?.vipExpirationReminderDnd()
        flowRequest?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<*>
                        onResultCallback(t.data as String)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }
}
