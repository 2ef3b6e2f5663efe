/*
 * Turns the result of updating a message's extra into a Boolean for an optional callback: false
 * after logging messageId and the error code, true on success.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.utils.Log
import io.rong.imlib.RongIMClient

/**
 * 更新消息的扩大太的回调
 *
 */

internal class UpdateMessageExtraCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val messageId: Int
) : IMResultCallback<Boolean>() {

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog("messageId:$messageId,updateMessageExtra() errorCode=$errorCode", 1)
        callback?.invoke(false)
    }

    override fun onSuccess(data: Boolean?) {
        // data is not checked, so a false result still reports true.
        Log.d("RongIMClient", "MessageExtra更新成功")
        callback?.invoke(true)
    }
}
