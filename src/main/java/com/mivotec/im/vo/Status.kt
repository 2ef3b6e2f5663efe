package com.mivotec.im.vo

/**
 * 资源加载状态
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
