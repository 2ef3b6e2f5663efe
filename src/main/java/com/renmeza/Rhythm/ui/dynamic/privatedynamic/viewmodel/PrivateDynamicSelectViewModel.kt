/*
 * Loads a page of the current user's private dynamics, including those still under audit, and
 * publishes only entries that have photos or videos; on failure it publishes an empty list.
 * handleData sends each chosen dynamic to one user as a locked private-dynamic share through the
 * app bridge, one after another, then raises sendFinishLiveData and hides the loading state.
 */
package com.renmeza.Rhythm.ui.dynamic.privatedynamic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivotec.im.ui.widget.PrivateDynamicView
import com.belviria.CommonApp
import com.belviria.common.base.BaseViewModel
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.IndexDynamicApiProvider
import com.model.Dynamic
import com.model.UserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrivateDynamicSelectViewModel : BaseViewModel() {

    private val apiProvider by lazy { IndexDynamicApiProvider(null) }

    val privateDynamicListLiveData = MutableLiveData<List<Dynamic>>()

    fun getDynamicList(page: Int) {
        val params = mutableMapOf<String, String>()
        params["uid"] = PreferenceManager.getInstance().userId.toString()
        params["page"] = page.toString()
        params["type"] = "user"
        params["infos"] = "dynamic_list"
        params["is_private"] = "1"
        params["is_private_show_audit"] = "1"
        apiProvider.getDynamicListNew(params, {
            val newList = mutableListOf<Dynamic>()
            it.list.forEach { dyn ->
                if (dyn.photo_list.isNotEmpty() || dyn.video_list.isNotEmpty()) {
                    newList.add(dyn)
                }
            }
            privateDynamicListLiveData.value = newList
        }, {
            // A failed request looks the same to observers as an empty page.
            privateDynamicListLiveData.value = mutableListOf()
        })
    }

    val sendFinishLiveData by lazy { MutableLiveData<Boolean>() }

    fun handleData(userInfo: UserInfo, dynamicList: List<Dynamic>) {
        // An empty selection returns before showing loading, so sendFinishLiveData is not raised.
        if (dynamicList.isEmpty()) {
            return
        }
        showLoading()
        viewModelScope.launch {
            dynamicList.forEach {
                // When iBridgeListener is null nothing is sent, yet the finish signal still fires.
                CommonApp.iBridgeListener?.sharePrivateDynamic(arrayListOf(userInfo), "", PrivateDynamicView.convert(it).apply {
                    this.is_lock = true
                })
                // The 300 ms pause also follows the last item, so three dynamics take at least 900
                // ms.
                if (dynamicList.size > 1) {
                    delay(300)
                }
            }
            sendFinishLiveData.value = true
            hideLoading()
        }
    }


}
