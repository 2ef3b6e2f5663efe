package com.renmeza.Rhythm.api.provider

import androidx.lifecycle.LifecycleOwner
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.tellevio.flowRequest
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow

/**
 * Requests of the guard (ward) screens: the guard lists come from user/info, a purchase goes to
 * ward/create, where the server takes the coins or refuses.
 */
class VipServiceApiProvider(owner: LifecycleOwner?) : BaseApiProvider(owner) {

    /**
     * The person to be guarded, as the raw user/info JSON.
     */
    fun loadUserInfoByUId(targetUid: String): Flow<NetworkResult<String>> {
        val paramMap = mapOf(
            "uid" to targetUid,
            "infos" to "uid|nickname|avatar|avatar_frame|gender|age|vip_data|wealth_level|live_level|ward_star"
        )
        return flowRequest(RetrofitManager.getService(BaseApiService::class.java)?.getUserInfoJson(paramMap))
    }

    /**
     * Those who guard me: ward_count and ward_list of one page.
     */
    suspend fun getGuardMeList(page: Int): String =
        getUserInfoByInfos(mapOf("infos" to "ward_count|ward_list", "page" to page.toString()))

    /**
     * Those I guard: to_ward_count and to_ward_list of one page.
     */
    suspend fun getMyGuardList(page: Int): String =
        getUserInfoByInfos(mapOf("infos" to "to_ward_count|to_ward_list", "page" to page.toString()))

    /**
     * The guard tiers with their monthly coin price, under ward_level_data.
     */
    fun loadPurchaseInfo(): Flow<NetworkResult<String>> =
        flowRequest(RetrofitManager.getService(BaseApiService::class.java)
            ?.getUserInfoJson(mapOf("infos" to "ward_level_data")))

    /**
     * Buys a guard with coins: to_uid, level and number (months) go to ward/create.
     */
    fun purchasingGuard(parameter: Map<String, Any>): Flow<NetworkResult<String>> =
        flowRequest(RetrofitManager.getService(BaseApiService::class.java)
            ?.purchaseGuard(parameter.mapValues { it.value.toString() }))
}
