/*
 * Sends two match-history requests through MatchHistoryApiService and passes the lifecycle owner
 * and the ON_DESTROY event to RetrofitManager.performRequest along with each subscriber.
 * getMatchLog hands a page of MatchHistory entries to a success callback and sends both missing
 * data and request errors to an error callback. clearHistory reports only a response whose status
 * is "ok". If the service lookup returns null, neither method sends a request or calls back.
 */
package com.norravo.avchat.api.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.norravo.avchat.api.service.MatchHistoryApiService
import com.norravo.avchat.dating.MatchHistory

class MatchHistoryApiProvider(lifecycleOwner: LifecycleOwner?) : BaseApiProvider(lifecycleOwner) {

    fun getMatchLog(
        page: Int,
        onResultCallback: (List<MatchHistory>) -> Unit = {},
        onCallBackError: (throwable: Throwable) -> Unit = {},
    ) {
        RetrofitManager.getService(MatchHistoryApiService::class.java)?.let { service ->
        RetrofitManager.performRequest(
            service.getMatchLog(page),object :
                NetSubscriber<BaseResponse<List<MatchHistory>>>() {
                override fun onNextEvent(t: BaseResponse<List<MatchHistory>>) {
                    // A response with no data is reported as an error, not as an empty list.
                    if (t.data == null) {
                        // dataIsNull comes from BaseApiProvider; callers see this case in the same
                        // error callback as network failures.
                        onCallBackError(Throwable(dataIsNull))
                    } else {
                        onResultCallback(t.data!!)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The base subscriber handles the error first, then the caller receives the
                    // same throwable.
                    onCallBackError(e)
                }
            }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
        )
        }
    }

    /**
     * 清空历史纪录
     */
    fun clearHistory(
        onResultCallback: (String) -> Unit,
    ) {
        RetrofitManager.getService(MatchHistoryApiService::class.java)?.let { service ->
        RetrofitManager.performRequest(
            service.clearMatchHistory(), object :
                NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                    // Any status other than "ok" is dropped without a callback, so the caller
                    // cannot tell a rejected clear from one still pending.
                    if (t.status.equals("ok")) {
                        // The status passed on is the literal "ok" just checked, not a message
                        // from the server.
                        onResultCallback(t.status)
                    }
                }

                override fun onError(e: Throwable) {
                    // Only the base handling runs here; clearHistory takes no error callback, so
                    // failures never reach the caller.
                    super.onError(e)
                }
            }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
        )
        }
    }
}
