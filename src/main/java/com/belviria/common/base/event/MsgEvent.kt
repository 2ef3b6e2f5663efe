package com.belviria.common.base.event

/**
 * 消息相关的总线事件
 */
data class MsgEvent(val key: String, val type: TYPE) {

    enum class TYPE {
        MESSAGE
    }

    companion object {
        @JvmStatic
        fun create(key: String, type: TYPE): MsgEvent = MsgEvent(key, type)
    }
}
