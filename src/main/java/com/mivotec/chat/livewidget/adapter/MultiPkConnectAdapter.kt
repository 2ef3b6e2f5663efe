/*
 * Binds the slots of a multi-PK connection list. An item whose id is 0 is drawn as an add button
 * that fires addCallback. Every other item shows the user's avatar, nickname and a mute icon that
 * passes the user's id to muteCallback. Each bind resets the views the other branch sets, because
 * holders are reused across both kinds of item.
 */
package com.mivotec.chat.livewidget.adapter

import android.view.View
import androidx.core.view.isVisible
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.ItemMultiPkConnectingBinding
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.MultiPKUser

class MultiPkConnectAdapter(
    private val addCallback: () -> Unit,
    private val muteCallback: (Int) -> Unit
) : BaseBindingAdapter<ItemMultiPkConnectingBinding, MultiPKUser>() {

    override fun convert(holder: VBViewHolder<ItemMultiPkConnectingBinding>, item: MultiPKUser) {
        holder.vb?.apply {
            if (item.id == 0) {
                ivMute.visibility = View.GONE
                tvNickname.visibility = View.GONE
                // Clearing the bitmap first drops any avatar a reused holder still shows before
                // the add icon is set.
                ivAvatar.setImageBitmap(null)
                ivAvatar.setImageResource(DrawableResources.ic_add_multi_pk)
                ivAvatar.onClick {
                    addCallback.invoke()
                }
            } else {


                // The mute icon is hidden on the signed-in user's own slot, matched against the
                // user id from PreferenceManager.
                ivMute.isVisible = item.id != PreferenceManager.getInstance().getUserId()

                if (item.voice == 0){
                    ivMute.setImageResource(DrawableResources.ic_mute_multi_connect)
                }else{
                    ivMute.setImageResource(DrawableResources.ic_mute_multi_pk_on)
                }



                tvNickname.visibility = View.VISIBLE
                ImageLoader.displayImage(
                    fragmentReference?.get() ?: holder.itemView,
                    item.avatar, ivAvatar
                )
                tvNickname.text = item.nickname
                // Removes the add listener a reused holder may carry from an id-0 item, so tapping
                // a user's avatar does nothing.
                ivAvatar.setOnClickListener(null)
                ivMute.onClick {
                    muteCallback.invoke(item.id)
                }
            }
        }

    }

    fun contextIsFragment(): Boolean = true
}
