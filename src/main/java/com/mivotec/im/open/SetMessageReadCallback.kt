/*
 * Turns the result of marking a message read into a Boolean for an optional callback: true on any
 * success, false after logging the error with id.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient

/**
 * 标记消息已读的回调
 */
internal class SetMessageReadCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val id: Int
) : IMResultCallback<Boolean>() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog("标记消息已读，targetId:${id},setMessageRead ${errorCode.message}", 1)
        callback?.invoke(false)
    }

    override fun onSuccess(data: Boolean?) {
        callback?.invoke(true)
    }
}
