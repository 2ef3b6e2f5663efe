/*
 * Shows PK tags as a row of selectable chips. The chip at selectPosition gets white text on the
 * selected background, and the others get purple text on the normal background.
 */
package com.mivotec.chat.livewidget.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.model.PkTagEntity
import com.belviria.common.utils.FontsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PkMultiTabAdapter: BaseQuickAdapter<PkTagEntity, BaseViewHolder>(LayoutIds.item_pk_multi_tab){

    /**
     * Index of the highlighted chip; -1 highlights none. It is read only in convert, so after it
     * changes the affected rows must be rebound to show it.
     */
    var selectPosition : Int = -1

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PkTagEntity) {
        val textView = holder.getView<TextView>(ViewIds.tv_item)
        if(selectPosition == holder.layoutPosition){
            textView.setTextColor(Color.WHITE)
                holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_button_select)
        }else{
            textView.setTextColor(ContextCompat.getColor(context, ColorRes2.main_color_purple))
            holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_button_normal)
        }
        // The font and text are set on every bind, whatever the selection.
        textView.typeface = FontsUtil.dDINExpBold
        textView.text = item.name
    }

}
