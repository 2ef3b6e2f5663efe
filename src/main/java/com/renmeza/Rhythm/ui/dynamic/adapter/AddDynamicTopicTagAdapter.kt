/*
 * Builds one tag view per topic for a flow layout: each call inflates a new item binding, sets a
 * fixed typeface and the topic's name, and returns the binding root without attaching it to the
 * parent.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import android.view.View
import com.belviria.common.utils.FontsUtil
import com.belviria.common.widget.flowlayout.FlowLayout
import com.belviria.common.widget.flowlayout.TagAdapter
import com.torvalia.gift.base.getInflater
import com.model.Dynamic
import com.renmeza.Rhythm.databinding.ItemDynamicAddTopicTagBinding

class AddDynamicTopicTagAdapter(data: List<Dynamic.TopicInfo>) :
    TagAdapter<Dynamic.TopicInfo>(data) {
    override fun getView(parent: FlowLayout, position: Int, t: Dynamic.TopicInfo): View {
        val binding = ItemDynamicAddTopicTagBinding.inflate(parent.getInflater())
        binding.tvTag.typeface = FontsUtil.DDINExpRegular
        binding.tvTag.text = t.name
        return binding.root
    }
}
