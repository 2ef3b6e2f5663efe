/*
 * Gives the recharge screen the first-charge reward state and request from RechargeRepository, and
 * loads charge-position banners into LiveData. The reward flag is the repository singleton's
 * showFirstChargeReward, so every instance shares it. checkIfFirstChargeRewardSuccess collects the
 * reward request and, when isShow is not 1, clears that flag and calls back.
 * firstRechargeRewardList issues the request only while the flag is true, and otherwise returns a
 * flow that reports a failure.
 */
package com.renmeza.Rhythm.ui.recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.provider.UserApiProvider
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.AdvertiseBannerBean
import com.model.FirstPayPrizes
import com.renmeza.im.base.PRhBaseViewModelApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class PRhRechargeCoinsViewModel : PRhBaseViewModelApi<UserApiProvider>() {
    val rechargeRepository: RechargeRepository by lazy { RechargeRepository }
    /**
     * This is the same LiveData as in the repository, so it starts as null until some code sets
     * it.
     */
    val firstChargeRewardShowStatus = rechargeRepository.showFirstChargeReward

    /**
     * check if first charge reward is success
     * @param onSuccess callback onSuccess called when first charge reward is not shown
     */
    fun checkIfFirstChargeRewardSuccess(onSuccess: ((it: Boolean) -> Unit)? = null) {
        val rewardList = rechargeRepository.getFirstRechargeRewardList()
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            rewardList.collect {
                // Results that are not a success are ignored.
                if (it is NetworkResult.SuccessResult) {
                    try {
                        // If isShow is 1, nothing happens. Any other value, such as 0, sets the
                        // flag to false and calls onSuccess(true).
                        if (it.data.isShow != 1) {
                            rechargeRepository.setFirstChargeRewardShown(false)
                            onSuccess?.invoke(true)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
            }
        }
    }

    private val _bannerList by lazy {
        MutableLiveData<List<AdvertiseBannerBean>>()
    }

    fun getBannerList(): LiveData<List<AdvertiseBannerBean>> = _bannerList

    val firstRechargeRewardList: Flow<NetworkResult<FirstPayPrizes>>
        get() {
            // A null flag counts as not true. The getter runs again on each access.
            return if (firstChargeRewardShowStatus.value == true) {
                rechargeRepository.getFirstRechargeRewardList()
            } else {
                callbackFlow<NetworkResult<FirstPayPrizes>> {
                    trySend(NetworkResult.FailedResult(IllegalStateException("This user can not get first charge reward")))
                    // awaitClose keeps the flow open after the single failure, so it ends only
                    // when its collector cancels.
                    awaitClose {}
                }
            }
        }

    fun requestBanner() {
        apiProvider.getAdvertiseBanner(
            mutableMapOf("position" to "charge"), {
                _bannerList.value = it
            }, {
                hideLoading()
            }
        )
    }


    fun setFirstChargeRewardShowStatus(status: Boolean) {
        rechargeRepository.setFirstChargeRewardShown(status)
    }
}
