/*
 * Handles the reply to switching group talk on or off: a success is cast to BaseResponse, and
 * errors go to NetSubscriber.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

/**
 * 团聊开启/关闭订阅者
 */
class SwitchFansClubTalkSubscriber : NetSubscriber<Any>(){
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val data = t as BaseResponse<*>
    }

}
