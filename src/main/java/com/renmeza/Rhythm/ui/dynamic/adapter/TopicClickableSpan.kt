/*
 * Makes a topic mention in dynamic text tappable. A tap opens the topic's detail page, and the
 * span paints its text in a fixed blue with no underline, using the context of the view holder it
 * was built for.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.model.Dynamic
import com.renmeza.Rhythm.ui.topic.PRhTopicDetailActivity

class TopicClickableSpan(
    private val holder: PRhDynamicAdapter.DynamicViewHolder,
    private val item: Dynamic.TopicInfo
) : ClickableSpan() {
    override fun onClick(widget: View) {
        PRhTopicDetailActivity.start(holder.binding.root.context, item)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(holder.itemView.context, com.renmeza.Rhythm.R.color.color_blue_5259F7)
        ds.isUnderlineText = false
    }

}
