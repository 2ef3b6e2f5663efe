/*
 * Wraps three recharge calls of RechargeApiService, each built from RetrofitManager and run
 * through performRequest with a NetSubscriber, the inherited lifecycleOwner and ON_DESTROY. Only
 * getRechargeMode reports failures, and its subscriber forwards transport errors and null data to
 * onCallBackError. The coin and last-pay methods take just a success callback, so their errors
 * stop at the base onError and null data is dropped, leaving the caller with no callback at all.
 * As in the other providers, a null service means no request is made.
 */
package com.renmeza.Rhythm.api.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.renmeza.Rhythm.api.service.RechargeApiService
import com.renmeza.Rhythm.ui.mine.model.CoinsInfo

class RechargeApiProvider(owner: LifecycleOwner) : BaseApiProvider(owner) {
    fun getRechargeMode(onResultCallback: (String) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}) {
        // The two names are joined with | in one argument, so one call asks for both pay_url and
        // pay_url_mini, and the result arrives as a single String.
        RetrofitManager.getService(RechargeApiService::class.java)?.getRechargeMode(
            "pay_url|pay_url_mini"
        )?.let { rechargeMode ->
            RetrofitManager.performRequest(
                rechargeMode,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<String>
                        if (t.data == null) {
                            onCallBackError(Throwable(dataIsNull))
                        } else {
                            onResultCallback(t.data!!)
                        }
                    }
                },
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * onResultCallback fires at most once per call, and only when the response carries a
     * CoinsInfo.
     */
    fun getMyCoinsInfo(onResultCallback: (CoinsInfo) -> Unit = {}) {
        RetrofitManager.getService(RechargeApiService::class.java)?.getMyCoinsInfo()?.let { myCoinsInfo ->
            RetrofitManager.performRequest(
                myCoinsInfo,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<CoinsInfo>
                        if (t.data != null) {
                            onResultCallback(t.data!!)
                        }
                    }
                },
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * An empty list is still delivered; only a null list is skipped.
     */
    fun getLastPayList(onResultCallback: (List<String>) -> Unit = {}) {
        RetrofitManager.getService(RechargeApiService::class.java)?.getLastPayList()?.let { lastPayList ->
            RetrofitManager.performRequest(
                lastPayList,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<List<String>>
                        if (t.data != null) {
                            onResultCallback(t.data!!)
                        }
                    }
                },
                true,
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

}
