/*
 * Applies each reply of the PK history request to PkRecord3v3Fragment. A success updates the stats
 * header, fills or extends the adapter and advances the fragment's page. A failure stops the
 * refresh spinner and marks load-more as failed. Other emitted values are ignored.
 */
package com.mivotec.chat.livewidget.view.pk

import com.belviria.common.utils.OtherUtils
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.MultiPkHistoryEntity
import java.text.NumberFormat
import kotlinx.coroutines.flow.FlowCollector

class LivePkHistoryCollector(val f: PkRecord3v3Fragment): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is NetworkResult.SuccessResult<*>){
            // Anything thrown here is logged instead of ending the collector, such as a failed
            // cast or the binding getter throwing after the view is destroyed.
            runCatching {
                val data = value.data as MultiPkHistoryEntity
                f.binding.refreshLayout.isRefreshing = false
                f.multiPkHistoryAdapter.loadMoreModule.isEnableLoadMore = true
                // This is read before page is advanced below, so page 1 means this reply answers
                // the first or a refreshed request and replaces the whole list.
                val isRefresh = f.page == 1

                data.static.run {
                    if (winRate == 0){
                        f.binding.tvWinningProbability.text = "0"
                    }else{
                        NumberFormat.getNumberInstance().apply {
                            maximumFractionDigits = 2
                        }
                        f.binding.tvWinningProbability.text = "$winRate%"
                    }
                    f.binding.tvProfit.text = OtherUtils.format3Num(winScore)
                    f.binding.tvNumberSessions.text = "$total"
                }

                val list = data.match.items
                if (isRefresh) {
                    f.multiPkHistoryAdapter.setList(list)
                } else {
                    if (list.isNullOrEmpty().not()) {
                        f.multiPkHistoryAdapter.addData(list)
                    }
                }

                // A null list counts as 0. With PAGESIZE 20, a reply of 13 items ends paging,
                // while exactly 20 keeps load-more open for the next page.
                if ((list?.size ?: 0) < f.PAGESIZE) {
                    //不够一页时结束加载，并且不显示没有更多数据
                    f.multiPkHistoryAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    f.multiPkHistoryAdapter.loadMoreModule.loadMoreComplete()
                }
                // Page advances on every success, refreshes included, so after a refresh of page 1
                // the next load-more asks for page 2.
                f.page++
            }.onFailure {
                it.printStackTrace()
                GiftProvider.bridge.writerLog("request Error: $it")
            }
        }

        if (value is NetworkResult.FailedResult<*>){
            val throwable = value.throwable
            // The view may be gone by the time the reply arrives.
            if (f.view != null) f.binding.refreshLayout.isRefreshing = false
            f.multiPkHistoryAdapter.loadMoreModule.isEnableLoadMore = true
            f.multiPkHistoryAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
