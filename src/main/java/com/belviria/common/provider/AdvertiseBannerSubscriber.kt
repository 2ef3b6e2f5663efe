/*
 * Casts a splash advert response to a list of banners and routes it. A non-empty list goes to
 * onResultCallback, while a null or empty list becomes a Throwable carrying the provider's
 * dataIsNull text.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.AdvertiseBannerBean

class AdvertiseBannerSubscriber(
    private val onCallBackError: (Throwable) -> Unit,
    private val provider: SplashApiProvider,
    private val onResultCallback: (MutableList<AdvertiseBannerBean>) -> Unit,
    private val onErrorCallback: (Throwable) -> Unit
) : NetSubscriber<Any>() {

    /**
     * Transport failures run the base NetSubscriber handling first, then reach onErrorCallback.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        onErrorCallback.invoke(e)
    }

    override fun onNextEvent(t: Any) {
        (t as BaseResponse<MutableList<AdvertiseBannerBean>>).apply {
            if (data.isNullOrEmpty()) {
                onCallBackError.invoke(Throwable(provider.dataIsNull))
            } else {
                onResultCallback.invoke(data!!)
            }
        }
    }

}
