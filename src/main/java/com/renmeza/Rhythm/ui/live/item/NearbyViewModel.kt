/*
 * Fetches nearby live rooms one page at a time from LiveRepository and publishes every outcome
 * through liveDataLiveData. pageIndex names the next page: a refresh resets it to 1, and a full
 * page advances it. A success is marked with the refresh flag, filtered, and posted, while a
 * failure posts an empty-built bean carrying only that flag.
 */
package com.renmeza.Rhythm.ui.live.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.base.BaseViewModel
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.LiveNearbyListBean
import com.renmeza.Rhythm.ui.live.repository.LiveRepository
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * 附近界面数据操作
 */
class NearbyViewModel : BaseViewModel() {
    //直播间列表数据
    val liveDataLiveData = MutableLiveData<LiveNearbyListBean>()

    private var disposable: Disposable? = null
    /**
     * Advances only after a page returns at least pageSize rooms.
     */
    var pageIndex = 1
        private set
    val pageSize = 20

    fun getNearbyLiveList(isRefresh: Boolean = true) {
        if (isRefresh) pageIndex = 1
        // The flow is built with the current pageIndex before collection starts.
        val nearbyLiveList = LiveRepository.getNearbyLiveList(pageIndex, pageSize)
        viewModelScope.launch {
            nearbyLiveList.collect {
                if (it is NetworkResult.SuccessResult) {
                    try {
                        val list = it.data
                        list.isRefresh = isRefresh
                        // The full-page check uses the size before filtering. For example, 20
                        // rooms with 3 in room "0" still count as full, so pageIndex goes 1→2 and
                        // 17 rooms are shown.
                        list.hasNextPage = list.list.size >= pageSize
                        if (list.hasNextPage) pageIndex++
                        list.list =
                            list.list.filter { bean -> return@filter bean.in_room.isNotEmpty() && bean.in_room != "0" }.toMutableList()
                        liveDataLiveData.value = list
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
                if (it is NetworkResult.FailedResult) {
                    it.throwable
                    // The fragment receives this like any page, replacing or appending by the
                    // flag.
                    liveDataLiveData.value = LiveNearbyListBean(isRefresh)
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
