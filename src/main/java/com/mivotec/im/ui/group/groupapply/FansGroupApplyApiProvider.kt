/*
 * Wraps two BaseApiService endpoints, the review of a fan-group join request and the paged list of
 * requests, in one shared request pattern. Each call gets the service from RetrofitManager and
 * runs it through performRequest, tied to the provider's lifecycleOwner and ON_DESTROY. The result
 * goes to one of two callbacks: the raw data string on success, or a Throwable when the data is
 * null or the request fails. Both callbacks default to doing nothing.
 */
package com.mivotec.im.ui.group.groupapply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService

class FansGroupApplyApiProvider(owner: LifecycleOwner?) : BaseApiProvider(owner) {

    /**
     * If getService or the endpoint call returns null, ?.let skips the request and neither
     * callback runs, so a caller that waits for a callback, for example to hide a loading
     * indicator, never gets one.
     */
    fun fansGroupApplyReview(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        RetrofitManager.getService(BaseApiService::class.java)?.fansGroupApplyReview(
            paramMap
        )?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        // A response with null data is reported through onCallBackError with the
                        // base provider's dataIsNull message; an empty string still counts as
                        // success.
                        t.data.let {
                            if (it == null) {
                                onCallBackError.invoke(Throwable(dataIsNull))
                            } else {
                                onResultCallback.invoke(it)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs before the caller's callback, so the subscriber's
                        // shared error handling always happens first.
                        super.onError(e)
                        onCallBackError.invoke(e)
                    }

                },
                true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }
    /**
     * Follows the same flow as the review call; the data string is returned unparsed for the
     * caller to deserialize.
     */
    fun getFansGroupApplyList(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        RetrofitManager.getService(BaseApiService::class.java)?.getFansGroupApplyList(
            paramMap
        )?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        t.data.let {
                            if (it == null) {
                                onCallBackError.invoke(Throwable(dataIsNull))
                            } else {
                                onResultCallback.invoke(it)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError.invoke(e)
                    }

                },
                true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }
}
