/*
 * Routes search results into the list that currentTab selects: 0 goes to themeEventNewestList, 1
 * to themeEventRecommendList and 2 to themeEventFriendList. Every published bean carries page 1.
 * Paging progress is kept in one searchPage counter shared by all three tabs. Any other tab value
 * publishes nothing on success or failure.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.ThemeEventListBean
import kotlinx.coroutines.flow.FlowCollector

internal class SearchVideoListCollector<T>(
    private val currentTab: Int,
    private val viewModel: ThemeEventViewModel
) : FlowCollector<NetworkResult<T>> {
    override suspend fun emit(value: NetworkResult<T>) {
        //请求成功
        if (value is NetworkResult.SuccessResult) {
            runCatching {
                val list = value.data as List<*>
                // The branches differ only in their target list. searchPage rises only when the
                // reply holds at least 20 items, so 20 items move it from n to n+1 and 19 leave it
                // at n.
                when (currentTab) {
                    0 -> {
                        viewModel.themeEventNewestList.value = ThemeEventListBean(
                            list,
                            1
                        )
                        if (list.size >= 20) {
                            viewModel.searchPage++
                        }
                    }
                    1 -> {
                        viewModel.themeEventRecommendList.value = ThemeEventListBean(
                            list,
                            1
                        )
                        if (list.size >= 20) {
                            viewModel.searchPage++
                        }
                    }
                    2 -> {
                        viewModel.themeEventFriendList.value = ThemeEventListBean(
                            list,
                            1
                        )
                        if (list.size >= 20) {
                            viewModel.searchPage++
                        }
                    }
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
            // On failure, the same tab receives an empty list with page 1, and searchPage is left
            // unchanged.
            when (currentTab) {
                0 -> viewModel.themeEventNewestList.value = ThemeEventListBean(
                    emptyList<Any>(),
                    1
                )

                1 -> viewModel.themeEventRecommendList.value = ThemeEventListBean(
                    emptyList<Any>(),
                    1
                )

                2 -> viewModel.themeEventFriendList.value = ThemeEventListBean(
                    emptyList<Any>(),
                    1
                )
            }
        }
    }
}
