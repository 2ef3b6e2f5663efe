/*
 * Shows topics wrapped in TopicRecommendTypeItemBean as cards, picks each card's background from
 * the item type, and shows the topic name and heat count. All four registered types use one
 * layout, so only convert tells them apart. Load-more paging comes from LoadMoreModule. Tapping a
 * row unwraps the topic and opens its detail screen.
 */
package com.mivotec.chat.modules.topic

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.belviria.common.extension.visible
import com.belviria.common.utils.FontsUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.ui.topic.PRhTopicDetailActivity

class TopicListAdapter :
    BaseMultiItemQuickAdapter<TopicRecommendTypeItemBean, BaseViewHolder>(),
    LoadMoreModule {

    init {
        // Only types 0 to 3 get a layout here, so item types outside that range have none
        // registered.
        addItemType(0, R.layout.item_more_topic_recommend_list)
        addItemType(1, R.layout.item_more_topic_recommend_list)
        addItemType(2, R.layout.item_more_topic_recommend_list)
        addItemType(3, R.layout.item_more_topic_recommend_list)
        setOnItemClickListener { adapter, _, i ->
            val item = adapter.data.get(i)
            // Handles either a wrapper bean or a bare TopicInfo in the data list; any other item
            // gives null, and the tap does nothing.
            val topicInfo = (item as? TopicRecommendTypeItemBean)?.data ?: item as? Dynamic.TopicInfo
            topicInfo?.apply {
                PRhTopicDetailActivity.start(context, this)
            }
        }
    }

    /**
     * Hands off to LoadMoreModule's own implementation, which builds the load-more helper for this
     * adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super<LoadMoreModule>.addLoadMoreModule(baseQuickAdapter)
    }


    override fun convert(holder: BaseViewHolder, item: TopicRecommendTypeItemBean) {
        val topicInfo = item.data
        when (item.itemType) {
            0 -> holder.getView<View>(R.id.a5v).setBackgroundResource(R.drawable.shape_corners_radius_white_r12_top)
            1 -> holder.getView<View>(R.id.a5v).setBackgroundResource(R.drawable.shape_corners_radius_white_r12_bottom)
            3 -> holder.getView<View>(R.id.a5v).setBackgroundResource(R.drawable.shape_corners_radius_white_r12)
            else -> {
                holder.getView<View>(R.id.a5v).setBackgroundResource(R.drawable.shape_corners_radius_white_r12)
                // Setting a plain color replaces the rounded shape drawable set just above, so
                // rows of type 2, or any type not listed, end up with a square white background.
                holder.getView<View>(R.id.a5v).setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }

        holder.getView<TextView>(R.id.c2g).apply {
            text = topicInfo.name
            textSize = 12f
        }

        holder.getView<TextView>(R.id.c2f).apply {
            visibility = visible
            typeface = FontsUtil.dDINExpRegular
            // The heat count is shown as its raw toString value, with no number formatting.
            text = topicInfo.heats.toString()
        }

    }
}
