/*
 * Holds the inflated task-reward row binding, so the adapter can reach its views.
 */
package com.belviria.common.pop

import androidx.recyclerview.widget.RecyclerView

import com.mivotec.common.databinding.ItemTaskRewardBinding

class TaskRewardViewHolder(val binding: ItemTaskRewardBinding) : RecyclerView.ViewHolder(binding.root) {
}
