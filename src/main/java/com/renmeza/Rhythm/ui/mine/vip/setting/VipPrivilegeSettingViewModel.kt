/*
 * Loads the VIP privilege settings list, saves one setting change and looks up the user's VIP
 * level, exposing the results through LiveData and a plain field. In a typical flow, getSettings
 * fills the list and setting saves a toggled row. A successful save posts that row's position back
 * so the caller can flip it locally.
 */
package com.renmeza.Rhythm.ui.mine.vip.setting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseViewModel
import com.belviria.common.net.Apis
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.JSONUtil
import com.model.UserInfo
import com.model.VipPrivilegeSettingInfo
import com.renmeza.Rhythm.api.service.VipService

class VipPrivilegeSettingViewModel : BaseViewModel() {

    val settingLiveData by lazy {
        MutableLiveData<List<VipPrivilegeSettingInfo.VipPrivilegeSettingItem>>()
    }

    /**
     * Holds the adapter position of the last setting the server accepted, not the new value.
     */
    val settingSwitchSuccessLiveData by lazy {
        MutableLiveData<Int>()
    }
    // 获取VIP等级
    var vipLevel: Int? = null

    private val apiProvider by lazy {
        BaseApiProvider(null)
    }

    fun getSettings() {
        RetrofitManager.getService(VipService::class.java)?.run {
            getVipPrivilegeSetting()?.let { request ->
                RetrofitManager.performRequest(request, object : NetSubscriber<BaseResponse<VipPrivilegeSettingInfo>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Errors post an empty list, as does a response with no data or list
                        // below, so observers always receive a non-null list.
                        settingLiveData.value = mutableListOf()
                    }

                    override fun onNextEvent(t: BaseResponse<VipPrivilegeSettingInfo>) {
                        settingLiveData.value = t.data?.list ?: mutableListOf()
                    }

                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
        }
    }

    fun setting(settingKey: String, value: Int, position: Int) {
        // Key and value are both sent as strings; for example, value 1 becomes "1".
        val map = HashMap<String, String>().apply {
            put("key", settingKey)
            put("value", value.toString())
        }
        RetrofitManager.getService(VipService::class.java)?.run {
            vipPrivilegeSetting(map)?.let { request ->
                RetrofitManager.performRequest(request, object : NetSubscriber<BaseResponse<String?>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The loading popup is hidden on both outcomes. On error no position is
                        // posted, so the row keeps its old state.
                        PopLoading.hide()
                        ToastUtils.showToast(e.message)
                    }

                    override fun onNextEvent(t: BaseResponse<String?>) {
                        PopLoading.hide()
                        settingSwitchSuccessLiveData.value = position
                    }

                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
        }
    }

    fun fetchVipLevel() {
        apiProvider.getUserInfoByInfos(mapOf("infos" to Apis.getApiUserInfo("vip_data")), onResultCallback = {
            vipLevel = try {
                val info = if (it.isEmpty()) null else JSONUtil.fromJSON(it, UserInfo::class.java)
                info?.vipData?.level?.toIntOrNull() ?: 0
            } catch (_: Exception) {
                0
            }
        }, onCallBackError = { message ->
            vipLevel = null
            ToastUtils.showToast(message.message)
        })
    }
}
