package com.belviria.common.activity.webview

import android.content.ServiceConnection
import com.torvalia.rtc.IAVChatService

/**
 * 网页(游戏)里的语音房：绑定 RTC 服务并接收房间回调
 */
interface IWebViewRTC : ServiceConnection, IAVChatService.Listener {
    fun handleRtcAction(activity: MyWebActivity, params: String?)
    fun rtcDestroy()
}
