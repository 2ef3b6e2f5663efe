/*
 * Reads and changes the video price through the fee-setting service and hands the outcome to
 * caller lambdas. Each method gets the service from RetrofitManager. When that lookup yields a
 * call, it passes the call to performRequest along with a NetSubscriber, the lifecycle owner given
 * to the base class, and the ON_DESTROY event. The subscriber then sends each response to either
 * the result lambda or the error lambda.
 */
package com.renmeza.Rhythm.api.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.renmeza.Rhythm.api.entity.FeeModel
import com.renmeza.Rhythm.api.service.FeeSettingApiService

class FeeSettingApiProvider(owner: LifecycleOwner?) : BaseApiProvider(owner) {

    //获取视频价格
    fun getVideoPrice(onResultCallback: (FeeModel.Data) -> Unit = {},
                   onCallBackError: (Throwable) -> Unit = {}){
        // When getService or getVideoPrice returns null, the let block is skipped, so neither
        // lambda runs.
        RetrofitManager.getService(FeeSettingApiService::class.java)?.getVideoPrice()?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(data :Any) {
                        // The cast checks only BaseResponse; a null data field goes to the error
                        // callback.
                        val result = (data as BaseResponse<FeeModel.Data>).data
                        if (result == null) {
                            // The error lambda gets a new Throwable whose message is dataIsNull.
                            onCallBackError(Throwable(dataIsNull))
                        } else {
                            onResultCallback(result)
                        }
                    }

                    // The base handler runs first, then the same throwable reaches the caller's
                    // error lambda.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    //修改视频计费价格
    fun setVideoPrice(value: String,
                      onResultCallback: (FeeModel.Data?) -> Unit = {},
                      onCallBackError: (Throwable) -> Unit = {}){
        // The key is fixed and only value varies, so value "30" sends key video_chat_jia with
        // value 30.
        RetrofitManager.getService(FeeSettingApiService::class.java)?.setVideoPrice(mapOf("key" to "video_chat_jia", "value" to value))?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(data :Any) {
                        // This is the same unchecked cast as in getVideoPrice, but here null data
                        // is still a success: a setting write may answer without data.
                        onResultCallback(    (data as BaseResponse<FeeModel.Data>).data)
                    }

                    // Errors take the same path as in getVideoPrice: the base handler first, then
                    // the caller's lambda.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }
}
