/*
 * Handles the reply to a restart-speed-dating request by moving the shared AVChatManager state
 * either into speed dating or back to idle. Only a success code with data counts as success. In
 * that case it broadcasts a heartbeat change for the current room, sets both status values to
 * speed dating, starts CDN publishing for a non-empty push URL, and swaps the controller's dating
 * topics. Any other reply, and any error, resets the chat status to IDLE and the dating status to
 * BEFORE_SPEED_DATING.
 */
package com.norravo.avchat

import android.content.Intent

import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.StartDatingModel

class RestartSpeedDatingSubscriber(
        private val controller: AVChatController
) : NetSubscriber<Any>() {

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<StartDatingModel>
        if (response.code == BaseResponse.CODE_SUCCESS && response.data != null) {
            MsgCenter.sendIntent(Intent("heartBeatChanged").putExtra("room_id", AVChatManager.roomId))
            AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.SPEED_DATING //进入速配流程
            response.data?.pushStreamUrl?.let {
                if (it.isNotEmpty()){
                    controller.avChatService?.startPublishCDNStream(response.data?.pushStreamUrl!!)
                }
            }
            AVChatManager.datingStatusLiveData.value = AVChatManager.SpeedDatingStatus.SPEED_DATING
            // The old topics must be unsubscribed before the list is cleared, because the list is
            // what holds them.
            MsgCenter.unSubscribe(*controller.datingTopics.toTypedArray())
            controller.datingTopics.clear()
            controller.datingTopics.addAll(response.data?.datingServerTopic as MutableList<String>)
            MsgCenter.subscribe(*controller.datingTopics.toTypedArray())
            AVChatStatusLogHelper.writerLog("restartSpeedDating重新开始速配")
        } else {
            AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
            AVChatManager.datingStatusLiveData.value = AVChatManager.SpeedDatingStatus.BEFORE_SPEED_DATING
        }

    }

    override fun onError(e: Throwable) {
        super.onError(e)
        AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
        AVChatManager.datingStatusLiveData.value = AVChatManager.SpeedDatingStatus.BEFORE_SPEED_DATING
    }
}
