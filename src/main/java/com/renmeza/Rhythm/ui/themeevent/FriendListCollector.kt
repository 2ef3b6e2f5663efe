/*
 * Publishes friend-list pages to the view model. A success stores the payload list with the
 * current page number, and a failure stores an empty list with that same page.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.ThemeEventListBean
import kotlinx.coroutines.flow.FlowCollector

class FriendListCollector(private val viewModel: ThemeEventViewModel) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.SuccessResult -> {
                runCatching {
                    // The cast checks only that the payload is a List; a non-list throws, and
                    // onFailure logs it before any state is set.
                    val result = value.data as List<Any>
                    viewModel.themeEventFriendList.value = ThemeEventListBean(result, viewModel.friendPage)
                    // A full page means more results may follow
                    if (result?.size!! >= 20) {
                        viewModel.friendPage++
                    }
                }.onFailure {
                    it.printStackTrace()
                    GiftProvider.bridge.writerLog("request Error: $it")
                }
            }

            is NetworkResult.FailedResult -> {
                val e = value.throwable
                // friendPage is left unchanged on failure.
                viewModel.themeEventFriendList.value = ThemeEventListBean(listOf<Any>(), viewModel.friendPage)
            }
        }
    }
}
