/*
 * Binds each mini-game entry to one of two row layouts held in the same binding. When the config
 * provider's cName is "mimi", the clItemMimi group is shown with a hot badge, a player count, an
 * icon and a title. Otherwise the clItem group shows only the badge, title and icon. Each branch
 * sets both groups' visibility explicitly, so a recycled row never keeps the other layout showing.
 */
package com.mivotec.chat.livewidget.adapter

import android.view.View
import androidx.fragment.app.Fragment
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.ItemRoomBottomGameBinding
import com.belviria.CommonApp
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.MiniGameList

class RoomBottomGameAdapter : BaseBindingAdapter<ItemRoomBottomGameBinding, MiniGameList>() {
    override fun convert(
        holder: VBViewHolder<ItemRoomBottomGameBinding>,
        item: MiniGameList
    ) {
        // When vb is null the let block is skipped and the row is left as it was.
        holder.vb?.let {
            if (CommonApp.configProvider?.cName == "mimi"){
                it.clItem.visibility = View.GONE
                it.clItemMimi.visibility = View.VISIBLE
                // Only hot equal to 1 shows the badge. Any other value hides it.
                if (item.hot == 1){
                    it.ivHotMimi.visibility = View.VISIBLE
                }else{
                    it.ivHotMimi.visibility = View.GONE
                }

                // A count of zero hides the label instead of showing 0.
                if (item.activePlayers == 0){
                    it.tvNumberMimi.visibility = View.GONE
                }else{
                    // background width grows with the number of digits
                    if (item.activePlayers <= 999){
                        it.tvNumberMimi.setBackgroundResource(DrawableResources.bg_game_number_digit_3)
                    }else if (item.activePlayers <= 9999){
                        it.tvNumberMimi.setBackgroundResource(DrawableResources.bg_game_number_digit_4)
                    }else if (item.activePlayers <= 99999){
                        it.tvNumberMimi.setBackgroundResource(DrawableResources.bg_game_number_digit_5)
                    }else if (item.activePlayers <= 999999){
                        it.tvNumberMimi.setBackgroundResource(DrawableResources.bg_game_number_digit_6)
                    }else{
                        // Counts of 1,000,000 and more all share the widest background. For
                        // example, 1500 fails the first test, passes the second and gets digit_4,
                        // while 250 gets digit_3.
                        it.tvNumberMimi.setBackgroundResource(DrawableResources.bg_game_number_digit_7)
                    }

                    it.tvNumberMimi.visibility = View.VISIBLE
                    it.tvNumberMimi.text = "${item.activePlayers}"
                }

                // A Fragment taken from fragmentReference goes first when one is present. When it
                // is absent or not a Fragment, the ImageView itself is passed as the first
                // argument instead.
                ImageLoader.displayImage((fragmentReference?.get() as? Fragment) ?: it.ivItemMimi, item.icon, it.ivItemMimi, 168, 168, false)

                // Non-breaking spaces in the title become ordinary spaces, so the text can wrap at
                // them.
                it.tvItemMimi.text = item.title.replace("\u00A0", " ")
            }else{
                it.clItem.visibility = View.VISIBLE
                it.clItemMimi.visibility = View.GONE
                if (item.hot == 1){
                    it.ivHot.visibility = View.VISIBLE
                }else{
                    it.ivHot.visibility = View.GONE
                }

                // The same replacement as the mimi branch, so both layouts show the title alike.
                it.tvItem.text = item.title.replace("\u00A0", " ")
                ImageLoader.displayImage((fragmentReference?.get() as? Fragment) ?: it.ivItem, item.icon, it.ivItem, 168, 168, false)
            }
        }
    }
}
