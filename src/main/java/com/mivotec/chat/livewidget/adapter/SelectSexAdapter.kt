/*
 * Lists choices that each have a name and an image resource. The row at selectPosition is styled
 * as chosen, with the select background, a shown tag and purple text. All other rows are reset to
 * the normal background, a hidden tag and gray text.
 */
package com.mivotec.chat.livewidget.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.ItemSelectSexBinding
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.SelectEntity

class SelectSexAdapter : BaseBindingAdapter<ItemSelectSexBinding, SelectEntity>() {

    /**
     * With 0 as the default, the first entry is highlighted at first display. Changing this value
     * restyles rows only when they are bound again.
     */
    var selectPosition = 0

    override fun convert(holder: VBViewHolder<ItemSelectSexBinding>, item: SelectEntity) {
        holder.vb?.let {
            it.tvSex.text = item.name
            it.ivSex.setImageResource(item.res)
            if (selectPosition == holder.layoutPosition) {
                it.clItem.setBackgroundResource(DrawableResources.bg_pk_select)
                it.ivTag.visibility = View.VISIBLE
                it.tvSex.setTextColor(
                    ContextCompat.getColor(
                        context, ColorRes2.main_color_purple
                    )
                )
            } else {
                it.clItem.setBackgroundResource(DrawableResources.bg_pk_normal)
                it.ivTag.visibility = View.GONE
                it.tvSex.setTextColor(ContextCompat.getColor(context, ColorRes2.gray_3))
            }
        }
    }
}
