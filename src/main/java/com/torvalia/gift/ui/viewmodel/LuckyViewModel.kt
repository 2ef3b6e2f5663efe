/*
 * Sends lucky gifts, fetches lucky data and pages through the lucky-gift history, all through the
 * repository taken from GiftProvider.bridge. Send results and history pages are pushed into
 * LiveData from viewModelScope, so collection stops when the ViewModel is cleared. getLuckyData
 * instead hands its flow straight to the caller.
 */
package com.torvalia.gift.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.bean.response.LuckyBean
import com.torvalia.gift.bean.response.LuckyHistoryBean
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LuckyViewModel : ViewModel() {
    private val repository = GiftProvider.bridge.repository

    var pageIndex = 1

    private val pageSize = 20

    val sendResult = MutableLiveData<NetworkResult<GiveGiftResultBean>>()

    val historyLiveData = MutableLiveData<List<LuckyHistoryBean>>()

    /**
     * 点击赠送幸运礼物
     */
    fun clickSendGift(user: String, number: Int, id: String) {
        val multiPK = GiftProvider.bridge.isMultiPkRoom(user)
        repository.sendLiveLuckyGift(user, number, id, multiPK)
            .onEach {
                sendResult.value = it
            }
            .launchIn(viewModelScope)
    }

    fun getLuckyData(giftId: String, roomId: String): Flow<LuckyBean?> {
        return repository.getLuckyData(giftId, roomId)
    }

    fun getLuckyHistory(isRefresh: Boolean = true) {
        if (isRefresh) {
            pageIndex = 1
        }
        repository.getLuckyHistory(pageIndex, pageSize)
            .onEach {
                // Each page replaces the previous value rather than being appended to it.
                historyLiveData.value = it
                // A full page of 20 items advances pageIndex. A shorter page, such as 7 items,
                // leaves pageIndex unchanged, so the next non-refresh call asks for the same page
                // again.
                if (it.size >= pageSize) {
                    pageIndex++
                }
            }
            .launchIn(viewModelScope)
    }
}
