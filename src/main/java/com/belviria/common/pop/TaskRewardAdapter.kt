/*
 * Shows a list of Prize items in a RecyclerView, binding each row's name and icon. setData
 * replaces the whole list, first reporting removal of the old range and then insertion of the new
 * one. onBindViewHolder reads rows by position from the same data list.
 */
package com.belviria.common.pop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mivotec.common.databinding.ItemTaskRewardBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.Prize

class TaskRewardAdapter : RecyclerView.Adapter<TaskRewardViewHolder>() {
    /**
     * Public and mutable; changes made directly to it bypass the notifications that setData sends.
     */
    val data = arrayListOf<Prize>()
    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(prizes: ArrayList<Prize>) {
        // The old size is captured before clear so the removal range covers the previous items: 3
        // old and 5 new prizes give removed(0, 3), then inserted(0, 5).
        val size = data.size
        data.clear()
        notifyItemRangeRemoved(0, size)
        data.addAll(prizes)
        notifyItemRangeInserted(0, data.size)
    }

    override fun onBindViewHolder(holder: TaskRewardViewHolder, position: Int) {
        val reward = data[position]
        // Fall back to the raw prize name when no translation exists
        val name = TranslateResource.getStringResources(reward.prize_name)
        holder.binding.tvName.text = (if (name.isEmpty()) reward.prize_name else name).toString()
        // A null icon skips loading and clears the image.
        reward.prize_icon?.let { ImageLoader.displayImage(holder.binding.ivReward, it, holder.binding.ivReward) }
        // Clearing matters because rows are recycled and would otherwise keep a previous prize's
        // icon.
        if (reward.prize_icon == null) holder.binding.ivReward.setImageDrawable(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskRewardViewHolder {
        val binding = ItemTaskRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskRewardViewHolder(binding)
    }
}
