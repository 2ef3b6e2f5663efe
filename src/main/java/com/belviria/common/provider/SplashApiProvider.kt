/*
 * Builds and sends two requests through RetrofitManager: one fetches the full-screen startup
 * advert banners and one reports device details. Each method looks up BaseApiService, and if that
 * service or the built call is null, nothing is sent. Responses go to a subscriber with the
 * UI-thread flag set, tied to the owner's ON_DESTROY event.
 */
package com.belviria.common.provider

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.model.AdvertiseBannerBean
import com.solrorel.vshow.channellibrary.ChannelLibrary

class SplashApiProvider(owner: LifecycleOwner) : BaseApiProvider(owner) {

    /**
     * Passing bindLifecycle as false gives performRequest a null owner, so the request is not tied
     * to this provider's owner.
     */
    fun advertiseBanner(
        bindLifecycle: Boolean = true,
        onResultCallback: (MutableList<AdvertiseBannerBean>) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Only the startup_full_screen position is requested.
        val params = mutableMapOf<String, String>().apply {
            put("position", "startup_full_screen")
        }
        val apiCall = RetrofitManager.getService(BaseApiService::class.java)
        val preApiCall = apiCall?.getAdvertiseBanner(params)
        preApiCall?.apply {
            // The caller's onCallBackError is passed as both the empty-data callback and the
            // transport error callback, so callers see one error path.
            RetrofitManager.performRequest(
                this,
                AdvertiseBannerSubscriber(
                    onCallBackError,
                    onResultCallback = onResultCallback,
                    provider = this@SplashApiProvider,
                    onErrorCallback = onCallBackError
                ),
                callBackOnUiThread = true,
                lifecycleOwner = if (bindLifecycle) lifecycleOwner else null,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY
            )
        }
    }

    fun requestRefreshDevice(appsFlyerUID: String, oaid: String) {
        val apiCall = RetrofitManager.getService(BaseApiService::class.java)
        // Fields come from Build, CommonApp and the stored location preferences. For example, an
        // SDK level of 33 is sent as os_version "33", and the brand and model are joined with a
        // space for device_name.
        val call = apiCall?.requestRefreshDevice(
            mapOf(
                "smei_id" to CommonApp.sMeiId,
                "device_name" to Build.BRAND + " " + Build.MODEL,
                "oaid" to oaid,
                "appsflyer_id" to appsFlyerUID,
                "imei" to oaid,
                "idfa" to "",
                "brand" to Build.BRAND,
                "model" to Build.MODEL,
                "longitude" to PreferenceManager.instance.longitude,
                "latitude" to PreferenceManager.instance.latitude,
                "os_version" to Build.VERSION.SDK_INT.toString(),
                "v" to CommonApp.versionCode.toString(),
                "p" to "android",
                "c" to ChannelLibrary.getCName()
            )
        )
        call?.let {
            // No caller callback exists here, so the outcome is left to RefreshDeviceSubscriber.
            // The owner is always passed, unlike the optional binding in advertiseBanner.
            RetrofitManager.performRequest(
                call,
                RefreshDeviceSubscriber(),
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }
}
