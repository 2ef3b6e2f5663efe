/*
 * Casts each incoming event to BaseResponse and passes its data to resultCallback. Null data
 * instead produces a Throwable carrying provider.dataIsNull for dataNullCallback, and stream
 * errors go to errorCallback.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

/**
 * 获取消息主界面
 */

class GetIMMasterSubscriber(private val dataNullCallback: (Throwable) -> Unit,
                            private val provider: MessageApiProvider,
                            private val resultCallback: (Any) -> Unit,
                            private val errorCallback: (Throwable) -> Unit) : NetSubscriber<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        errorCallback(e)
    }

    override fun onNextEvent(t: Any) {
        val mData = t as BaseResponse<*>
        if (mData.data == null){
            // For example, a response with null data leaves resultCallback uncalled, and
            // dataNullCallback gets the provider's message.
            dataNullCallback(Throwable(provider.dataIsNull))
        }else{
            resultCallback(mData.data!!)
        }
    }
}
