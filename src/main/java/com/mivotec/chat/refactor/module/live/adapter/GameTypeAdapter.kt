/*
 * Binds game-type tabs and highlights the row whose position equals lastPosition by showing its
 * background and block views, while other rows hide them.
 */
package com.mivotec.chat.refactor.module.live.adapter

import android.view.View
import android.widget.ImageView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.LayoutIds
import com.mivotec.chat.refactor.ViewIds
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.GameListEntity

class GameTypeAdapter : BaseQuickAdapter<GameListEntity, BaseViewHolder>(LayoutIds.item_game_type) {
    /**
     * Starts at 0, so the first tab is highlighted before any change.
     */
    var lastPosition = 0


    override fun convert(holder: BaseViewHolder, item: GameListEntity) {
        val vBg = holder.getView<View>(ViewIds.vBg)
        val ivBlock = holder.getView<ImageView>(ViewIds.ivBlock)
        val ivGame = holder.getView<ImageView>(ViewIds.ivGame)

        // The first tab always shows the bundled default icon instead of item.pic.
        if (holder.absoluteAdapterPosition==0){
            ImageLoader.displayImage(ivGame,DrawableIds.ic_game_type_default,ivGame)
        }else{
            ImageLoader.displayImage(ivGame,item.pic,ivGame)

        }
        if (lastPosition==holder.absoluteAdapterPosition){
            vBg.visibility=View.VISIBLE
            ivBlock.visibility=View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the row's layout size unchanged when it is
            // deselected.
            vBg.visibility=View.INVISIBLE
            ivBlock.visibility=View.INVISIBLE
        }
    }

}
