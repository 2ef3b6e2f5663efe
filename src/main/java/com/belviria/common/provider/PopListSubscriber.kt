/*
 * Forwards a response's data to onResult when present. A null data field instead produces a
 * Throwable carrying provider.dataIsNull, which is passed to onDataNull.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class PopListSubscriber(
    val onDataNull: (Throwable) -> Unit,
    val provider: UserApiProvider,
    val onResult: (Any) -> Unit,
    val onFailure: (Throwable) -> Unit,
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        // Errors go through the base class handling before reaching onFailure.
        super.onError(e)
        onFailure.invoke(e)
    }

    override fun onNextEvent(t: Any) {
        if ((t as BaseResponse<*>).data == null) {
            onDataNull.invoke(Throwable(provider.dataIsNull))
        } else {
            onResult.invoke(t.data!!)
        }
    }
}
