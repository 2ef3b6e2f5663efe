/*
 * Passes non-null BaseResponse data to onResult, or a Throwable with provider.dataIsNull to
 * onDataNull. It has no failure callback.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class UserInfoSubscriber(
    val onDataNull: (Throwable) -> Unit,
    val provider: UserApiProvider,
    val onResult: (Any) -> Unit,
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        // Errors reach only NetSubscriber's own onError; no callback here is notified.
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        if ((t as BaseResponse<*>).data == null) {
            onDataNull.invoke(Throwable(provider.dataIsNull))
        } else {
            onResult.invoke(t.data!!)
        }
    }
}
