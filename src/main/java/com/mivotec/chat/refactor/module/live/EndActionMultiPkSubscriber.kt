/*
 * Handles the server response to ending a multi-host PK. On success it first clears
 * multi-connection state through LiveRoomManager, then acts on stopReason. Reasons 3 and 5 also
 * end the live session on the server and locally, reset the room and close the activity. Other
 * reasons only write a log line, and an error is logged after the base handler runs.
 */
package com.mivotec.chat.refactor.module.live

import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class EndActionMultiPkSubscriber(
    val stopReason: Int,
    private val controller: LiveController
) : NetSubscriber<Any>() {
    override fun onNextEvent(t: Any) {
        val result = t as BaseResponse<*>
        LiveRoomManager.apply {
            multiConnectionFinish()
        }
        when (stopReason) {
            1 -> {
                LiveStatusLogHelper.writerLog("多人PK已结束，后台强制关播（违规等）")
            }
            2 -> {
                LiveStatusLogHelper.writerLog("多人PK已结束，sdkError")
            }
            3 -> {
                controller.endLive2Server(stopReason, EndLiveCallbackSecond)
                controller.endLive()
                LiveStatusLogHelper.writerLog("主动结束多人PK，主播接通视频来电")
                // micOff is set after reset(), so it ends up false whatever reset() does, and
                // finish() runs last.
                LiveRoomManager.reset()
                LiveRoomManager.micOff = false
                controller.activity.finish()
            }
            5 -> {
                LiveStatusLogHelper.writerLog("在直播间异常回到首页导致的退出直播 multipk")
                controller.endLive2Server(stopReason, EndLiveCallbackFirst)
                controller.endLive()
                LiveRoomManager.reset()
                LiveRoomManager.micOff = false
                controller.activity.finish()
            }
            else -> {
                LiveStatusLogHelper.writerLog("多人PK已结束，其他未定义原因")
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        LiveStatusLogHelper.writerLog("多人PK结束异常，${e.message}")
    }
}
