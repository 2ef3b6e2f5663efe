/*
 * Delivers the data of each BaseResponse to resultCallback, or reports its absence through
 * dataNullCallback using provider.dataIsNull as the message. Errors reach errorCallback after
 * super.onError.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetUserFavSettingSubscriber(private val dataNullCallback: (Throwable) -> Unit,
                                  private val provider: MessageApiProvider,
                                  private val resultCallback: (Any) -> Unit,
                                  private val errorCallback: (Throwable) -> Unit) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        errorCallback(e)
    }

    override fun onNextEvent(t: Any) {
        val mData = t as BaseResponse<*>
        // This check keeps the non-null assertion below from throwing in the branch that uses it.
        if (mData.data == null){
            dataNullCallback(Throwable(provider.dataIsNull))
        }else{
            resultCallback(mData.data!!)
        }
    }

}
