/*
 * Maps each multi-channel PK mode to the string value it carries.
 */
package com.mivotec.chat.livewidget.model

enum class PKMultiChannelMode(var value: String) {
    BOTH("both"),

    /**
     * 多频道
     */

    MULTI_CHANNEL_ONLY("multiple"),

    /**
     * 中继
     */

    CHANNEL_MEDIA_RELAY_ONLY("relay");
}
