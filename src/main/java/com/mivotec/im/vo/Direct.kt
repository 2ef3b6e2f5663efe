package com.mivotec.im.vo

/**
 * 消息方向: 自己发的在右边, 别人发的在左边
 */
enum class Direct(val value: String) {
    LEFT("left"),
    RIGHT("right")
}
