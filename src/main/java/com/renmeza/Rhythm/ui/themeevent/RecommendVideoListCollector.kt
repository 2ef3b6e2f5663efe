/*
 * Handles results of the recommended-video request the same way the newest collector does. Lists
 * go to themeEventRecommendList, and paging is tracked in recommendPage. A cast failure is only
 * logged and publishes nothing, while a failed request publishes an empty list at the current
 * page.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.ThemeEventListBean
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendVideoListCollector<T>(
    private val viewModel: ThemeEventViewModel
) : FlowCollector<NetworkResult<T>> {
    override suspend fun emit(value: NetworkResult<T>) {
        //请求成功
        if (value is NetworkResult.SuccessResult) {
            runCatching {
                val list = value.data as List<*>
                // The page in the bean is the one just fetched: 25 items on page 2 publish 2 and
                // move recommendPage to 3, while 5 items keep it at 2.
                viewModel.themeEventRecommendList.value = ThemeEventListBean(
                    list,
                    viewModel.recommendPage
                )
                // 判断是否还有更多数据：如果返回的视频数量 < pageSize，说明没有更多数据了
                if (list.size >= 20) {
                    viewModel.recommendPage++
                }
            }.onFailure {
                // 网络请求成功，但是解析数据失败
                it.printStackTrace()
                GiftProvider.bridge.writerLog("request Error: ${it}")
            }
        }
        //请求失败
        if (value is NetworkResult.FailedResult) {
            val error = value.throwable
            viewModel.themeEventRecommendList.value = ThemeEventListBean(
                emptyList<Any>(),
                viewModel.recommendPage
            )
        }
    }
}
