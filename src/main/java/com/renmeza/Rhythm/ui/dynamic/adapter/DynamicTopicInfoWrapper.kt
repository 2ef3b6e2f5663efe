/*
 * Pairs an item type code with an optional topic, which is null for non-topic entries.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.model.Dynamic

data class DynamicTopicInfoWrapper(
    override val itemType: Int,
    val topicInfo: Dynamic.TopicInfo? = null,
) : MultiItemEntity
