/*
 * Wraps three chat calls on AVChatApiService: a coin chat setting update, a video invite and that
 * invite's cancellation. Each method builds a parameter map and gets the service from
 * RetrofitManager. It then hands the request to RetrofitManager.performRequest with a
 * NetSubscriber, the provider's lifecycleOwner and the ON_DESTROY event. Results reach the caller
 * only through the two callbacks: data on success, or a Throwable on an error or a null payload.
 */
package com.norravo.avchat.api.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.model.VideoInviteData

/**
 * The owner may be null; it goes to BaseApiProvider, and the inherited lifecycleOwner is what
 * every request here is later given.
 */
class AvchatApiProvider(owner: LifecycleOwner?) : BaseApiProvider(owner) {


    /**
     * @param paramMap Map<String, String>
     * @param onResultCallback Function1<String, Unit>
     * @param onCallBackError Function1<Throwable, Unit>
     */
    fun coinChatSetting(
        paramMap: Map<String,String> ,
        onResultCallback: (String) -> Unit = {} ,
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        // If getService returns null, the let block is skipped, so no request is made and neither
        // callback ever fires.
        RetrofitManager.getService(AVChatApiService::class.java)?.coinChatSetting(paramMap)
            ?.let {
                RetrofitManager.performRequest(it,
                    object : NetSubscriber<BaseResponse<String>>() {
                        override fun onError(e: Throwable) {
                            // The base error handling runs first, then the caller's error
                            // callback.
                            super.onError(e)
                            onCallBackError.invoke(e)
                        }

                        override fun onNextEvent(response: BaseResponse<String>) {
                            val data = response.data
                            // A response whose data is null is reported as an error with the
                            // inherited dataIsNull message, so onResultCallback only ever receives
                            // a non-null value.
                            if (data == null) {
                                onCallBackError.invoke(Throwable(dataIsNull))
                            } else {
                                onResultCallback.invoke(data)
                            }

                        }
                    } , true , lifecycleOwner , Lifecycle.Event.ON_DESTROY)
            }
    }


    fun videoInvite(
        toUid : String,
        createdFrom : String,
        onResultCallback: (VideoInviteData) -> Unit = {} ,
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        // Example: videoInvite("42", "list") sends to_uid=42 and created_from=list.
        val paramMap = mutableMapOf("to_uid" to toUid,"created_from" to createdFrom)
        RetrofitManager.getService(AVChatApiService::class.java)?.videoInvite(paramMap)
            ?.let {
                RetrofitManager.performRequest(it,
                    object : NetSubscriber<BaseResponse<VideoInviteData>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            onCallBackError.invoke(e)
                        }

                        override fun onNextEvent(response: BaseResponse<VideoInviteData>) {
                            val data = response.data
                            // Same null-data rule as coinChatSetting: a missing VideoInviteData
                            // goes to the error callback, not the result callback.
                            if (data == null) {
                                onCallBackError.invoke(Throwable(dataIsNull))
                            } else {
                                onResultCallback.invoke(data)
                            }

                        }
                    } , true , lifecycleOwner , Lifecycle.Event.ON_DESTROY)
            }
    }


    fun videoInviteCancel(
        toUid : String,
        onResultCallback: (String) -> Unit = {} ,
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        // Only to_uid is sent; unlike the invite, no created_from value is included.
        val paramMap = mapOf("to_uid" to toUid)
        RetrofitManager.getService(AVChatApiService::class.java)?.videoInviteCancel(paramMap)
            ?.let {
                RetrofitManager.performRequest(it,
                    object : NetSubscriber<BaseResponse<String>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            onCallBackError.invoke(e)
                        }

                        override fun onNextEvent(response: BaseResponse<String>) {
                            val data = response.data
                            if (data == null) {
                                onCallBackError.invoke(Throwable(dataIsNull))
                            } else {
                                onResultCallback.invoke(data)
                            }

                        }
                    } , true , lifecycleOwner , Lifecycle.Event.ON_DESTROY)
            }
    }

}
