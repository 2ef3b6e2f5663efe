/*
 * Lists evaluation tags as toggleable chips backed by the public data list. Tapping a chip flips
 * its check flag, rebinds that row and calls callback with whether any tag is now checked.
 */
package com.norravo.avchat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ColorTintUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.model.AVEvaluationBean
import com.norravo.avchat.databinding.ItemAvEvaluationTagBinding

class AVEvaluationAdapter(val callback: (Boolean) -> Unit) : RecyclerView.Adapter<AVEvaluationViewHolder>() {
    /**
     * Backing list filled by callers; each item's check flag is its selection state.
     */
    val data = ArrayList<AVEvaluationBean>()
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AVEvaluationViewHolder, position: Int) {
        val evaluation = data[position]
        holder.binding.tvTag.text = TranslateResource.getStringResources(evaluation.content)
        // The listener captures this item and position and is replaced on every bind.
        holder.binding.tvTag.onClick {
            evaluation.check = !evaluation.check
            notifyItemChanged(position)
            callback(data.any { it.check })
        }
        // Checked chips get a tinted rounded background and blue bold text; unchecked chips get a
        // border, gray text and no tint, so a reused holder always shows the current state.
        if (evaluation.check) {
            holder.binding.tvTag.setBackgroundResource(R.drawable.shape_corners_solid_white_radius_4)
            holder.binding.tvTag.backgroundTintList = ColorTintUtil.getColorTintFromColor(0xFFEAEBFE.toInt())
            holder.binding.tvTag.setTextColor(R.color.color_blue_5259F7.resToColor())
            holder.binding.tvTag.paint.isFakeBoldText = true
        } else {
            holder.binding.tvTag.setBackgroundResource(R.drawable.shape_bg_border_ee_r4)
            holder.binding.tvTag.backgroundTintList = null
            holder.binding.tvTag.setTextColor(R.color.gray_9.resToColor())
            holder.binding.tvTag.paint.isFakeBoldText = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AVEvaluationViewHolder {
        val itemBinding = ItemAvEvaluationTagBinding.inflate(LayoutInflater.from(parent.context))
        return AVEvaluationViewHolder(itemBinding)
    }


}
