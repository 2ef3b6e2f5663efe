/*
 * Lists selectable entries, each with a name and an image resource. The row whose layout position
 * equals selectPosition gets the select background, a visible tag and purple text. Every other row
 * gets the normal background, a hidden tag and gray text, so recycled rows are always fully
 * restyled.
 */
package com.mivotec.chat.livewidget.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.ItemSelectCountryBinding
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.SelectEntity

class SelectCountryAdapter : BaseBindingAdapter<ItemSelectCountryBinding, SelectEntity>() {

    /**
     * Starts at 0, so the first row appears chosen before the user picks anything. convert only
     * reads this value, so a new choice shows only once the affected rows are rebound.
     */
    var selectPosition = 0

    override fun convert(holder: VBViewHolder<ItemSelectCountryBinding>, item: SelectEntity) {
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
