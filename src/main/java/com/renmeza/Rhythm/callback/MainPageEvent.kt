package com.renmeza.Rhythm.callback

/**
 * 首页(PRhMainActivity)和它的 tab 页之间的事件。
 * tab 页把自己的状态告诉首页；首页在再次点击当前 tab 时让 tab 页回到顶部并刷新。
 */
interface MainPageEvent {

    /**
     * 当前页是否在顶部；不在顶部时底部 tab 显示"回到顶部"图标。null 当作在顶部
     */
    fun onPageInTop(top: Boolean?) {}

    /**
     * 动态页切换了子页面，true = 视频页
     */
    fun onDynamicUpdateUi(triggerByClick: Boolean) {}

    /**
     * 再次点击当前 tab：回到顶部并刷新
     */
    fun onRefreshBackTop()
}
