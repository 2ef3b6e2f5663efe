/*
 * Sends the rate-pop response through RetrofitManager, with the subscription tied to the
 * ON_DESTROY lifecycle event.
 */
package com.mivotec.chat.refactor.viewModel

import androidx.lifecycle.Lifecycle
import com.belviria.common.base.BaseViewModel
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager

class DialogViewModel : BaseViewModel() {

    fun ratePopResponse(map: Map<String, String>) {
        RetrofitManager.performRequest(apiService.ratePopResponse(map),
                object : NetSubscriber<Any>() {
                    // Only delegates to NetSubscriber's default error handling, so no state in
                    // this view model changes on failure.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
    }
}
