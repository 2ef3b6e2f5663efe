/*
 * Loads pages of "join" chat users for a city into liveDataLiveData and fetches one user's status
 * and favourite flag into userStatusLiveData. The currentPage field is shared paging state: a
 * refresh resets it, a load-more advances it, and a failed load-more rolls it back. isFirstPage
 * lets observers tell whether a posted list starts over or continues.
 */
package com.renmeza.Rhythm.ui.avchat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.base.BaseViewModel
import com.belviria.common.provider.IndexLiveApiProvider
import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.api.entity.UserStatusInfo
import com.renmeza.Rhythm.ui.avchat.AvChatRepository
import kotlinx.coroutines.launch

class AvChatFindViewModel : BaseViewModel() {

    /**
     * Starts at 0, so a first call without refresh asks for page 1.
     */
    private var currentPage = 0

    private val repository by lazy {
        AvChatRepository()
    }
    val liveDataLiveData by lazy {
        MutableLiveData<List<AvChatUserBean>>()
    }
    val userStatusLiveData by lazy {
        MutableLiveData<UserStatusInfo>()
    }

    private val apiProvider by lazy { IndexLiveApiProvider(null) }

    fun getData(cityId: Int, isRefresh: Boolean = false, isShowLoading: Boolean = false) {
        if (isShowLoading) showLoading()

        // For example, after pages 1 and 2, a load-more requests page 3, while a refresh requests
        // page 1 again.
        if (isRefresh) currentPage = 1 else currentPage += 1
        val result = repository.getAvChatList("join", cityId, page = currentPage)
        viewModelScope.launch {
            result.collect {
                if (it is NetworkResult.SuccessResult<*>) {

                    try {
                        // A payload that is not a list throws here and goes to the catch, so
                        // nothing is posted; a null payload is posted as null.
                        val data = it.data as List<AvChatUserBean>?
                        if (isShowLoading) hideLoading()

                        liveDataLiveData.value = data
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
                if (it is NetworkResult.FailedResult) {
                    val error: Throwable = it.throwable
                    if (isShowLoading) hideLoading()
                    // An empty list is posted on failure so that observers still receive a reply.
                    liveDataLiveData.value = arrayListOf()
                    // Rolled back only after the post, so the failed page is not read as the first.
                    if (!isRefresh) currentPage -= 1
                }
            }
        }
    }


    fun getUserStatus(currentData: AvChatUserBean) {
        // 请求用户状态
        val params = HashMap<String, String>()
        params["uid"] = currentData.uid.toString()
        // Both requested fields go in one parameter, joined by "|".
        params["infos"] = "user_status|is_fav"
            // An empty response yields null and posts nothing. A parsed response gets its uid set
            // to the requested user's uid.
            apiProvider.getUserInfoByInfos(params, onResultCallback = {
                val resp = if (it.isEmpty()) null else JSONUtil.fromJSON<UserStatusInfo>(
                    it, UserStatusInfo::class.java
                )
                resp?.let { status ->
                    status.uid = currentData.uid
                    userStatusLiveData.value = status
                }
            }, onCallBackError = {
                userStatusLiveData.value =
                    UserStatusInfo(
                        currentData.uid, currentData.user_status, currentData.is_fav
                    )
            })
    }

    /**
     * This is also true after a load-more from the starting value, since 0 advances to 1.
     */
    fun isFirstPage() = currentPage == 1
}
