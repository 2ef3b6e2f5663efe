/*
 * Handles the result of a like request for one video. On success it asks the view model to update
 * the item with that video's id, and failures are ignored.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.ThemeVideoListBean
import kotlinx.coroutines.flow.FlowCollector

class LikeVideoCollector(private val viewModel: ThemeEventViewModel,
                         private val themeVideoListBean: ThemeVideoListBean,
) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.SuccessResult -> {
                runCatching {
                    // The string value is unused, but a payload that is not a String throws here,
                    // so updateItem is skipped and onFailure logs the error.
                    val result = value.data as String
                    viewModel.updateItem(themeVideoListBean.id)
                }.onFailure {
                    it.printStackTrace()
                    GiftProvider.bridge.writerLog("request Error: $it")
                }
            }

            is NetworkResult.FailedResult -> {
            }
        }
    }
}
