package com.mivotec.chat.refactor.module.live.liveBottomTool.eneity

import com.chad.library.adapter.base.entity.JSectionEntity

/**
 * A row of the bottom tool panel: a section title (isTitle, with title) or a tool (any, a
 * [BoxItem]).
 */
class ToolBean(
    val isTitle: Boolean,
    entity: Any? = null,
    val title: String = ""
) : JSectionEntity() {
    var any: Any? = entity

    override val isHeader: Boolean
        get() = isTitle
}
