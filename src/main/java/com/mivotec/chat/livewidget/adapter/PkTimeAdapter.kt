/*
 * Shows PK durations as selectable chips, with each string item shown as a number of minutes. The
 * chip at selectPosition gets white text on the selected background, and the others get purple
 * text on the normal one.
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
import com.belviria.common.utils.FontsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PkTimeAdapter: BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.item_pk_time){

    /**
     * -1 highlights nothing. convert compares this value with each row's layout position, so a
     * change shows only after rebinding.
     */
    var selectPosition : Int = -1

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.getView<TextView>(ViewIds.tv_item)
        if(selectPosition == holder.layoutPosition){
            textView.setTextColor(Color.WHITE)
                holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_time_select)
        }else{
            textView.setTextColor(ContextCompat.getColor(context, ColorRes2.main_color_purple))
            holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_time_normal)
        }
        textView.typeface = FontsUtil.dDINExpBold
        // The item is the bare number, so "5" is shown as "5 min".
        textView.text = "$item min"
    }

}
