/*
 * Shows rock-paper-scissors choices, where each item is a drawable resource id drawn into
 * iv_image, and gives the row at selectPosition the selected background.
 */
package com.mivotec.chat.livewidget.adapter

import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoshamboAdapter : BaseQuickAdapter<Int, BaseViewHolder>(LayoutIds.item_roshambo) {

    /**
     * The starting value of -1 matches no row, so nothing is highlighted until a caller sets a
     * position and the rows are rebound.
     */
    var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(ViewIds.iv_image, item)

        if (selectPosition == holder.layoutPosition) {
            holder.setBackgroundResource(
                ViewIds.cl_item, DrawableResources.bg_rock_paper_scissors_select
            )
        } else {
            holder.setBackgroundResource(
                ViewIds.cl_item, DrawableResources.bg_rock_paper_scissors_normal
            )
        }
    }
}
