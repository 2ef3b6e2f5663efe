/*
 * Binds each string key in the list to a row, showing the translated text for that key.
 */
package com.mivotec.chat.livewidget.adapter

import com.mivotec.chat.livewidget.databinding.ItemCommentkeysBinding
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder

class CommentKeysAdapter : BaseBindingAdapter<ItemCommentkeysBinding, String>() {
    override fun convert(holder: VBViewHolder<ItemCommentkeysBinding>, item: String) {
        holder.vb?.run {
            // The item is a resource key, not display text; when holder.vb is null the whole block
            // is skipped and the row is not updated.
            tvContent.text = TranslateResource.getStringResources(item)
        }
    }
}
