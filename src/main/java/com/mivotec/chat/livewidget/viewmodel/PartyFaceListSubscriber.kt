/*
 * Routes a success response to one of two callbacks: a null data field becomes a Throwable
 * carrying viewModel.dataIsNull, sent to onDataNullError; otherwise the data goes to
 * onResultCallback.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class PartyFaceListSubscriber(
    private val onDataNullError: (throwable: Throwable) -> Unit,
    private val viewModel: LiveViewViewModel,
    private val onResultCallback: (data: Any) -> Unit,
    private val onCallBackError: (error: Throwable) -> Unit
): NetSubscriber<Any>() {
    override fun onError(error: Throwable) {
        super.onError(error)
        onCallBackError.invoke(error)
    }

    override fun onNextEvent(data: Any) {
        val cast = data as BaseResponse<Any?>
        // Null data never reaches onResultCallback, so the non-null assertion below cannot throw.
        if (cast.data == null) {
            onDataNullError.invoke(Throwable(viewModel.dataIsNull))
        } else {
            onResultCallback.invoke(cast.data!!)
        }
    }
}
