/*
 * Maps server string keys to known system elements. The companion offers a membership test and a
 * reverse lookup by string.
 */
package com.renmeza.Rhythm.ui.mine

enum class PRhSystemElementConstants(val value: String) {
    GLOBAL_TASK("global_task"),
    RANK_LIVE_DAILY("rank_live_daily"),
    FULL_TURNTABLE("full_turntable"),

    STORE("store");
    // 反向映射
    companion object {
        fun contains(value: String): Boolean {
            return values().any { it.value == value }
        }

        /**
         * Scans every constant in turn and returns null when no value matches.
         */
        fun find(value: String): PRhSystemElementConstants? {
            return values().find { it.value == value }
        }
    }

}
