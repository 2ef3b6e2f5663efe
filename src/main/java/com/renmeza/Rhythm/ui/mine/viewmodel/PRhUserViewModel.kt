/*
 * Backs the user's "mine" screen by sending profile, banner, VIP-reminder and popup requests and
 * publishing the replies to observers. Each request method builds a string map of parameters and
 * passes success and error callbacks either to the base class's apiProvider or to RetrofitManager
 * with a NetSubscriber. The callbacks write private MutableLiveData fields, which are exposed only
 * as read-only LiveData. setUserSet, updateInterestTagList and updateNickName all report through
 * the same editedUserInfoUiModel, carrying a success flag, the submitted map and any error
 * message.
 */
package com.renmeza.Rhythm.ui.mine.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.mivotec.im.Login
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.TranslateResource
import com.model.AdvertiseBannerBean
import com.model.MeFragmentDataBean
import com.model.PopListData2
import com.model.VipExpirationReminderEntity
import com.renmeza.Rhythm.R
import com.renmeza.im.base.PRhBaseViewModelApi
import java.util.HashMap

class PRhUserViewModel : PRhBaseViewModelApi<UserApiProvider>() {

    private val _userInfo: MutableLiveData<MeFragmentDataBean> by lazy { MutableLiveData() }
    val userInfo: LiveData<MeFragmentDataBean> get() = _userInfo

    private val _bannerList: MutableLiveData<List<AdvertiseBannerBean>> by lazy { MutableLiveData() }
    val bannerList: LiveData<List<AdvertiseBannerBean>> get() = _bannerList

    private val _vipExpirationReminderEntity: MutableLiveData<VipExpirationReminderEntity> by lazy { MutableLiveData() }
    val vipExpirationReminderEntity: LiveData<VipExpirationReminderEntity> get() = _vipExpirationReminderEntity

    private val _dontReminderMeVip: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().distinctUntilChanged() as MutableLiveData<Boolean>
    }
    val dontReminderMeVip: LiveData<Boolean> get() = _dontReminderMeVip

    /**
     * Left internal rather than private, so code elsewhere in the module can also push results to
     * editedUserInfoUiModel.
     */
    internal val _editedUserInfoUiModel = MutableLiveData<EditedUserInfoUiModel>()
    val editedUserInfoUiModel: LiveData<EditedUserInfoUiModel> get() = _editedUserInfoUiModel

    private val _popListDataModel = MutableLiveData<List<PopListData2.Data>>()
    val popListDataModel: LiveData<List<PopListData2.Data>> get() = _popListDataModel

    fun setLiveNotice(notice: Int) {
        val params = HashMap<String, String>()
        // Sends the opposite flag of the one given: a notice of 1 sends "0", and any other value,
        // such as 0 or 2, sends "1".
        params["live_notice"] = if (notice == 1) "0" else "1"
        params["fuid"] = Login.uid
        apiProvider.setLiveNotice(params, {}, {})
    }

    fun getHomePageDataData() {
        val params = mutableMapOf<String, String>()
        params["uid"] = Login.uid
        params["created_in"] = "homepage"
        params["type"] = Login.uid
        params["type"] = "homepage"
        // Both callbacks are empty, so the reply updates no state here.
        apiProvider.getHomePageData(params, {}, {})
    }

    fun getMeFragmentUserInfoData() {
        val params = mutableMapOf<String, String>()
        // A pipe-separated list of field names to include in the reply.
        params["infos"] =
            "niceid_level|nice_number|unreceived_task|avatar_frame|theme|avatar_list|group|coin_seller|coin_seller_level|background|state|state_at|vip_data|auth|avatar|phone|coins|money|nickname|gender|age|live_level|wealth_level|staff_uid|mutual_follow_count|fav_count|follow_count|friend_count|is_auth|is_show|new_follow_count|view_new|sys_money|close_friend_count|vip_data|ticket_num"
        params["type"] = "mine"
        // Only success updates userInfo; on error the last published value stays.
        apiProvider.getMeFragmentUserInfoData(params,
            { data ->
                _userInfo.value = data
            },
            {//error
            }
        )

    }

    /**
     * 设置个人资料
     *
     * @param map 要更新的参数
     */
    fun setUserSet(map: Map<String, String>) {
        showLoading()
        // The map is copied into a mutable one for the call, while the caller's original map goes
        // into the UI model in both branches.
        this.apiProvider.userSet(map.toMutableMap(),
            {
                // Caches the nickname currently held by Login, not a value taken from the
                // submitted map.
                PreferenceManager.getInstance().setUserNickName(Login.nickname)
                // hideLoading runs in both branches, so it is always paired with the showLoading
                // above.
                _editedUserInfoUiModel.value = EditedUserInfoUiModel(true, map, null)
                hideLoading()
            },
            {
                _editedUserInfoUiModel.value =
                    EditedUserInfoUiModel(false, map, it.message)
                hideLoading()
            })
    }

    fun requestBanVipExpirationReminder() {
        // Success publishes true and failure publishes false.
        this.apiProvider.vipExpirationReminderDnd({
            _dontReminderMeVip.value = true
        }, {
            _dontReminderMeVip.value = false
        })
    }

    fun favDelete() {
        val params = HashMap<String, String>()
        params["fuid"] = Login.uid
        apiProvider.favDelete(params, {}, {})
    }


    /**
     * 获取Banner
     */
    fun getAdvertiseBanner(isFirstLoad: Boolean) {
        // The spinner is shown only on first load, but both callbacks still call hideLoading.
        if (isFirstLoad) {
            showLoading()
        }
        val map = mutableMapOf("position" to "me")
        apiProvider.getAdvertiseBanner(map, {
            _bannerList.value = it
            hideLoading()
        }, {
            hideLoading()
        })
    }

    fun updateInterestTagList(chosenList: List<String>) {
        // The tags are joined with commas, so ["music", "travel"] is sent as value "music,travel".
        val map = mapOf("key" to "tag", "value" to chosenList.joinToString(","))
        // If getService returns null, the let block is skipped: no request is sent and no LiveData
        // changes.
        RetrofitManager.getService(BaseApiService::class.java)?.setUserSet(map)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                    ToastUtils.showToast(TranslateResource.getStringResources(R.string.save_success))
                    // Success publishes the key/value map sent, so observers can tell that this
                    // was a tag update.
                    _editedUserInfoUiModel.value = EditedUserInfoUiModel(true, map, null)
                    // Both branches hide the global PopLoading, so the overlay is dismissed
                    // whether the call succeeds or fails.
                    PopLoading.hide()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _editedUserInfoUiModel.value =
                        EditedUserInfoUiModel(false, map, e.message)
                    PopLoading.hide()
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    //更新昵称
    fun updateNickName(nickname: String) {
        // Goes through updateUserInfo rather than setUserSet, with the single key "nickname".
        val map = mapOf("nickname" to nickname)
        RetrofitManager.getService(BaseApiService::class.java)?.updateUserInfo(map)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    _editedUserInfoUiModel.value =
                        EditedUserInfoUiModel(false, map, e.message)
                    PopLoading.hide()
                }

                override fun onNextEvent(t: BaseResponse<String>) {
                    ToastUtils.showToast(TranslateResource.getStringResources(R.string.save_success))
                    // On success the new nickname is written to preferences, so later local reads
                    // of the cached name match the server.
                    PreferenceManager.getInstance().setUserNickName(nickname)
                    _editedUserInfoUiModel.value = EditedUserInfoUiModel(true, map, null)
                    PopLoading.hide()
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * 即将过期VIP有效期提醒
     */
    fun vipExpirationReminder() {
        // Unlike the calls above, this one takes no parameter map and only passes the two
        // callbacks.
        this.apiProvider.vipExpirationReminder({ entity ->
            _vipExpirationReminderEntity.value = entity
        }, {
            // On failure a placeholder entity built from an empty string and 0 is published, so
            // observers still get a value.
            _vipExpirationReminderEntity.value = VipExpirationReminderEntity("", 0)
        })
    }

    fun popList(position: String) {
        // The position string is sent as given; a failed call is ignored, and popListDataModel
        // keeps its last list.
        val map = mutableMapOf("position" to position)
        this.apiProvider.popList(map, {
            _popListDataModel.value = it
        }, {
            //发生错误
        })
    }

}
