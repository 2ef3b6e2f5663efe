/*
 * Receives the result of a group message recall request and, on error, writes a log entry with the
 * target uid and message id after the base error handling.
 */
package com.mivotec.im.repository

import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

/**
 * description：群撤回消息
 */
class GroupChatRecallSubscriber(
    private val toUid: String,
    private val messageId: String
) :
    NetSubscriber<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        EaseLogHelper.writerLog("撤回消息失败:" + e.message + " ,targetId:" + toUid + ",messageID:" + messageId)
    }

    override fun onNextEvent(t: Any) {
        var response: BaseResponse<*> = t as BaseResponse<*>
    }
}
