package com.belviria.common.activity.webview

import org.json.JSONObject

/**
 * 承载网页的页面(Activity 或弹窗)，供 js 接口回调
 */
interface IWebViewPage {
    fun loadUrl(url: String)
    fun close()
    fun onPageLoaded()
    fun hideProgress()

    /**
     * 游戏页面(禁止截屏等)
     */
    fun gamePage(json: JSONObject?) {}

    /**
     * 游戏页面里的语音房操作
     */
    fun gameRtc(params: String?) {}

    /**
     * 收起成小窗
     */
    fun collapsePage(width: Int, height: Int) {}

    fun expandPage() {}
}
