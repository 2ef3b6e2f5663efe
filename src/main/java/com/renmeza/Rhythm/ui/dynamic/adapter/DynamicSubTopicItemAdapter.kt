/*
 * Shows a row of topic entries with trailing "more" and "check all" items, in a plain style and a
 * highlighted style for joined topics. The init block registers a layout for each item type,
 * convert fills each item by its type, and one click listener routes taps. A tap on a topic opens
 * its detail page, the joined "more" entry calls a callback the host supplies, and every other
 * entry opens the full topic list.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.belviria.common.extension.setGone
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.ui.topic.PRhMoreTopicActivity
import com.renmeza.Rhythm.ui.topic.PRhTopicDetailActivity

class DynamicSubTopicItemAdapter :
    BaseMultiItemQuickAdapter<DynamicTopicInfoWrapper, BaseViewHolder>() {

    // Item types: 0/1/2 = topic, "more" and "check all" items; 10/11/12 = the same for joined topics
    init {
        addItemType(
            0,
            R.layout.item_dynamic_sub_topic_item,
        )
        addItemType(
            1,
            R.layout.item_dynamic_sub_topic_item_check_more,
        )
        addItemType(
            2,
            R.layout.item_dynamic_sub_topic_item_check_all,
        )
        addItemType(
            10,
            R.layout.item_dynamic_sub_topic_item,
        )
        addItemType(
            11,
            R.layout.item_dynamic_sub_topic_item_check_more,
        )
        addItemType(
            12,
            R.layout.item_dynamic_sub_topic_item_check_all,
        )
        // Routing checks topicInfo first, so any item that carries a topic opens its detail page
        // whatever its type.
        setOnItemClickListener { adapter, _, position ->
            val dynamicTopicInfo = getItem(position)
            when {
                dynamicTopicInfo.topicInfo != null -> {
                    PRhTopicDetailActivity.start(adapter.context, dynamicTopicInfo.topicInfo)
                }

                // Only the joined-style "more" entry reaches the host callback, and if none was
                // set the tap does nothing; the plain "more" entry (type 1) falls through to the
                // else branch.
                dynamicTopicInfo.topicInfo == null && dynamicTopicInfo.itemType == 11 -> {
                    onMoreJoinedItemClickListener?.invoke()
                }

                else -> {
                    PRhMoreTopicActivity.start(adapter.context)
                }
            }
        }
    }

    /**
     * Pads the RecyclerView on the left and right, so the adapter must already be attached to one.
     */
    fun setHorizontalPadding(padding:Int) {
        recyclerView.setPadding(padding,0,padding,0)
    }

    /**
     * Set by setOnMoreJoinedItemClickListener and read only by the click handler for type 11.
     */
    private var onMoreJoinedItemClickListener: (() -> Unit)? = null

    fun setOnMoreJoinedItemClickListener(onClickListener: () -> Unit) {
        onMoreJoinedItemClickListener = onClickListener
    }

    /**
     * Only the joined types 10 to 12 recolor the text and hide the aev view. RecyclerView recycles
     * holders per view type, so plain rows never get a holder styled this way.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicTopicInfoWrapper) {
        when (item.itemType) {
            0 -> {
                // A type-0 entry without a topic shows empty text.
                holder.itemView.findViewById<TextView>(R.id.brq).text = item.topicInfo?.name ?: ""
            }

            1 -> {
                holder.itemView.findViewById<TextView>(R.id.brq).text =
                    TranslateResource.getStringResources("h5_escape_more")
            }

            // The arrow goes before the label in right-to-left layouts and after it otherwise.
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.brq).text =
                    if (OtherUtils.isRtl())
                        "<<<" + TranslateResource.getStringResources("check_all_topic")
                    else
                        TranslateResource.getStringResources("check_all_topic") + ">>>"
            }

            10 -> {
                val view = holder.itemView.findViewById<TextView>(R.id.brq)
                view.text = item.topicInfo?.name ?: ""
                view.setTextColor(Color.parseColor("#5259F7"))
                // Caps long joined-topic names at 128dp wide.
                view.maxWidth = getDp(128)
                val btnCancel =
                    holder.itemView.findViewById<View>(R.id.aev)
                btnCancel.setGone()
            }

            11 -> {
                val view = holder.itemView.findViewById<TextView>(R.id.brq)
                view.text =
                    if (OtherUtils.isRtl()) "<<<" + TranslateResource.getStringResources("h5_escape_more") else TranslateResource.getStringResources(
                        "h5_escape_more"
                    ) + ">>>"
                view.setTextColor(Color.parseColor("#5259F7"))
                val btnCancel =
                    holder.itemView.findViewById<View>(R.id.aev)
                btnCancel.setGone()
            }

            12 -> {
                val view = holder.itemView.findViewById<TextView>(R.id.brq)
                view.text = if (OtherUtils.isRtl())
                    "<<<" + TranslateResource.getStringResources("check_all_topic")
                else
                    TranslateResource.getStringResources("check_all_topic") + ">>>"
                view.setTextColor(Color.parseColor("#5259F7"))
                val btnCancel =
                    holder.itemView.findViewById<View>(R.id.aev)
                btnCancel.setGone()
            }
        }
    }
}
