/*
 * Fetches the current user's invite link as a Flow of strings by sending the stored user id as
 * "uid" to the service's invite-link call and unwrapping the response with getData.
 */
package com.belviria.common.viewModel

import androidx.lifecycle.ViewModel
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.torvalia.gift.network.getData
import com.tellevio.flowRequest
import kotlinx.coroutines.flow.Flow

class InviteViewModel:ViewModel() {
    /**
     * Created on first use without synchronization; the !! throws if getService returns null.
     */
    private val api: BaseApiService by lazy(LazyThreadSafetyMode.NONE) {
        RetrofitManager.getService(BaseApiService::class.java)!!
    }

    // 获取邀请链接
    fun getInviteUrl(): Flow<String> {
        val map: HashMap<String, String> = HashMap()
        map["uid"] = "${PreferenceManager.instance.userId}"
        return flowRequest(api.getInviteLink(map)).getData()
    }
}
