/*
 * Adapts NetSubscriber to plain callbacks. Errors go to errorCallback after super.onError, and
 * successful events are cast to BaseResponse and split on whether their data is null.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetFanGroupLivingInfoSubscriber (private val dataNullCallback: (Throwable) -> Unit,
                                       private val provider: MessageApiProvider,
                                       private val resultCallback: (Any) -> Unit,
                                       private val errorCallback: (Throwable) -> Unit) : NetSubscriber<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        errorCallback(e)
    }

    override fun onNextEvent(t: Any) {
        // A payload of any non-BaseResponse type fails here with ClassCastException, before either
        // data callback can run.
        val mData = t as BaseResponse<*>
        if (mData.data == null){
            dataNullCallback(Throwable(provider.dataIsNull))
        }else{
            resultCallback(mData.data!!)
        }
    }

}
