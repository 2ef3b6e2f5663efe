/*
 * Drives a gift panel: it loads tabs and gift lists from GiftCache or through
 * GiftRepositoryManager, turns them into GiftItemWrapper rows and publishes them on giftLiveData.
 * It also sends or requests gifts through the bridge repository, picking the call from GiftManager
 * flags and publishing outcomes on sendResult. A fresh tab fetch seeds GiftCache through
 * initCache, while getGiftList reads and refills the cache for each tab type. Chat sends and gift
 * demands are collected on globalScope rather than viewModelScope.
 */
package com.torvalia.gift.ui.viewmodel

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvalia.gift.GiftCache
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.bean.GiftTabWrapper
import com.torvalia.gift.bean.response.GiftStoreBean
import com.torvalia.gift.bean.response.GiftTabBean
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.bean.response.LuckyPoolBean
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.repository.GiftRepositoryManager
import com.torvalia.gift.util.globalScope
import com.torvalia.gift.util.toIntFix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

class GiftViewModel : ViewModel() {

    private val repository = GiftProvider.bridge.repository

    val giftLiveData: MutableLiveData<List<GiftItemWrapper>> = MutableLiveData()
    val sendResult: MutableLiveData<NetworkResult<GiveGiftResultBean>> = MutableLiveData()

    /**
     * Only a successful result that carries a chatResult is passed to the bridge, as message type
     * 1; every result, failed or not, is still published to sendResult.
     */
    private fun handleChatResult(users: String, result: NetworkResult<GiveGiftResultBean>) {
        if (result is NetworkResult.SuccessResult) {
            result.data.chatResult?.let {
                GiftProvider.bridge.sentGiftMessage(
                    users, it, 1
                )
            }
        }
        sendResult.value = result
    }

    fun clickSendGift(users: String, number: Int, gift: GiftItemWrapper) {
        // A comma means several recipients, so "12,34" goes to sendAllMicGift whatever the mode. A
        // single recipient is checked against live, then chat, then video; if no flag is set,
        // nothing is sent and sendResult keeps its old value.
        if (users.contains(",")) {
            repository.sendAllMicGift(users, number, gift.id, gift.bagId).onEach {
                sendResult.value = it
            }.launchIn(viewModelScope)
        } else {
            if (GiftManager.inLive) {
                repository.sendLiveGift(
                    users, number, gift.id, gift.bagId,
                    GiftProvider.bridge.isMultiPkRoom(users)
                )
                    .onEach {
                        sendResult.value = it
                    }.launchIn(viewModelScope)
            } else if (GiftManager.inChat) {
                // Collected on globalScope, so clearing the ViewModel does not cancel this
                // collection, and the chat message can still be sent.
                repository.sendChatGift(users, number, gift.id, gift.bagId)
                    .onEach { result ->
                        handleChatResult(users, result)
                    }
                    .launchIn(scope = globalScope)
            } else if (GiftManager.inVideo) {
                repository.sendAvChatGift(users, number, gift.id, gift.bagId).onEach {
                    sendResult.value = it
                }.launchIn(viewModelScope)
            }
        }

    }

    fun demandGift(uid: String, giftId: String) {
        repository.demandGift(uid, giftId, GiftManager.inChat)
            .onEach {
                // inChat is read again when the response arrives, so it can differ from the value
                // passed to the request. A missing "msg" field gives optString's empty default.
                if (GiftManager.inChat) {
                    val msg = JSONObject(it).optString("msg")
                    GiftProvider.bridge.sentGiftMessage(uid, msg, 2)
                } else {
                    val msg = JSONObject(it).optString("msg")
                    GiftProvider.bridge.toast(msg)
                }
            }
            .launchIn(scope = globalScope)
    }


    /**
     * Each access builds a new flow from the repository.
     */
    val luckyMax: Flow<List<LuckyPoolBean>> get() = repository.getLuckyMax()

    /**
     * The ad row is added only when the tab has ads and the bag list is non-empty. Each bag entry
     * keeps its list index, so ads plus three bag items give four rows with indexes 0 to 2.
     * Nothing runs until the flow is collected, and collecting also pushes each list to
     * giftLiveData.
     */
    fun getBagList(tab: GiftTabBean.TabBean): Flow<List<GiftItemWrapper>> = repository.getBagList().map {
        val list = arrayListOf<GiftItemWrapper>()
        if (tab.adList.isNotEmpty() && it.isNotEmpty()) list.add(GiftItemWrapper(tab.adList))
        for ((i, bagList) in it.withIndex()) list.add(GiftItemWrapper(i, bagList))
        return@map list
    }.onEach {
        giftLiveData.value = it
    }

    /**
     * The cached user is emitted first, so the last known coins show at once; each fetched value
     * then replaces the cache.
     */
    val userCoins: Flow<GiftUserBean> get() = repository.getUserCoins()
        .onStart { emit(GiftProvider.bridge.cacheUser) }
        .onEach { GiftProvider.bridge.cacheUser = it }


    private val tabLiveData: MutableLiveData<GiftTabWrapper> = MutableLiveData()

    fun getGiftList(panel: String, tab: GiftTabBean.TabBean) {
        val cache = GiftCache.getListByType(tab.type)
        // A null cache means the type was never fetched. An empty cache counts as loaded but
        // leaves giftLiveData untouched.
        if (cache != null) {
            if (cache.isNotEmpty()) {
                if (tab.type == "gift") GiftProvider.bridge.writerLog(">>>>>>> 礼物Gift列表使用缓存.")
                giftLiveData.value = cache
            }
        } else {
            if (tab.type == "gift") GiftProvider.bridge.writerLog(">>>>>>> 礼物Gift列表请求中...")
            GiftRepositoryManager.getGiftList(repository, panel, tab.type) { data ->
                val aggregates = SparseArray<GiftStoreBean>()
                val list = arrayListOf<GiftItemWrapper>()
                if (tab.adList.isNotEmpty() && data.list.isNotEmpty()) {
                    list.add(GiftItemWrapper(tab.adList))
                }
                for ((i, giftBean) in data.list.withIndex()) {
                    // Gifts with a positive aggregateId are kept by numeric id for the cache.
                    if (giftBean.aggregateId > 0) {
                        aggregates.put(giftBean.id.toIntFix(), giftBean)
                    }
                    // A gift gets a row only if it is not aggregate-displayed or is the first of
                    // its aggregate. Index i counts the full list, so three gifts whose second is
                    // hidden give rows 0 and 2.
                    if (giftBean.aggregateDisplay == 0 || giftBean.firstAggregate == 1) {
                        list.add(GiftItemWrapper(i, null, giftBean))
                    }
                }
                GiftCache.updateCache(tab.type, aggregates, list, data.aggregates)
                if (tab.type == "gift") GiftProvider.bridge.writerLog(">>>>>>> 礼物Gift列表完成.")
                giftLiveData.value = list
            }
        }

    }

    /**
     * The same LiveData is returned on every call. On a cache miss, its value arrives later, after
     * initCache has stored the tabs.
     */
    fun getGiftTabs(panel: String): LiveData<GiftTabWrapper> {
        val cache = GiftCache.getTab()
        if (cache != null) {
            GiftProvider.bridge.writerLog(">>>>>>> 礼物Tab使用缓存.")
            tabLiveData.value = cache
        } else {
            GiftProvider.bridge.writerLog(">>>>>>> 礼物Tab请求中...")
            GiftRepositoryManager.getGiftTabs(repository, panel) {
                GiftProvider.bridge.writerLog(">>>>>>> 礼物Tab请求完成.In ViewModel")
                GiftCache.initCache(it)
                tabLiveData.value = it
            }
        }
        return tabLiveData
    }

}
