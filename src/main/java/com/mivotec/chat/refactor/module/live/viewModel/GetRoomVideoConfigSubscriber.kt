/*
 * Splits results three ways: non-null data goes to onResultCallback, null data becomes a Throwable
 * for onNullData, and request errors go to onCallBackError.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetRoomVideoConfigSubscriber(private val onNullData:((Throwable) -> Unit), private val viewModel: LiveRoomViewModel, private val onResultCallback:((Any) -> Unit), private val onCallBackError:((Throwable) -> Unit)): NetSubscriber<Any>() {

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        if (response.data == null) {
            // The message comes from viewModel.dataIsNull, which is the only use of the view model
            // here.
            onNullData.invoke(Throwable(viewModel.dataIsNull))
        } else {
            // Null was ruled out by the check just above.
            onResultCallback.invoke(response.data!!)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError.invoke(e)
    }
}
