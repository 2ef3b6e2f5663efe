/*
 * Exposes VIP data as coroutine flows over one API service created lazily on first use.
 * getVipInfos runs the level-data and privilege requests and pairs their results with zip.
 * getVipPrize and openVip re-wrap each raw string result as a parsed bean, run that mapping on the
 * IO dispatcher and pass the stream to asData.
 */
package com.renmeza.Rhythm.ui.mine.vip.child

import androidx.lifecycle.ViewModel
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.network.asData
import com.tellevio.flowRequest
import com.model.VipLevelBean
import com.model.VipPrivilegeBean
import com.renmeza.Rhythm.ui.mine.model.VipOpenedBean
import com.renmeza.Rhythm.ui.mine.model.VipPrizeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import org.json.JSONObject

class VipViewModel : ViewModel() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access is unsynchronized; the !! throws if
     * getService returns null.
     */
    private val api: BaseApiService by lazy(LazyThreadSafetyMode.NONE) {
        RetrofitManager.getService(BaseApiService::class.java)!!
    }

    fun getVipInfos(): Flow<Pair<List<VipLevelBean>?, List<VipPrivilegeBean>?>> {
        // zip pairs the nth emission of each request flow and stops when either completes, so a
        // pair appears only once both have a result.
        return flowRequest(api.getUserInfoJson("vip_level_data")).zip(
            flowRequest(api.getVipPrivilege())
        ) { result, result1 ->
            val list1 = if (result is NetworkResult.SuccessResult) {
                val str =
                    JSONObject(result.data).optString("vip_level_data")
                if (!str.isNullOrEmpty()) {
                    JSONUtil.fromJson2List(str, VipLevelBean::class.java)
                } else {
                    emptyList()
                }
            } else
                null
            // Any non-success privilege result becomes null, independently of the level result.
            val list2 = if (result1 is NetworkResult.SuccessResult) {
                result1.data
            } else
                null
            return@zip Pair(list1, list2)
        }
    }

    fun getVipPrize(level: Int): Flow<VipPrizeBean> {
        val upstream = flowRequest(api.getVipPrize(level))
        // Parse the raw response into a bean; an empty or unparsable body becomes a failure
        return flow<NetworkResult<VipPrizeBean>> {
            // Results other than success or failure are dropped, so downstream sees only those two
            // kinds.
            upstream.collect { result ->
                when (result) {
                    is NetworkResult.SuccessResult -> {
                        val value = result.data
                        // For example, a body of "" gives a null bean and so a failure rather than
                        // a success.
                        val bean = value?.let { if (it.isNotEmpty()) JSONUtil.fromJSON(it, VipPrizeBean::class.java) else null }
                        if (bean == null) {
                            emit(NetworkResult.FailedResult(Exception("mapResult after data is null")))
                        } else {
                            emit(NetworkResult.SuccessResult(bean))
                        }
                    }
                    is NetworkResult.FailedResult -> emit(NetworkResult.FailedResult(result.throwable))
                    else -> Unit
                }
            }
        }.flowOn(Dispatchers.IO).asData()
    }

    fun openVip(level: Int): Flow<VipOpenedBean> {
        val upstream = flowRequest(api.openVip(level))
        // Parse the raw response into a bean; an empty or unparsable body becomes a failure
        return flow<NetworkResult<VipOpenedBean>> {
            // Same mapping as getVipPrize, producing VipOpenedBean.
            upstream.collect { result ->
                when (result) {
                    is NetworkResult.SuccessResult -> {
                        val value = result.data
                        val bean = value?.let {
                            if (value.isNotEmpty()) JSONUtil.fromJSON(value, VipOpenedBean::class.java) else null
                        }
                        if (bean == null) {
                            emit(NetworkResult.FailedResult(Exception("mapResult after data is null")))
                        } else {
                            emit(NetworkResult.SuccessResult(bean))
                        }
                    }
                    is NetworkResult.FailedResult -> emit(NetworkResult.FailedResult(result.throwable))
                    else -> Unit
                }
            }
        }.flowOn(Dispatchers.IO).asData()
    }
}
