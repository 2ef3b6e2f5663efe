/*
 * Holds the blacklist screen's state: a page counter, an edit-mode flag and the latest loaded
 * page. getBlackUser requests 20 users per page and advances the counter on success.
 * cancleBlackUsers sends the selected uids to the delete endpoint, then reloads from page 1 and
 * leaves edit mode. All requests run in viewModelScope.
 */
package com.renmeza.Rhythm.ui.setting.blacklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.network.onFailure
import com.torvalia.gift.network.onSuccess
import com.tellevio.flowRequest
import com.renmeza.Rhythm.api.entity.BlackUserBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion

class BlackViewModel : ViewModel() {

    /**
     * Next page to request; set back to 1 on refresh and raised after each successful load.
     */
    var page = 1

    var openEdit = MutableStateFlow(false)

    var blackList = MutableLiveData<BlackUserBean?>()

    fun cancleBlackUsers(uids:List<String>){
        // E.g. ["12", "34"] becomes "12|34".
        val uidsStr = uids.joinToString("|")
        flowRequest(RetrofitManager.getService(BaseApiService::class.java)?.blackCreate(
            "user-blacklist/delete", mapOf("uid" to uidsStr)
        )).onSuccess {
            // Reloads from the first page so removed users drop out of the list.
            getBlackUser(true)
            openEdit.value = false
        }.launchIn(viewModelScope)
    }

    fun changeEdit(){
        openEdit.value = !openEdit.value
    }

    fun getBlackUser(isRefresh: Boolean, uid: String = "") {
        if (isRefresh) {
            page = 1
        }
        flowRequest(
            RetrofitManager.getService(BaseApiService::class.java)?.getBlackUser(
                mapOf(
                    "page" to page.toString(),
                    "pageSize" to "20",
                    "search_uid" to uid
                )
            )
        ).onSuccess {
            // A null value means an empty response body, while a failure posts an empty bean
            // instead.
            blackList.value = if (it.isNullOrEmpty()) null
            else JSONUtil.fromJSON(it, BlackUserBean::class.java)
            // Only advanced on success, so a failed page is requested again next time.
            page++
        }.onFailure {
            blackList.value = BlackUserBean()
        }.onCompletion { PopLoading.hide() }
            .launchIn(viewModelScope)
    }

}
