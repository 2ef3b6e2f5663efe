/*
 * Pairs a topic with the item type that TopicListAdapter uses to style its row.
 */
package com.mivotec.chat.modules.topic

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.model.Dynamic

data class TopicRecommendTypeItemBean(override var itemType: Int, val data: Dynamic.TopicInfo) :
    MultiItemEntity
