/*
 * Wraps three match-related calls of MatchApiService in a callback style. Each method gets the
 * service from RetrofitManager, builds the request and hands it to RetrofitManager.performRequest
 * with a NetSubscriber, the inherited lifecycleOwner and ON_DESTROY. The subscriber casts the
 * untyped response to BaseResponse of the expected type. Non-null data goes to onResultCallback,
 * and null data becomes a Throwable carrying dataIsNull for onCallBackError. Transport errors
 * reach onCallBackError after the base onError has run, and if getService returns null, nothing is
 * sent and neither callback fires.
 */
package com.renmeza.Rhythm.api.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.renmeza.Rhythm.api.entity.SpeedDatingInfo
import com.renmeza.Rhythm.api.service.MatchApiService
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.dating.MatchHistory

/**
 * The owner may be null here; it is passed straight to BaseApiProvider, and the inherited
 * lifecycleOwner is what each request below is given.
 */
class MatchApiProvider(owner: LifecycleOwner?) : BaseApiProvider(owner) {

    /**
     * Both callbacks default to no-ops, so a caller may omit them and ignore the outcome.
     */
    fun getClickScroll(onResultCallback: (SpeedDatingInfo) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}) {
        val service = RetrofitManager.getService(MatchApiService::class.java)
        // is_dating is sent as the string "1" when AVChatManager.isIdle is true, otherwise "0".
        service?.getClickScroll(mapOf("is_dating" to (if (AVChatManager.isIdle) { 1 } else { 0 }).toString()))?.let { clickScroll ->
            RetrofitManager.performRequest(
                clickScroll,
                object : NetSubscriber<Any>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        // Because of type erasure, only the BaseResponse class is checked at
                        // runtime here, not the SpeedDatingInfo type argument.
                        t as BaseResponse<SpeedDatingInfo>
                        if (t.data == null) {
                            onCallBackError(Throwable(dataIsNull))
                        } else {
                            onResultCallback(t.data!!)
                        }
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * page is passed through unchanged; an empty list still counts as data and reaches
     * onResultCallback, and only a null list is reported as an error.
     */
    fun getMatchLog(page: Int, onResultCallback: (List<MatchHistory>) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}) {
        val service = RetrofitManager.getService(MatchApiService::class.java)
        service?.getMatchLog(page)?.let { matchLog ->
            RetrofitManager.performRequest(
                matchLog,
                object : NetSubscriber<Any>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        t as BaseResponse<List<MatchHistory>>
                        if (t.data == null) {
                            onCallBackError(Throwable(dataIsNull))
                        } else {
                            onResultCallback(t.data!!)
                        }
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    fun setChatState(value: String, onResultCallback: (String) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}) {
        val service = RetrofitManager.getService(MatchApiService::class.java)
        // The key is fixed, so this only ever writes the setting named star_star_default_scene;
        // the caller chooses just its value and gets back the String the server returns.
        service?.setChatState(mapOf("key" to "star_star_default_scene", "value" to value))?.let { chatState ->
            RetrofitManager.performRequest(
                chatState,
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
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

}
