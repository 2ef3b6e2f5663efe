/*
 * Shows selectable live-category chips from a fixed list, and each chip's background and text
 * colour follow its bean's isSelected flag. Tapping a chip reports it through callback and then
 * moves the selection to it.
 */
package com.mivotec.chat.refactor.module.live.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.refactor.ColorRes2
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.ItemLivingTypeBinding
import com.belviria.common.extension.onClick
import com.belviria.common.utils.resToColor

class LivingTypeAdapter(val list: List<LivingTypeBean>,var callback:((LivingTypeBean)->Unit)) : RecyclerView.Adapter<LivingTypeAdapter.ViewHolders>(){

    class ViewHolders(val binding: ItemLivingTypeBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolders {
        val binding = ItemLivingTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolders(binding)
    }

    override fun getItemCount(): Int =list.size


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolders, position: Int) {
        holder.binding.textView.text=list[position].name
        // Calls getDrawable on Context directly, and the annotation above silences the lint
        // warning for it.
        holder.binding.textView.background=holder.binding.root.context.getDrawable(if (list[position].isSelected)
            DrawableIds.shape_gradient_blue_100 else DrawableIds.round_grey_100)
        holder.binding.textView.setTextColor( (if (list[position].isSelected) ColorRes2.white else ColorRes2.whiteD).resToColor())
        holder.binding.root.onClick {
            callback.invoke(list[position])
            // Sets only the tapped flag and clears the rest, then rebinds each row, so with 5
            // chips one tap makes 5 notifyItemChanged calls. The callback runs before the flags
            // change, so it still sees the previous selection.
            list.forEachIndexed { index, livingTypeBean ->
                livingTypeBean.isSelected=index==position
                notifyItemChanged(index)
            }
        }


    }

}
