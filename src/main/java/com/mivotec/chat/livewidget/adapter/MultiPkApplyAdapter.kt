/*
 * Shows pending multi-PK requests as rows with ignore and accept buttons, and passes the request's
 * id to the matching constructor callback. The full bind sets the labels, avatar, nickname and
 * click listeners. The payload bind refreshes only the ignore label, which embeds the remaining
 * ttl, when the first payload is "update_time". A countdown can therefore be refreshed without
 * reloading the avatar or rebinding the listeners.
 */
package com.mivotec.chat.livewidget.adapter

import androidx.fragment.app.Fragment

import com.mivotec.chat.livewidget.databinding.ItemMultiPkApplyBinding
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.MultiPKUser

class MultiPkApplyAdapter(
    private val ignoreCallback: (id: Int) -> Unit,
    private val acceptCallback: (id: Int) -> Unit
) : BaseBindingAdapter<ItemMultiPkApplyBinding, MultiPKUser>() {
    fun contextIsFragment(): Boolean {
        return true
    }

    override fun convert(
        holder: VBViewHolder<ItemMultiPkApplyBinding>,
        item: MultiPKUser
    ) {
        holder.vb?.apply {
            // ttl is passed as a string argument to the "multipk_receiver_refuse" text, so the
            // label shows the current remaining value.
            tvIgnore.text = TranslateResource.getStringResources("multipk_receiver_refuse", item.ttl.toString())
            tvAccept.text = TranslateResource.getStringResources("accept")
            // The image loads against the Fragment held by fragmentReference. If that reference is
            // null, cleared, or not a Fragment, it loads against the item view instead.
            ImageLoader.displayImage(
                fragmentReference?.get() as? Fragment ?: holder.itemView,
                item.avatar,
                ivAvatar,
            )
            tvNickname.text = item.nickname
            // Listeners are replaced on every full bind, so a recycled row always reports the id
            // of the item it currently shows.
            tvAccept.onClick {
                acceptCallback.invoke(item.id)
            }
            tvIgnore.onClick {
                ignoreCallback.invoke(item.id)
            }
        }
    }

    override fun convert(
        holder: VBViewHolder<ItemMultiPkApplyBinding>,
        item: MultiPKUser,
        payloads: List<Any>
    ) {
        holder.vb?.apply {
            // Only the first payload is checked; any other value changes nothing in this overload.
            if (payloads.firstOrNull() == "update_time") {
                tvIgnore.text = TranslateResource.getStringResources("multipk_receiver_refuse", item.ttl.toString())
            }
        }
    }
}
