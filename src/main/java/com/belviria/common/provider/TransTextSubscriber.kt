/*
 * Unpacks a translation response. A success code with non-null data passes the string to
 * onResultCallback. Any other code, or missing data, sends a Throwable with the provider's
 * dataIsNull text to onErrorCallback. Network errors go to onFailureCallback after base handling.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class TransTextSubscriber(
    private val onResultCallback: (text: String) -> Unit,
    private val onErrorCallback: (Throwable) -> Unit,
    private val provider: TransApiProvider,
    private val onFailureCallback: (Throwable) -> Unit
) : NetSubscriber<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        onFailureCallback.invoke(e)
    }

    override fun onNextEvent(t: Any) {
        (t as BaseResponse<String>).apply {
            if (this.code != BaseResponse.CODE_SUCCESS || this.data == null) {
                onErrorCallback.invoke(Throwable(provider.dataIsNull))
            } else {
                onResultCallback.invoke(this.data!!)
            }
        }
    }

}
