/*
 * Result callback for deleting a message by id that reports to an optional Boolean callback.
 * Success logs at debug level and passes true only when the result is exactly true. Error writes a
 * log entry and passes false.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.utils.Log
import io.rong.imlib.RongIMClient

class IMHelperDeleteMessageResultCallback(
    private val messageId: Int,
    private val callback: ((Boolean) -> Unit)?
) :
    IMResultCallback<Boolean>() {
    override fun onSuccess(data: Boolean?) {
        Log.d("RongIMClient", "消息" + messageId + "删除成功")
        callback?.invoke(data == true)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog(
            "消息" + messageId + "删除失败，ErrorCode：" + errorCode.message,
            1
        )
        callback?.invoke(false)
    }
}
