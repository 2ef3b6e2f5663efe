/*
 * ViewHolder that keeps the generated ItemRecommendAnchorBinding, so adapters reach the item's
 * views directly.
 */
package com.renmeza.Rhythm.ui.message.adapter

import androidx.recyclerview.widget.RecyclerView
import com.renmeza.Rhythm.databinding.ItemRecommendAnchorBinding

class RecommendAnchorViewHolder(val binding: ItemRecommendAnchorBinding) : RecyclerView.ViewHolder(binding.root)
