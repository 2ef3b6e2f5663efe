/*
 * Builds one chip per topic inside a FlowLayout. Each chip shows the topic name, and a tap opens
 * the topic detail screen for that same TopicInfo.
 */
package com.renmeza.Rhythm.ui.dynamic.search.adapter

import android.view.View

import com.belviria.common.widget.flowlayout.FlowLayout
import com.belviria.common.widget.flowlayout.TagAdapter
import com.torvalia.gift.base.inflater
import com.model.Dynamic
import com.renmeza.Rhythm.databinding.ItemSearchTopicTagBinding
import com.renmeza.Rhythm.ui.topic.PRhTopicDetailActivity

class SearchTopicTagAdapter(list: MutableList<Dynamic.TopicInfo>) :
    TagAdapter<Dynamic.TopicInfo>(list) {

    override fun getView(parent: FlowLayout, position: Int, t: Dynamic.TopicInfo): View {
        // A fresh binding is inflated on every getView call.
        val binding = ItemSearchTopicTagBinding.inflate(parent.inflater)
        binding.apply {
            tvTag.text = t.name
            tvTag.setOnClickListener {
                // The parent's context is used to start the topic detail screen.
                PRhTopicDetailActivity.start(parent.context, t)
            }
        }
        return binding.root
    }

}
