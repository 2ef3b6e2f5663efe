package com.belviria.common.activity.webview

/**
 * 网页(游戏)里的语音房：绑定 RTC 服务并接收房间回调
 */
interface IWebViewRTC {
    fun handleRtcAction(activity: MyWebActivity, params: String?)
    fun rtcDestroy()
}
