package com.belviria.common.widget.recyclerview2

/**
 * 列表的加载状态
 */
enum class LoadStatus {
    /** 加载完成，还可以继续加载 */
    STATUS_NORMAL,

    /** 下拉刷新中 */
    STATUS_REFRESHING,

    /** 加载更多中 */
    STATUS_LOADING_MORE,

    /** 没有更多数据 */
    STATUS_NO_MORE_DATA,

    /** 加载失败 */
    STATUS_LOAD_FAILED
}
