package com.renmeza.Rhythm.ui.avchat.adapter

import android.view.LayoutInflater
import android.view.View
import com.belviria.common.utils.ImageLoader
import com.belviria.common.widget.flowlayout.FlowLayout
import com.belviria.common.widget.flowlayout.TagAdapter
import com.renmeza.Rhythm.api.entity.AvChatUserTag
import com.renmeza.Rhythm.databinding.ItemAvChatMeetHonorTagBinding

/**
 * Builds one tag view per honour tag in a flow layout, showing the tag's image. The parent is used
 * for context and layout params only. With attachToRoot false, the flow layout adds the view
 * itself.
 */
class AvChatHonorTagAdapter(data: MutableList<AvChatUserTag>) : TagAdapter<AvChatUserTag>(data) {
    override fun getView(parent: FlowLayout?, position: Int, t: AvChatUserTag?): View {
        // Both the parent and the tag are force-unwrapped, so a null for either throws.
        val binding = ItemAvChatMeetHonorTagBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        ImageLoader.displayImage(parent.context, t!!.img, binding.ivTag)
        return binding.root
    }
}
