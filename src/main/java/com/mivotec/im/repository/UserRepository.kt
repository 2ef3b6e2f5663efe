/*
 * Wraps the user-related server calls (block, follow, chat background, profile details, coin and
 * relation data, VIP level, online status, current room) and hands results back in several ways:
 * by writing into caller-supplied MutableLiveData, by returning LiveData, through lambdas, or from
 * a suspend function. Requests go through MessageApiProvider or IndexDynamicApiProvider, or
 * directly through BaseApiService from RetrofitManager. Most success handlers parse the raw string
 * into a JSONObject and check JSONObjectResponse.isSuccessful before changing state. getChatInfo
 * and getCoinInfo wrap the fetch methods in NetworkBoundResource, backed by an in-memory
 * MutableLiveData instead of a database. One shared instance is reached through the companion's
 * instance property.
 */
package com.mivotec.im.repository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivotec.im.api.ApiResponse
import com.mivotec.im.api.JSONObjectResponse
import com.mivotec.im.vo.ChatInfo
import com.mivotec.im.vo.Resource
import com.belviria.common.ToastUtils
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UserRepository {
    /**
     * Each provider is built with a null argument on first use and then reused by every call on
     * this repository instance.
     */
    private val apiProvider: MessageApiProvider by lazy { MessageApiProvider(null) }
    private val apiProviderDynamic: IndexDynamicApiProvider by lazy { IndexDynamicApiProvider(null) }

    /**
     * 黑名单 and 取消
     */
    fun black(
        uid: String,
        _black: MutableLiveData<Int>,
        black: MutableLiveData<Int>
    ) {
        // A value of 0 means not blocked, so this call adds to the blacklist. Any other value,
        // including null, asks for removal instead.
        val isAddBlack = _black.value == 0
        apiProviderDynamic.blackCreate(
            isAddBlack, mutableMapOf(
                "uid" to uid
            ), onResultCallback = {
            try {
                // The toast key is chosen from the value before the flip. The flag then toggles
                // with 1 - value, so 0 becomes 1 after blocking and 1 becomes 0 after unblocking.
                // If _black holds null, nothing changes, and request errors are ignored.
                _black.value?.let { value ->
                    ToastUtils.showToast(
                        TranslateResource.getStringResources(
                            if (value == 1) "close_account_process_success" else "add_success",
                        )
                    )
                    _black.value = 1 - value
                    // The public LiveData copies the private one. Both use setValue, which
                    // LiveData only allows on the main thread.
                    black.value = _black.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, onCallBackError = {
        })
    }

    /**
     * 关注
     */
    fun fav(
        uid: String, _fav: MutableLiveData<Int>,
        fav: MutableLiveData<Int>
    ) {
        // fuid is the user being followed, and the room and origin fields are sent as empty
        // strings.
        apiProvider.addFav(mutableMapOf<String, String>().apply {
            put("fuid", uid)
            put("roomid", "")
            put("created_in", "")
            put("created_in_id", "")

        }, onResultCallback = {
            try {
                val jsonObject = JSONObject(it)

                // The toggle only happens when the response reports success, so 0 goes to 1 and 1
                // goes to 0. The `!!` throws if _fav is null, and the catch below swallows that.
                if (JSONObjectResponse.create(jsonObject, null).isSuccessful()) {
                    _fav.value = 1 - _fav.value!!
                    fav.value = _fav.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, onCallBackError = {
        })
    }

    /**
     * 默认背景 拉取网络
     */
    fun fetchBGInfoFromNetwork(
        uid: String,
        _chatInfo: ChatInfo,
        bg: MutableLiveData<String>
    ) {
        apiProvider.getUserInfo(mutableMapOf<String, String>().apply {
            put("infos", "chat_background")
            put("uid", uid)
        }, onResultCallback = {
            try {
                val json = JSONObject(it)
                if (JSONObjectResponse.create(json, null).isSuccessful()) {
                    // The value is written both into the passed ChatInfo and into bg. optString
                    // gives an empty string when the key is absent.
                    _chatInfo.chat_background = json.optString("chat_background").toString()
                    bg.value = json.optString("chat_background")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, onCallBackError = {
        })
    }

    /**
     * 详情 拉取网络
     */
    fun fetchChatInfoFromNetwork(uid: String): LiveData<ApiResponse<ChatInfo>> {
        // Each call creates a new LiveData. postValue is used so the callbacks may deliver from
        // any thread.
        val data = MutableLiveData<ApiResponse<ChatInfo>>()

        apiProvider.getUserInfo(mutableMapOf<String, String>().apply {
            // infos is a pipe-separated list of the profile fields the server should return.
            put(
                "infos",
                ("state|state_at|vip_data|uid|nickname|avatar|gender|coins|money|ward_sign_img|is_black|is_fav|relation_score|chat_background|ann|staff_uid|is_police|mimi_city|distance_text|is_online|is_in_live|is_in_dating|in_room|friend_level|friend_level_percent|sys_money|dating_cover|country_number|age|show_fraud_tip")
            )
            put("uid", uid)
        }, onResultCallback = {
            try {
                val json = JSONObject(it)
                // The whole response object is mapped onto ChatInfo and wrapped as an ApiResponse.
                // If parsing throws, nothing is posted, and observers of data never receive a
                // value for this call.
                data.postValue(
                    ApiResponse.create(
                        JSONObjectResponse.create(
                            json,
                            JSONUtil.fromJSON(json, ChatInfo::class.java)
                        )
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, onCallBackError = {
            data.postValue(ApiResponse.create(it))

        })

        // This returns at once, before the request completes, and the ApiResponse arrives later
        // through postValue.
        return data
    }


    fun getChatInfo(uid: String): LiveData<Resource<ChatInfo>> {
        // The in-memory source starts with ChatInfo.create(), so loadFromDb has a non-null object
        // before the network answers.
        val data = MutableLiveData<ChatInfo>().apply {
            value = ChatInfo.create()
        }
        return object : NetworkBoundResource<ChatInfo, ChatInfo>() {
            /**
             * The fetch always runs, because the in-memory copy is only a placeholder.
             */
            override fun shouldFetch(data: ChatInfo?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<ChatInfo> {
                return data
            }

            override fun createCall(): LiveData<ApiResponse<ChatInfo>> {
                return fetchChatInfoFromNetwork(uid)
            }

            override fun saveCallResult(item: ChatInfo) {
                // The fetched item is posted into the same LiveData that loadFromDb returns, so it
                // flows back through NetworkBoundResource's database path.
                data.postValue(item)
            }
        }.asLiveData()
    }

    /**
     * 拉取金币关系 拉取网络
     */
    fun fetchCoinAndRelationInfoFromNetwork(
        uid: String
    ): LiveData<ApiResponse<ChatInfo>> {
        val data = MutableLiveData<ApiResponse<ChatInfo>>()
        apiProvider.getUserInfo(mutableMapOf<String, String>().apply {
            // Besides being sent as its own parameter, the uid is also appended to the infos value
            // after "&uid=".
            put(
                "infos",
                ("coins|money|sys_money|relation_score|staff_uid&uid=" + uid)
            )
            put("uid", uid)
        }, onResultCallback = {
            try {
                val json = JSONObject(it)
                data.postValue(
                    ApiResponse.create(
                        JSONObjectResponse.create(
                            json,
                            JSONUtil.fromJSON(json, ChatInfo::class.java)
                        )
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, onCallBackError = {
            data.postValue(ApiResponse.create(it))
        })

        return data
    }

    /**
     * This works the same way as getChatInfo, but uses the narrower coin and relation request as
     * its network call.
     */
    fun getCoinInfo(uid: String): LiveData<Resource<ChatInfo>> {
        val data = MutableLiveData<ChatInfo>().apply {
            value = ChatInfo.create()
        }
        // A new NetworkBoundResource is built per call, each with its own placeholder LiveData, so
        // separate calls share no state.
        return object : NetworkBoundResource<ChatInfo, ChatInfo>() {
            override fun shouldFetch(data: ChatInfo?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<ChatInfo> {
                return data
            }

            override fun createCall(): LiveData<ApiResponse<ChatInfo>> {
                return fetchCoinAndRelationInfoFromNetwork(uid)
            }

            override fun saveCallResult(item: ChatInfo) {
                data.postValue(item)
            }
        }.asLiveData()
    }

    /**
     * 拉取我的VIP状态
     */
    fun fetchMyVipStateFromNetwork(uid: String, myVipData: MutableLiveData<String>) {
        apiProvider.getUserInfo(mutableMapOf<String, String>().apply {
            put("infos", "vip_data&uid=" + uid)
            put("uid", uid)
        }, onResultCallback = {
            try {
                val json = JSONObject(it)
                // This method checks for neither a success flag nor a parse step; myVipData is set
                // only when a vip_data object with a level key exists. getJSONObject throws if
                // vip_data is not an object, and the catch swallows that.
                if (json.has("vip_data") && json.getJSONObject("vip_data").has("level")) {
                    myVipData.value = json.getJSONObject("vip_data").optString("level")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, onCallBackError = {
        })
    }

    /**
     * 线上状态 拉取网络
     */
    fun fetchOnlineStatusFromNetwork(uid: String, onlineStatus: MutableLiveData<Int>) {
        apiProvider.getUserInfo(mutableMapOf<String, String>().apply {
            // This request uses the "uids" key rather than "uid" and reads the user_list_info
            // array.
            put("infos", "user_list_info")
            put("uids", uid)
        }, onResultCallback = {
            try {
                val json = JSONObject(it)
                if (JSONObjectResponse.create(json, null).isSuccessful()) {
                    if (json.has("user_list_info")) {
                        val userList = json.optJSONArray("user_list_info")
                        if (userList != null) {
                            // Only the first entry is read. For an empty array, optJSONObject(0)
                            // returns null, and the null dereference is caught below, leaving
                            // onlineStatus unchanged.
                            onlineStatus.value = userList.optJSONObject(0).optInt("user_status")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, onCallBackError = {
        })
    }

    /**
     * block receives the in_room value, or an empty string when parsing fails, the field is
     * missing, or the request errors.
     */
    fun fetchUserInRoom(uid: String, block: (in_room: String) -> Unit) {
        apiProvider.getUserInfo(mutableMapOf<String, String>().apply {
            put("infos", "in_room")
            put("uid", uid)
        }, onResultCallback = {
            block(runCatching { JSONObject(it).optString("in_room", "") }.getOrDefault(""))
        }, onCallBackError = {
            block("")
        })
    }

    /**
     * This bypasses the providers and calls BaseApiService directly. If getService or addFav
     * yields null, no request is made and neither callback runs.
     */
    fun addFav(
        paramMap: MutableMap<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable: Throwable) -> Unit = {}
    ) {
        val nApiService = RetrofitManager.getService(BaseApiService::class.java)
        nApiService
            ?.addFav(paramMap)
            ?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        // The base NetSubscriber error handling runs first, and then the error is
                        // forwarded to the caller.
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        // A successful response with null data is reported through onCallBackError
                        // as a Throwable with the message "dataIsNull", never through
                        // onResultCallback.
                        t.data?.let {
                            onResultCallback(it)
                        } ?: run {
                            onCallBackError(Throwable("dataIsNull"))
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * This uses the same direct Retrofit path as addFav, asking the user-info endpoint only for
     * is_follow and is_fav. The caller gets the raw data string to parse.
     */
    fun getFavFollowInfo(
        uid: String,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable: Throwable) -> Unit = {}
    ) {
        val reqMap = mutableMapOf<String, String>().apply {
            put("infos", "is_follow|is_fav")
            put("uid", uid)
        }
        val nApiService = RetrofitManager.getService(BaseApiService::class.java)
        nApiService
            ?.getUserInfoJson(reqMap)
            ?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        t.data?.let {
                            onResultCallback(it)
                        } ?: run {
                            onCallBackError(Throwable("dataIsNull"))
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }


    /**
     * The coroutine suspends until blackCreate reports back, and resumes with true on success or
     * false on error. Unlike the LiveData overload, the caller sets the direction through
     * isAddBlack, and no local flag is toggled.
     */
    suspend fun black(uid: String, isAddBlack: Boolean): Boolean {
        return suspendCoroutine { continuation ->
            apiProviderDynamic.blackCreate(isAddBlack, mutableMapOf(
                "uid" to uid
            ), onResultCallback = {
                continuation.resume(true)


            }, onCallBackError = {
                continuation.resume(false)
            })
        }
    }

    /**
     * Kotlin initializes this holder object on first access, so the repository is built only when
     * instance is first read.
     */
    private object SingleHolder {
        val mInstance = UserRepository()
    }

    companion object {
        /**
         * Every read returns the same UserRepository, which shares its lazily created providers.
         */
        val instance: UserRepository
            get() = SingleHolder.mInstance
    }


}
