/*
 * Holds the tag binding for AVEvaluationAdapter and uses the tag text view as the item's root
 * view.
 */
package com.norravo.avchat

import androidx.recyclerview.widget.RecyclerView
import com.norravo.avchat.databinding.ItemAvEvaluationTagBinding

class AVEvaluationViewHolder(binding: ItemAvEvaluationTagBinding) : RecyclerView.ViewHolder(binding.tvTag) {
    val binding = binding

}
