package com.bytedance.labcv.demo.ui.fragment.effect

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.labcv.demo.databinding.EffectListItemBinding

/**
 * One item of the effect panel's lists.
 */
class EffectViewHolder(val binding: EffectListItemBinding) : RecyclerView.ViewHolder(binding.root)
