package com.mivotec.chat.livewidget.model

/**
 * value holds the string form the bridge reports (pkStatusValue), e.g. PUNISH maps to "punish".
 * The _SINGLE states are the single-screen PK and its punishment stage.
 */
enum class PKStatus(var value: String) {
    IDLE("idle"),
    PK("pk"),

    /**
     * 惩罚阶段
     */
    PUNISH("punish"),
    PK_SINGLE("pk_single"),
    PUNISH_SINGLE("punish_single");
}
