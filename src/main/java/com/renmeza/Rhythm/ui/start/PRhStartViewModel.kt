/*
 * Chooses the launch advertisement banner for the start screen and caches it in preferences for
 * the next launch. requestAdBanner posts to bannerLiveData either a freshly fetched banner, when
 * no cache flag is set, or the cached copy followed by a background refresh. saveAdvCache alone
 * writes the two keys that requestAdBanner reads. delayInit reports device identifiers separately.
 */
package com.renmeza.Rhythm.ui.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivotec.im.open.IMHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.SplashApiProvider
import com.belviria.common.utils.JSONUtil
import com.appsflyer.AppsFlyerLib
import com.model.AdvertiseBannerBean
import com.renmeza.Rhythm.config.PRhApp
import com.renmeza.Rhythm.tools.util.PRhOaidManager
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.im.base.PRhBaseViewModelApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PRhStartViewModel : PRhBaseViewModelApi<SplashApiProvider>() {
    /**
     * Gets null when the user is logged out, when the request fails or returns an empty list, or
     * when the cached JSON is empty.
     */
    val bannerLiveData = MutableLiveData<AdvertiseBannerBean?>()

    //请求引导页数据
    private suspend fun getRemoteAdv(bindLifecycle: Boolean): AdvertiseBannerBean? =
        suspendCoroutine { continuation ->
            apiProvider.advertiseBanner(bindLifecycle,
                onResultCallback = { bannerList ->
                    continuation.resume(bannerList.getOrNull(0))
                },
                onCallBackError = {
                    continuation.resume(null)
                })
        }

    /**
     * Sends the AppsFlyer UID, or an empty string when the SDK returns null, together with
     * PRhOaidManager's default ID to the device refresh call.
     */
    private fun initDeviceInfo() {
        val appFlyerId: String = AppsFlyerLib.getInstance().getAppsFlyerUID(PRhApp.instance) ?: ""
        apiProvider.requestRefreshDevice(appFlyerId, PRhOaidManager.instance.getDefaultId())
    }

    //广告资源存入本地
    private fun saveAdvCache(remoteAdv: AdvertiseBannerBean?) {
        // A null banner clears both keys to empty strings, so the next requestAdBanner fetches
        // remotely instead of reading a stale cache.
        if (remoteAdv != null) {
            PreferenceManager.getInstance().putString("hasAdvCache", "true")
            PreferenceManager.getInstance().putString("launchAdvCache", JSONUtil.toJson(remoteAdv))
        } else {
            PreferenceManager.getInstance().putString("hasAdvCache", "")
            PreferenceManager.getInstance().putString("launchAdvCache", "")
        }
    }

    //延后执行获取OAID和AppsFlyerId
    fun delayInit() {
        viewModelScope.launch {
            initDeviceInfo()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs only when the owner finishes for good, not on a configuration change, since view
        // models survive those.
        IMHelper.onDestroy()
    }

    fun requestAdBanner() {
        if (!PRhUserInfoManager.isLogin) {
            // setValue requires the caller to already be on the main thread.
            bannerLiveData.setValue(null)
            return
        }

        val requestAdBannerTime = System.currentTimeMillis()

        viewModelScope.launch {
            // Only the exact string true counts as cached. getRemoteAdv suspends until the
            // callback API answers with the first list element, or with null on error, so an empty
            // list posts null and clears the cache.
            if (PreferenceManager.getInstance().getString("hasAdvCache") != "true") {
                //没有广告资源缓存
                //获取广告资源
                val remoteAdv = getRemoteAdv(true)
                val requestAdBannerUseTime = System.currentTimeMillis() - requestAdBannerTime
                "launchTime requestAdBanner 耗时:${requestAdBannerUseTime}"

                withContext(Dispatchers.Main) {
                    bannerLiveData.value = remoteAdv
                }

                //存入本地
                saveAdvCache(remoteAdv)

            } else {
                //从本地缓存获取广告资料
                val bannerJson = PreferenceManager.getInstance().getString("launchAdvCache")
                // The cached copy is shown at once, while the fetch that follows only refreshes
                // the cache, so server changes appear on the next launch.
                val localAdv = if (bannerJson.isNullOrEmpty()) {
                    null
                } else {
                    JSONUtil.fromJSON(bannerJson, AdvertiseBannerBean::class.java)
                }

                val requestAdBannerUseTime = System.currentTimeMillis() - requestAdBannerTime
                "launchTime requestAdBanner 耗时:${requestAdBannerUseTime}"
                withContext(Dispatchers.Main) {
                    bannerLiveData.value = localAdv
                }

                //刷新广告资源
                val remoteAdv = getRemoteAdv(false)
                //存入本地
                saveAdvCache(remoteAdv)
            }
        }
    }
}
