/*
 * Backs a private chat's settings screen. It loads the peer's profile and block flag through the
 * user API provider, and reads the pinned state and per-contact notification flags through
 * repositories. It also toggles those same values. Every result reaches the UI only through the
 * LiveData fields, and network actions raise uiLoadingLiveData before they start and clear it when
 * they return. initProvider must run before getUserInfo. The toggle methods act on the current
 * LiveData values, so getChatSetting must have filled them first.
 */
package com.mivotec.im.ui.chat.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivotec.im.Interface.OnRequestCallBack
import com.mivotec.im.model.ChatSettingInfo
import com.mivotec.im.repository.ChatSettingRepository
import com.mivotec.im.repository.MessageRepository
import com.mivotec.im.repository.UserRepository
import com.belviria.common.ToastUtils
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.model.HomePageBean
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ChatSettingViewModel : ViewModel() {

    private val userRepository = UserRepository.instance
    private val messageRepository = MessageRepository.getInstance()
    private val chatSettingRepository by lazy { ChatSettingRepository() }

    /**
     * lateinit, so calling getUserInfo before initProvider throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiProvider: UserApiProvider

    val uiLoadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    private fun showLoading() {
        // setValue, so this must run on the main thread; dismissDialog uses postValue and can be
        // called from callbacks on any thread.
        uiLoadingLiveData.value = true
    }

    internal fun dismissDialog(){
        uiLoadingLiveData.postValue(false)
    }

    val userInfoLiveData: MutableLiveData<HomePageBean> by lazy { MutableLiveData() }
    val blackLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val toppingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val chatSettingLiveData: MutableLiveData<ChatSettingInfo> by lazy { MutableLiveData() }

    private fun getTop(uid: String) {
        viewModelScope.launch {
            val top = chatSettingRepository.getTopStatus(uid)
            withContext(Dispatchers.Main) {
                toppingLiveData.value = top
            }
        }
    }

    fun getUserInfo(uid: String) {
        showLoading()
        val request = mutableMapOf<String, String>()
        request["uid"] = uid
        request["created_in"] = "homepage"
        // The created_in value is fixed to "homepage" for every call.
        apiProvider.getHomePageData(request, {
            dismissDialog()
            val data = JSONUtil.fromJSON(it, HomePageBean::class.java)
            // Posted only when the response has a user, otherwise blackLiveData keeps its earlier
            // value.
            data.user?.let { blackLiveData.postValue(it.is_black) }//是否拉黑
            userInfoLiveData.postValue(data)
        }, {
            dismissDialog()
            // Observers of userInfoLiveData must accept null, which signals a failed query.
            userInfoLiveData.postValue(null)
            ToastUtils.showToast("Query failed")
        })
    }

    fun initProvider(apiProvider: UserApiProvider) {
        this.apiProvider = apiProvider
    }

    fun isAddBlack() = blackLiveData.value == 0

    fun black(uid: String) {
        showLoading()
        viewModelScope.launch {
            // Example: value 0 gives tag true, so the user is blocked and 1 is posted with the
            // add_success toast; value 1 gives tag false and 0 is posted. A null value (never
            // loaded) also gives tag false.
            val tag = blackLiveData.value == 0
            val res = userRepository.black(uid, tag)
            dismissDialog()
            if (res) {
                ToastUtils.showToast(if (tag) TranslateResource.getStringResources("add_success") else TranslateResource.getStringResources("close_account_process_success"))
                blackLiveData.postValue(if (tag) 1 else 0)
            } else {
                // Re-posting the unchanged value lets observers reset a switch the user already
                // flipped.
                blackLiveData.postValue(blackLiveData.value)
            }
        }
    }

    fun topping(uid: String) {
        // Does nothing until getTop has delivered a value.
        val value = toppingLiveData.value ?: return
        // The local value flips right after this call without checking its result.
        chatSettingRepository.setTopping(uid, !value)
        toppingLiveData.value = !value
    }

    fun delAllText(uid: String) {
        showLoading()
        viewModelScope.launch {
            messageRepository.delAllText(uid, Conversation.ConversationType.PRIVATE)
            dismissDialog()
        }
    }

    fun messageIgnore(uid: String) {
        val value = chatSettingLiveData.value ?: return
        // 0 becomes 1, and any other value becomes 0.
        val tag = if (value.disturb == 0) 1 else 0
        showLoading()
        viewModelScope.launch {
            val res = saveSetting(uid, "disturb", tag)
            dismissDialog()
            if (res) {
                // Mutates the object already held by the LiveData; posting it even on failure
                // makes the UI redraw the real state.
                value.disturb = tag
            }
            chatSettingLiveData.postValue(value)
        }
    }

    /**
     * Suspends until the repository reports onSuccess (true) or onFailed (false); the request
     * carries fuid plus the given key with "1" or "0".
     */
    suspend fun saveSetting(uid: String, key: String, isOpen: Int) = suspendCoroutine<Boolean> { cb ->
        val requestMap = mutableMapOf<String, String>()
        requestMap["fuid"] = uid
        requestMap[key] = "${isOpen}"
        chatSettingRepository.userFavSetting(requestMap, object : OnRequestCallBack<String> {
            override fun onSuccess(data: String) {
                cb.resume(true)
            }

            override fun onFailed(code: String, string: String) {
                cb.resume(false)
            }
        })
    }

    fun liveNotice(uid: String) {
        val value = chatSettingLiveData.value ?: return
        showLoading()
        viewModelScope.launch {
            val tag = if (value.liveNotice == 0) 1 else 0
            val res = saveSetting(uid, "live_notice", tag)
            dismissDialog()
            if (res) {
                value.liveNotice = tag
            }
            chatSettingLiveData.postValue(value)
        }
    }

    fun videoOnline(uid: String) {
        val value = chatSettingLiveData.value ?: return
        val tag = if (value.videoOnline == 0) 1 else 0
        showLoading()
        viewModelScope.launch {
            val res = saveSetting(uid, "video_online", tag)
            dismissDialog()
            if (res) {
                value.videoOnline = tag
            }
            chatSettingLiveData.postValue(value)
        }
    }

    fun getChatSetting(uid: String) {
        // All-zero defaults are set first so the toggles work before the response arrives; on
        // failure they stay zero.
        chatSettingLiveData.value = ChatSettingInfo(0, 0, 0)
        chatSettingRepository.getUserFavSetting(uid, object : OnRequestCallBack<String> {
            override fun onSuccess(data: String) {
                val res = JSONUtil.fromJSON(data, ChatSettingInfo::class.java)
                chatSettingLiveData.value = res
            }

            override fun onFailed(code: String, string: String) {}
        })
        // Pinned state is fetched separately and fills toppingLiveData on its own.
        getTop(uid)
    }
}
