/*
 * Binds game entries into a grid where one row is highlighted. Each bind loads the picture and
 * name, then compares the row's position with lastPosition. The matching row is scaled up and
 * shows its mask and check icon, and every other row is reset. lastPosition is public, so moving
 * the highlight means updating it and rebinding the rows.
 */
package com.mivotec.chat.refactor.module.live.adapter

import android.view.View
import android.widget.ImageView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.LayoutIds
import com.mivotec.chat.refactor.ViewIds
import com.belviria.CommonApp
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.GameListEntity

class GameListAdapter : BaseQuickAdapter<GameListEntity, BaseViewHolder>(LayoutIds.item_room_game) {
      /**
       * A value of -1 means nothing is highlighted yet, so the first row bound claims the
       * highlight.
       */
      var lastPosition = -1
    var lastView: View? = null

    override fun convert(holder: BaseViewHolder, item: GameListEntity) {
        if (lastPosition==-1) {
            lastPosition=holder.adapterPosition
            lastView=holder.itemView
        }
        val vMask = holder.getView<View>(ViewIds.v_mask)
        val vSelect = holder.getView<ImageView>(ViewIds.v_select)
        val ivItem = holder.getView<ImageView>(ViewIds.ivItem)
        // Uses the provider's check icon when one is set, otherwise ic_select.
        vSelect.setImageResource(CommonApp.uiProvider?.gameLiveCheckIcon?:DrawableIds.ic_select)
        ImageLoader.displayImage(ivItem.context,item.pic,ivItem)
        holder.setText(ViewIds.tvItem,item.name)

        if (lastPosition==holder.adapterPosition){
            holder.itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start()
            vMask.visibility=View.VISIBLE
            vSelect.visibility=View.VISIBLE
        }else{
            holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            vMask.visibility=View.GONE
            vSelect.visibility=View.GONE
        }
    }

}
