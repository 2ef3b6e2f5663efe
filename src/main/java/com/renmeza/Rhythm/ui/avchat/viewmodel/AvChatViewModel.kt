/*
 * Loads paged lists of chat candidates, records a status code for each uid shown, and publishes
 * each page through avChatList. getPageList picks the source: for female users the nearby and
 * fresh tabs request male lists that go through doRequest and wrapMaleList, and every other case
 * goes through getAvChatList, which zips the first page with a banner request before wrapList.
 * Both wrap methods clear userStatusMap on page 1 and advance page only after a non-null list.
 * refreshStatus later re-queries every stored uid and updates the map in place.
 */
package com.renmeza.Rhythm.ui.avchat.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.base.BaseViewModel
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.toIntFix
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.network.data
import com.model.DatingListBannerBean
import com.model.FirstPayPrizes
import com.renmeza.Rhythm.api.entity.AvChatItemBean
import com.renmeza.Rhythm.api.entity.AvChatMaleBean
import com.renmeza.Rhythm.api.entity.AvChatMaleUserBean
import com.renmeza.Rhythm.api.entity.AvChatPageListBean
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.api.entity.MateChatSettingBean
import com.renmeza.Rhythm.ui.avchat.AvChatRepository
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.recharge.RechargeRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class AvChatViewModel : BaseViewModel() {
    private val avChatRepository by lazy { AvChatRepository() }
    private val rechargeRepository by lazy { RechargeRepository }

    /**
     * The next page to request. Refresh resets it to 1, and only the wrap methods move it forward,
     * so a response with null data leaves it unchanged and the same page is requested again.
     */
    private var page = 1

    /**
     * Maps uid to user_status for every entry shown since the last first page. It is written by
     * the wrap methods in the collecting coroutine and by refreshStatus on the IO dispatcher.
     */
    internal val userStatusMap = ConcurrentHashMap<Int, Int>()

    /**
     * Every emitted result is wrapped, even one with null data, which publishes an empty page
     * without advancing page.
     */
    private fun doRequest(flow: Flow<NetworkResult<AvChatMaleBean?>>) {
        flow.map {
            wrapMaleList(it.data?.users)
        }.onEach {
            avChatList.value = it
        }.launchIn(viewModelScope)
    }

    private fun wrapList(
        list: List<AvChatUserBean>?,
        banner: List<DatingListBannerBean.Data>? = null
    ): AvChatPageListBean {
        // Clearing on the first page keeps uids from an earlier list out of later status
        // refreshes.
        if (page == 1) {
            userStatusMap.clear()
        }
        val addList = ArrayList<AvChatItemBean>()
        list?.forEach {
            userStatusMap[it.uid] = it.user_status
            addList.add(AvChatItemBean(0, 1, list = it))
        }
        // The banner goes after the first four items, or at the end of a shorter list
        if (banner != null && banner.isNotEmpty() && addList.isNotEmpty())
            // With ten items the banner goes in at index 4, the fifth row. With two items it goes
            // in at index 2, after both.
            addList.add(minOf(addList.size, 4), AvChatItemBean(banner))
        // The page number is captured before the increment, so the first page is labelled 1.
        val pageList = AvChatPageListBean(page, addList)
        if (list != null) {
            page += 1
        }
        return pageList
    }

    internal fun wrapMaleList(list: List<AvChatMaleUserBean>?): AvChatPageListBean {
        if (page == 1) {
            userStatusMap.clear()
        }
        val addList = ArrayList<AvChatItemBean>()
        list?.forEach {
            userStatusMap[it.uid] = it.user_status
            addList.add(AvChatItemBean(1, 2, list = it.convertDefaultUserBean()))
        }
        val pageList = AvChatPageListBean(page, addList)
        if (list != null) {
            page += 1
        }
        return pageList
    }

    fun checkFirstChargeRewardShowStatus(callback: (FirstPayPrizes, Long) -> Unit) {
        val flow = rechargeRepository.getFirstRechargeRewardList()
        viewModelScope.launch {
            flow.collect {
                when (it) {
                    is NetworkResult.SuccessResult<*> -> {
                        try {
                            // If data is not a FirstPayPrizes this cast throws. The catch below
                            // logs the error and the callback is skipped.
                            val firstPayPrizes = it.data as FirstPayPrizes
                            var registerTime = PreferenceManager.getInstance().registerTime
                            // Without a stored register time, assume registration one day ago
                            if (registerTime.isEmpty()) {
                                // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an Int. The
                                // value is stored, so later calls reuse it.
                                registerTime = (System.currentTimeMillis() - 24 * 60 * 60 * 1000).apply {
                                    PreferenceManager.getInstance().registerTime = toString()
                                }.toString()
                            }
                            // A stored register time that is not numeric makes toLong throw, and
                            // that is handled by the same catch.
                            callback(firstPayPrizes, registerTime.toLong())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $e")
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    fun getBottomBtnState(): Flow<NetworkResult<MateChatSettingBean?>> {
        // When gender is 2, a local success result is returned and no network request is made.
        return if (PreferenceManager.getInstance().userGender == 2)
            flowOf(NetworkResult.SuccessResult(MateChatSettingBean(isGirl = true)))
        else avChatRepository.getRandomMateSetting()
    }

    fun getPageList(type: String, cityId: Int, refresh: Boolean = true) {
        if (refresh) page = 1
        // Any other type, and any user who is not female, falls through to getAvChatList.
        if (type == "nearby" && PRhUserInfoManager.isFemale()) {
            doRequest(avChatRepository.getAvChatNearbyMaleList(page))
        } else if (type == "fresh" && PRhUserInfoManager.isFemale()) {
            doRequest(avChatRepository.getAvChatFreshMaleList(cityId, page))
        } else getAvChatList(type, cityId)
    }

    /**
     * Status ids are joined with "|", so uids 7 and 9 give "7|9". An empty map returns a flow that
     * completes without emitting. Otherwise each emission is the same map instance, updated in
     * place.
     */
    fun refreshStatus(): Flow<ConcurrentHashMap<Int, Int>> = if (userStatusMap.isNotEmpty()) {
        val ids = TextUtils.join("|", userStatusMap.keys)
        avChatRepository.refreshStatus(ids).map {
            it.data?.user_list_info?.forEach { status ->
                userStatusMap[status.uid.toIntFix()] = status.user_status
            }
            userStatusMap
        }.flowOn(Dispatchers.IO)
    } else flowOf()

    val avChatList = MutableLiveData<AvChatPageListBean>()
    private fun getAvChatList(type: String, cityId: Int) {
        if (page == 1) {
            val avChatList = avChatRepository.getAvChatList(type, cityId, page)
            val avCharBanner = avChatRepository.getAvCharBanner()
            // zip emits only once both requests have emitted. A null banner skips the insertion in
            // wrapList.
            avChatList.zip(avCharBanner) { list, banner ->
                wrapList(list.data, banner.data)
            }
        } else {
            // Later pages skip the banner request entirely.
            avChatRepository.getAvChatList(type, cityId, page).map {
                wrapList(it.data)
            }
        }.onEach {
            avChatList.value = it
        }.launchIn(viewModelScope)
    }

    fun setFirstChargeRewardShow(show: Boolean) = rechargeRepository.setFirstChargeRewardShown(show)

    val firstChargeRewardShowStatus = rechargeRepository.showFirstChargeReward

}
