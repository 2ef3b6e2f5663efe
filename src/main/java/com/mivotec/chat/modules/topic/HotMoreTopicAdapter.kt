/*
 * Shows a fixed list of topics, one row per topic, with the name in 14sp text and the row's image
 * view always made visible.
 */
package com.mivotec.chat.modules.topic

import android.widget.ImageView
import android.widget.TextView
import com.belviria.common.extension.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.Dynamic
import com.renmeza.Rhythm.R

class HotMoreTopicAdapter(list: List<Dynamic.TopicInfo>) :
    BaseQuickAdapter<Dynamic.TopicInfo, BaseViewHolder>(R.layout.item_more_topic_hot_list) {

    /**
     * The constructor's list becomes the adapter's data right away, so callers never call setList
     * themselves.
     */
    init {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: Dynamic.TopicInfo) {

        val topicTextView = holder.getView<TextView>(R.id.c2g)
        topicTextView.text = item.name
        topicTextView.textSize = 14f
        val hotView = holder.getView<ImageView>(R.id.ak6)
        hotView.visibility = visible
    }
}
