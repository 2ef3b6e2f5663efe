/*
 * Binds incoming multi-PK invitations, each with the sender's avatar, nickname, translated labels
 * and a source label, and sends taps on Accept and Ignore to the adapter's child-click listener. A
 * partial refresh carrying the payload update_time rewrites only the Ignore text. That text embeds
 * the item's ttl, so it can be refreshed without rebinding the avatar and other labels.
 */
package com.mivotec.chat.livewidget.adapter

import android.graphics.Paint
import android.widget.TextView
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.ItemMultiPkInviteBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.MultiPKUser

class MultiPkInviteAdapter : BaseBindingAdapter<ItemMultiPkInviteBinding, MultiPKUser>() {

    init {
        addChildClickViewIds(ViewIds.tvAccept, ViewIds.tvIgnore)
    }

    /**
     * Fills and strokes the glyphs with a 0.76 stroke width, drawing the text heavier than its
     * normal weight.
     */
    private fun TextView.medium() {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.76f
    }



    override fun convert(holder: VBViewHolder<ItemMultiPkInviteBinding>, item: MultiPKUser) {
        holder.vb?.apply {

            // The ttl is passed as an argument to the multipk_receiver_refuse string, so this
            // label changes whenever ttl does.
            tvIgnore.text = TranslateResource.getStringResources("multipk_receiver_refuse",item.ttl.toString())
            tvAccept.text = TranslateResource.getStringResources("multipk_receiver_accept")
            tvDsc.text = TranslateResource.getStringResources("multipk_receiver_text")

            tvAccept.medium()
            tvNickname.medium()
            ImageLoader.displayImage(
                fragmentReference?.get() ?: ivAvatar,
                item.avatar, ivAvatar
            )
            tvNickname.text = item.nickname
            // sourceType is compared as a string; any value other than "1", "2" or "3" leaves the
            // label empty.
            tvFrom.text = when (item.sourceType) {
                "1" -> TranslateResource.getStringResources("multipk_type_friend")
                "2" -> TranslateResource.getStringResources("multipk_type_recommend")
                "3" -> TranslateResource.getStringResources("multipk_type_recent")
                else -> ""
            }
        }
    }

    override fun convert(
        holder: VBViewHolder<ItemMultiPkInviteBinding>,
        item: MultiPKUser,
        payloads: List<Any>
    ) {
        holder.vb?.let {
            // Only the first payload is checked. When it is not update_time, this overload
            // rewrites nothing, so other partial refreshes leave the row unchanged.
            if (payloads.firstOrNull() == "update_time") {
                it.tvIgnore.text = TranslateResource.getStringResources("multipk_receiver_refuse",item.ttl.toString())
            }
        }
    }

    fun contextIsFragment(): Boolean = true
}
