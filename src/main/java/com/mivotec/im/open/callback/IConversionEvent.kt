package com.mivotec.im.open.callback

/**
 * 监听会话变化(置顶)
 */
interface IConversionEvent {
    fun conversionTop(isTop: Boolean)
}
