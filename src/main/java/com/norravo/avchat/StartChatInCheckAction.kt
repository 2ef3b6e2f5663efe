/*
 * Sends the coin chat-in check for a call with one user and applies the server's reply to shared
 * AVChatManager state and to the controller's handler. A reply with data may update the coin chat
 * id, reschedules handler message 203 carrying toUid after retryMTime milliseconds, and refreshes
 * the no-coin notice, the chat-in model and the fast-switch and remote-mask flags. A reply without
 * data, or an ApiException, cancels message 203, clears the notice and ends the chat. Any other
 * error reschedules message 203 after one second.
 */
package com.norravo.avchat

import androidx.lifecycle.Lifecycle

import com.belviria.common.constants.CreateInType
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.Log
import com.model.ChatInModel
import com.norravo.avchat.api.service.AVChatApiService

internal fun AVChatController.startChatInCheckAction(toUid: Int) {
    // With no service, or no request built from it, the function returns without sending or
    // scheduling anything.
    val service = RetrofitManager.getService(AVChatApiService::class.java) ?: return
    val disposable = service.chatInCoin(
                    mapOf(
                            "type" to AVChatManager.avChatType,
                            "to_uid" to toUid.toString(),
                            "new" to "0",
                            "room_id" to AVChatManager.roomId,
                            "coin_chat_id" to AVChatManager.coinChatId,
                            "answer" to answer,
                            "t" to "${System.currentTimeMillis()}",
                            "created_from" to if (AVChatManager.createdFrom.isNotEmpty())AVChatManager.createdFrom else "",
                            "dot_create_from" to if (AVChatManager.isVideoChat) CreateInType.CALL_VIDEO_ING.value else CreateInType.CALL_VOICE_ING.value
                    )
            ) ?: return
    val lifeEvent = Lifecycle.Event.ON_DESTROY
            RetrofitManager.performRequest(disposable, object : NetSubscriber<Any>() {
                override fun onNextEvent(t: Any) {
                    val response = t as BaseResponse<ChatInModel>
                    val model = response.data
                    if (model != null) {
                        Log.d("AVChatController", "coinChatId: ${model.coinChatId}")
                        val coinChatId = model.coinChatId
                        // A null or empty id from the server keeps the current coinChatId.
                        if (!coinChatId.isNullOrEmpty()) {AVChatManager.coinChatId = coinChatId}
                        // The pending 203 is dropped before rescheduling. For example, a
                        // retryMTime of 5000 posts it again after five seconds, while zero or less
                        // leaves none queued.
                        handler.removeMessages(203)
                        if (model.retryMTime > 0) handler.sendMessageDelayed(handler.obtainMessage(203, toUid), model.retryMTime)
                        val tip = model.noCoinNotice
                        // For example, the notice "left [##]s" with noticeSecond "10" becomes
                        // "left 10s". A null or empty notice gives "", and a null noticeSecond
                        // gives null.
                        AVChatManager.noCoinLiveData.value = if (tip?.isNotEmpty() == true) model.noticeSecond?.let { tip.replace("[##]", it) } else ""
                        AVChatManager.chatInLiveData.value = model
                        // Each flag is true only for the exact string "1".
                        AVChatManager.isShowChangeBtnLiveData.value = model.isShowFastSwitch == "1"
                        AVChatManager.isShowMaskRemote.value = model.toUserNeedMaskLayer=="1"
                    } else {
                        handler.removeMessages(203)
                        AVChatManager.noCoinLiveData.value = ""
                        AVChatStatusLogHelper.writerLog("视频聊 异常：${response.data}")
                        onChatEnded(toUid)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ApiException) {
                        handler.removeMessages(203)
                        AVChatManager.noCoinLiveData.value = ""
                        AVChatStatusLogHelper.writerLog("视频聊 异常：${e.errorMsg}")
                        activity.chatEnd(toUid, AVChatManager.coinChatId, e.errorCode, answer)
                    } else {
                        handler.removeMessages(203)
                        handler.sendMessageDelayed(handler.obtainMessage(203, toUid), 1000)
                    }
                }
            }, true, activity, lifeEvent)
}
