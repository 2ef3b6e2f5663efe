package com.mivotec.im.open.rong.message.type

import io.rong.imlib.model.MessageContent

/**
 * 可搜索文本的消息基类: content holds the message JSON; its text is what a local search matches.
 */
abstract class BaseSearchableWordMessage : MessageContent() {
    var content: String? = null

    open fun getSearchableWord(): List<String> {
        return listOf(content ?: "")
    }
}
