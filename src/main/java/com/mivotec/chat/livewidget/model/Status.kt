package com.mivotec.chat.livewidget.model

/**
 * The live room status of the current user. value is the string form the bridge reports
 * (liveStatusValue), e.g. WANT_TALK maps to "want_talk".
 */
enum class Status(var value: String) {
    IDLE("idle"),

    /**
     * 开播前（预览）
     */
    BEFORE_LIVE("before_live"),
    STARTED("started"),
    IN_LIVE("in_live"),
    LIVE_COST("live_cost"),
    LIVE("live"),

    /**
     * 申请上麦
     */
    WANT_TALK("want_talk"),

    /**
     * 麦上
     */
    TALK("talk"),
    PAUSE("pause"),
    PAUSE_COST("pause_cost"),
    PAUSE_BACKGROUND("pause_background"),
    LIVE_END("live_end");
}
