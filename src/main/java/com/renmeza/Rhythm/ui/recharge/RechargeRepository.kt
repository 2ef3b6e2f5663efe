package com.renmeza.Rhythm.ui.recharge

import androidx.lifecycle.MutableLiveData
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.torvalia.gift.network.NetworkResult
import com.tellevio.flowRequest
import com.model.FirstPayPrizes
import kotlinx.coroutines.flow.Flow
import kotlin.LazyThreadSafetyMode

object RechargeRepository {

    /**
     * No locking, so the first access is expected on a single thread.
     */
    private val api by lazy(LazyThreadSafetyMode.NONE) {
        RetrofitManager.getService(BaseApiService::class.java)!!
    }

    fun getFirstRechargeRewardList(): Flow<NetworkResult<FirstPayPrizes>> {
        return flowRequest(api.firstPay())
    }

    /**
     * Null means the status is not known yet.
     */
    val showFirstChargeReward = MutableLiveData<Boolean?>(null)

    /**
     * hide first charge reward
     */
    fun hideFirstChargeReward() {
        setFirstChargeRewardShown(false)
    }

    /**
     * set first charge reward shown status
     * @param shown true if first charge reward is shown, false if not shown
     */
    fun setFirstChargeRewardShown(shown: Boolean) {
        // LiveData.setValue must run on the main thread.
        showFirstChargeReward.value = shown
    }

    /**
     * show first charge reward
     */
    fun showFirstChargeReward() {
        setFirstChargeRewardShown(true)
    }
}
