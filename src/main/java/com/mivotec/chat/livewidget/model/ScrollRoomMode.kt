/*
 * Maps the multi-channel and single-channel scroll room modes to their string values.
 */
package com.mivotec.chat.livewidget.model

enum class ScrollRoomMode(var value: String) {
    SCROLL_MULTI_CHANNEL("multi"),

    /**
     * 单频道
     */

    SCROLL_SINGLE_CHANNEL("single");
}
