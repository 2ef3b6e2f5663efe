/*
 * Passes the TalkUserList payload of a start-talk response to a callback, but only if the live
 * room has not changed since the request.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.CommonApp
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.TalkUserList

/**
 * 开始聊天请求的订阅者，仅在仍处于同一房间时回调
 */
class StartTalkSubscriber(private val roomId: String,private val onNext: (TalkUserList) -> Unit) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val data = t as BaseResponse<*>
        if (roomId == CommonApp.liveBridge?.roomId){
            // A null payload skips the callback entirely.
            data.data?.let {
                onNext.invoke(it as TalkUserList)
            }
        }
    }

}
