/*
 * Applies each result of a PK history request to the fragment that started it. On success it stops
 * the refresh spinner, fills the summary stats, then replaces or appends list rows. It chooses
 * between the two by whether the fragment's page is still 1, decides whether more pages exist, and
 * only then advances page. On failure it stops the spinner if the view still exists and marks
 * load-more as failed so it can be retried.
 */
package com.mivotec.chat.livewidget.view.pk

import com.belviria.common.utils.OtherUtils
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.PkHistoryEntity
import kotlinx.coroutines.flow.FlowCollector
import java.text.NumberFormat

class RandomPkHistoryCollector(val fragment:PkRecordRandomFragment): FlowCollector<NetworkResult<PkHistoryEntity>> {

    override suspend fun emit(result: NetworkResult<PkHistoryEntity>) {
        when (result) {
            is NetworkResult.SuccessResult -> {
                // Any exception here, including reading binding after the view is destroyed, is
                // printed and logged instead of thrown, and page is not advanced.
                runCatching {
                    val userEntity = result.data
                    fragment.binding.refreshLayout.isRefreshing = false
                    fragment.pkHistoryRandomAdapter.loadMoreModule.isEnableLoadMore = true
                    // Must be read before page is incremented below.
                    val isRefresh = fragment.page == 1
                    // A total of zero shows "0" and skips the division.
                    if (userEntity.countTotal.toInt() == 0) {
                        fragment.binding.tvWinningProbability.setText("0")
                    } else {
                        val countWin: Float = userEntity.countWin.toFloat()
                        val countTotal: Float = userEntity.countTotal.toFloat()
                        val numberInstance = NumberFormat.getNumberInstance()
                        numberInstance.maximumFractionDigits = 2
                        // Example: 7 wins of 9 sessions gives 77.777…, formatted with at most two
                        // decimals as "77.78%".
                        val formatSucc = numberInstance.format((countWin / countTotal) * 100)
                        fragment.binding.tvWinningProbability.setText("$formatSucc%")
                    }
                    fragment.binding.tvProfit.setText(
                        OtherUtils.format3Num(
                            userEntity.money
                        )
                    )
                    fragment.binding.tvNumberSessions.setText(
                        userEntity.countTotal
                    )
                    val data = userEntity.history
                    if (isRefresh) {
                        fragment.pkHistoryRandomAdapter.setList( data)
                    } else {
                        // An append ignores a null or empty page and leaves existing rows as they
                        // are.
                        if (data != null) {
                            if (data.isNotEmpty()) {
                                fragment.pkHistoryRandomAdapter.addData(data)
                            }
                        }
                    }
                    // Example: with PAGESIZE 20, a reply of 13 rows (or null) ends paging, while
                    // exactly 20 rows allows another load-more.
                    if ((data?.size ?: 0) < fragment.PAGESIZE) {
                        fragment.pkHistoryRandomAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        fragment.pkHistoryRandomAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // Advanced only on success, so a failed request is retried with the same page.
                    fragment.page += 1
                }.onFailure {
                    it.printStackTrace()
                    GiftProvider.bridge.writerLog("request Error: $it")
                }
            }

            is NetworkResult.FailedResult -> {
                result.throwable
                // The view may be gone by the time the reply arrives.
                if (fragment.view != null) fragment.binding.refreshLayout.isRefreshing = false
                fragment.pkHistoryRandomAdapter.loadMoreModule.isEnableLoadMore = true
                // Shows the adapter's failed state so the user can retry; page is unchanged.
                fragment.pkHistoryRandomAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

}
