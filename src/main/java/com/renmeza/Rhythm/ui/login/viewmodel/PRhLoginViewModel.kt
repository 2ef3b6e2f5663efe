package com.renmeza.Rhythm.ui.login.viewmodel

import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.LocaleUtil
import com.model.CountryCodeEntity
import com.model.UserInfo
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.im.base.PRhBaseViewModelApi
import com.renmeza.im.base.extension.requestFlow
import com.renmeza.im.base.extension.sendFailure
import com.renmeza.im.base.extension.sendSuccess
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow

/**
 * 登录页面的 ViewModel：国家区号、H5 白名单域名、Google/Facebook 登录
 */
class PRhLoginViewModel : PRhBaseViewModelApi<LoginApiProvider>() {

    /**
     * 当前的国家区号：给了 countryBean 就用它，否则按 IP 定位(定位不到用上次保存的国家)
     */
    fun requestCountryCode(countryBean: CountryCodeEntity? = null): Flow<NetworkResult<CountryCodeEntity>> {
        return requestFlow {
            if (countryBean != null) {
                sendSuccess(countryBean)
                return@requestFlow
            }
            apiProvider.getCountryCodeByIP({ res ->
                val code = if (res.locationCode.isNullOrEmpty()) {
                    PreferenceManager.getInstance().curCountryShortCode
                } else {
                    res.locationCode!!
                }
                LocaleUtil.getCountryCode(code) {
                    sendSuccess(it)
                }
            }, {
                sendFailure(it)
            })
        }
    }

    /**
     * H5 页面可以调用 app 的域名白名单(user/info 的 white_domain)，保存给 WebView 用
     */
    fun getWhiteDoMain() {
        apiProvider.getUserInfoByInfos(mapOf("infos" to "white_domain"), { json ->
            JSONUtil.fromJSON(json, UserInfo::class.java)?.white_domain?.let {
                PreferenceManager.getInstance().whiteDomain = it
            }
        })
    }

    /**
     * 第三方登录：type 为 "google"/"facebook"，token 和 appId 来自对应的 SDK
     */
    fun openIdLogin(type: String, token: String, appId: String) {
        showLoading()
        apiProvider.login(true, mapOf("login_type" to type, "ext_token" to token, "appid" to appId), { res ->
            val userInfo = if (!res.isNullOrEmpty()) JSONUtil.fromJSON(res, UserInfo::class.java) else null
            if (userInfo == null) {
                hideLoading()
                return@login
            }
            // loading 由登录流程(IM 登录、用户信息)结束时关闭
            PRhUserInfoManager.handleLogin(userInfo, type)
        }, {
            hideLoading()
            PRhUserInfoManager.handleLoginFailed(it)
        })
    }
}
