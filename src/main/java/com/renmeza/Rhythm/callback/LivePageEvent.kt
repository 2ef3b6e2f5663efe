package com.renmeza.Rhythm.callback

/**
 * 直播 tab(PRhLiveFragment)里每个子页面要提供的
 */
interface LivePageEvent {

    /**
     * 列表是否在顶部
     */
    fun isPageInTop(): Boolean

    /**
     * 刷新列表；insensibilityRefresh = true 是定时刷新，false 是用户触发的刷新
     */
    fun doRefresh(insensibilityRefresh: Boolean)
}
