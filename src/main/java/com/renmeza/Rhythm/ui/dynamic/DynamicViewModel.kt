/*
 * Fetches the banner list and publishes it as a read-only state flow. getDynamicBannerList
 * collects the request flow in viewModelScope and replaces the list on each successful result.
 */
package com.renmeza.Rhythm.ui.dynamic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belviria.common.provider.IndexDynamicApiProvider
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.tellevio.flowRequest
import com.model.DynamicBannerObjBean
import com.model.DynamicInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DynamicViewModel : ViewModel() {

    /**
     * Created on the first getDynamicBannerList call, not when the ViewModel is constructed.
     */
    private val apiProvider by lazy { IndexDynamicApiProvider(null) }

    /**
     * Starts empty, so collectors see an empty list until a success arrives.
     */
    internal val _activityBannerList = MutableStateFlow<List<DynamicInfo.Active>>(emptyList())
    val activityBannerList = _activityBannerList.asStateFlow()

    //获取横幅巨幕列表
    fun getDynamicBannerList() {
        val networkFlow = flowRequest(apiProvider.getDynamicBannersList())

        // Collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            networkFlow.collect { result ->
                if (result is NetworkResult.SuccessResult) {
                    try {
                        // A payload of another type throws here and is caught and logged, so the
                        // list keeps its previous value.
                        val response = result.data as DynamicBannerObjBean
                        _activityBannerList.value = response.banners
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }

                }
                if (result is NetworkResult.FailedResult) {
                    val errorThrowable = result.throwable

                }
            }
        }
    }
}
