/*
 * Holds string action keys used by the dynamic screen.
 */
package com.renmeza.Rhythm.ui.dynamic

object PRhDynamicAction {
    //刷新动态列表数据
    const val REFRESH_DYNAMIC_LIST = "refreshDynamicList"
    //评论喜欢
    const val COMMENT_LIKE = "commentLike"
}
