/*
 * Wraps an untyped data payload as a SectionEntity, where isHeader marks header rows.
 */
package com.norravo.avchat.widget.bottomtools.entity

import com.chad.library.adapter.base.entity.SectionEntity

data class AvchatBottomBean(
    override val isHeader: Boolean,
    val data: Any
) : SectionEntity
