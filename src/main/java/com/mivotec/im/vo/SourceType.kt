package com.mivotec.im.vo

/**
 * 私信来源 (chat/send "source")
 */
enum class SourceType(val value: String) {
    PM_SOURCE_ACCOST_TEXT("pm_source_accost_text")
}
