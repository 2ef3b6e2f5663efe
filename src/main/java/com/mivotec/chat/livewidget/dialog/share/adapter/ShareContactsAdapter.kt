/*
 * Binds user rows for a share picker, each showing a nickname, an avatar and a checkmark that
 * follows the item's isSelected flag. Two fixed avatar strings mark placeholder rows, which skip
 * selection and send clicks to the more-listener. Other rows toggle their selection when
 * openSelected is true and then report their position to the item listener. Avatars load either as
 * a combined grid from a "|"-separated list or through a cached single-image load guarded by the
 * view's tag, and selectedUser reads the selection back out of data.
 */
package com.mivotec.chat.livewidget.dialog.share.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.ItemVideoActivityShareFriendBinding
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.UserInfo
import imagerequest.ImageRequests

class ShareContactsAdapter(private var openSelected: Boolean = true) :
    BaseBindingAdapter<ItemVideoActivityShareFriendBinding, UserInfo>() {

    override fun convert(
        holder: VBViewHolder<ItemVideoActivityShareFriendBinding>,
        item: UserInfo,
    ) {
        // A holder without a binding is left unbound.
        val vb = holder.vb ?: return
        // Clearing the image and tag first keeps a recycled view from showing the previous row's
        // avatar, or from matching that row in the load callback below.
        vb.ivAvatar.setImageBitmap(null)
        vb.ivAvatar.setImageDrawable(null)
        vb.ivAvatar.tag = null
        vb.tvName.text = item.nickname
        // Placeholder row: it returns before the tag is set and before the checkmark logic, so its
        // check icon stays hidden.
        if (item.avatar == "R.drawable.icon_video_activity_share_more") {
            vb.ivAvatar.setImageResource(DrawableResources.icon_video_activity_share_more)
            vb.ivChecked.setGone()
            clickMore(vb.root)
            return
        }

        if (item.avatar == "R.drawable.ic_live_share_friend_default_icon") {
            vb.ivAvatar.setImageResource(DrawableResources.ic_live_share_friend_default_icon)
            vb.ivChecked.setGone()
            clickMore(vb.root)
            return
        }

        // Selection is toggled before the listener runs, so the listener sees the already flipped
        // isSelected value at that position.
        vb.root.onClick {
            if (openSelected) {
                selectPosition(holder.layoutPosition)
            }
            clickItemListener?.invoke(holder.layoutPosition)
        }
        // The load callback compares this tag with item by equality to tell whether the view still
        // belongs to this row.
        vb.ivAvatar.tag = item

        if (item.avatar.contains("|")) {
            // Several avatars separated by "|" are combined into one grid image
            runCatching {
                val list = item.avatar.split("|")
                ImageRequests.with(vb.root.context)
                    .size(180)
                    .borderWidth(3)
                    .borderColor(Color.parseColor("#E8E8E8"))
                    .load(*list.toTypedArray())
                    .into(vb.ivAvatar)
                    .start()
            }
        } else {
            // If the view was rebound before the load finished, the drawable is dropped and the
            // holder's current position, if it has one, is redrawn instead.
            ImageLoader.loadImageWithCache(
                vb.ivAvatar.context, item.avatar ?: "", 168, 168, "", false) { drawable: Drawable? ->
                if (vb.ivAvatar.tag == item) {
                    vb.ivAvatar.setImageDrawable(drawable)
                } else {
                    // NO_POSITION means the holder has no current adapter position, so nothing is
                    // redrawn; runCatching drops any exception from notifyItemChanged, such as one
                    // thrown while RecyclerView is computing layout.
                    if (holder.layoutPosition != RecyclerView.NO_POSITION) {
                        runCatching {
                            notifyItemChanged(holder.layoutPosition)
                        }
                    }
                }
            }
        }
        // The icon is set together with visibility, so a recycled view never keeps the other
        // state's image.
        if (item.isSelected) {
            vb.ivChecked.setVisible()
            vb.ivChecked.setImageResource(DrawableResources.icon_video_activity_share_checked)
        } else {
            vb.ivChecked.setGone()
            vb.ivChecked.setImageResource(DrawableResources.icon_video_activity_share_check)
        }

    }

    private var clickItemListener: ((Int) -> Unit)? = null
    fun setItemClickListener(clickItemListener: (Int) -> Unit) {
        this.clickItemListener = clickItemListener
    }

    private var clickMoreListener: (() -> Unit)? = null
    fun setClickMoreListener(clickMoreListener: () -> Unit) {
        this.clickMoreListener = clickMoreListener
    }

    private fun clickMore(root: View) {
        root.onClick {
            clickMoreListener?.invoke()
        }
    }


    /**
     * Builds a new list on each access. A selected item counts when its uid is non-empty and not
     * "0", or when its group is non-empty; for example, uid "0" with group "" is dropped, while
     * uid "0" with group "g1" is kept.
     */
    val selectedUser: ArrayList<UserInfo>
        get() = data.filterTo(ArrayList()) {
            it.isSelected && ((it.uid != "0" && it.uid.isNotEmpty()) || it.group.isNotEmpty())
        }

    /**
     * position indexes data directly, so an out-of-range value throws; a second call at the same
     * position undoes the flip.
     */
    fun selectPosition(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }
}
