/*
 * Shows a PK flower-gift row in which each slot is either an empty placeholder with a wave
 * progress and default gift, or the avatar of the user who filled it. The list is taken in the
 * constructor and never changed here. Binding also reads and writes shared state in
 * LiveRoomManager: one flag per position that allows the won-gift callback only once, and pk_id,
 * which is copied when the last position is bound.
 */
package com.mivotec.chat.refactor.module.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.refactor.databinding.ItemPkFlowerGiftBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.utils.ImageLoader
import com.model.ScoreListItem

class FlowerGiftAdapter(val list: List<ScoreListItem>) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Receives the row root and item when a slot first reaches 100 percent. When it is null, the
     * flag is still set and no animation runs.
     */
    var callback: ((View, item: ScoreListItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.run {
            val item = list[position]
            // A uid of 0 marks a slot that no user has filled yet.
            if (item.uid == 0) {
                waveProgressView.visibility = View.VISIBLE
                ivAvatar.visibility = View.GONE
                val defaultGiftImg = item.defaultGiftImg
                // If there is no default gift image, ivGift is hidden.
                if (defaultGiftImg != null) {
                    ivGift.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(
                        ivGift.context,
                        defaultGiftImg,
                        ivGift as ImageView
                    )
                } else {
                    ivGift.visibility = View.GONE
                }
                // Applied only to placeholder slots. Filled slots hide the wave view instead.
                waveProgressView.progress = item.percentage
            } else {
                ivGift.visibility = View.GONE
                waveProgressView.visibility = View.GONE
                ivAvatar.visibility = View.VISIBLE
                ImageLoader.displayImage(
                    ivAvatar.context,
                    item.avatar,
                    ivAvatar as ImageView,
                    168,
                    168,
                    false
                )
                // The size check keeps position inside the shared flag list. A true flag means the
                // callback for this position has already fired.
                if (LiveRoomManager.showPkSendFlowerWonGiftAnimList.size > position && !LiveRoomManager.showPkSendFlowerWonGiftAnimList[position]) {
                    if (item.percentage >= 100) {
                        // The flag is set before the callback, so rebinding the same position
                        // after scrolling or a refresh does not fire it again.
                        LiveRoomManager.showPkSendFlowerWonGiftAnimList[position] = true
                        callback?.invoke(root, item)
                    }
                }
            }
            // Runs only when the last item is bound and the PK info has an id, and then copies
            // that id into LiveRoomManager.pk_id.
            if (position == list.size - 1 && LiveRoomManager.pkInfoEntity?.pkId != null) {
                LiveRoomManager.pk_id = LiveRoomManager.pkInfoEntity!!.pkId!!
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: LayoutInflater = LayoutInflater.from(parent.context)
        // Inflates with the parent but does not attach, so RecyclerView adds the view itself and
        // the item layout's params are kept.
        return ViewHolder(
            ItemPkFlowerGiftBinding.inflate(inflate, parent, false)
        )
    }
}
