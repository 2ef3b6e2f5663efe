package com.mivotec.chat.refactor.module.live.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mivotec.chat.refactor.databinding.ItemWantTalkBinding

/**
 * 想连麦列表item
 */
class WantTalkViewHolder(val viewBinding: ItemWantTalkBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
