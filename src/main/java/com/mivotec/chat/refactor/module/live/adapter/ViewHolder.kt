package com.mivotec.chat.refactor.module.live.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mivotec.chat.refactor.databinding.ItemPkFlowerGiftBinding

/**
 * PK鲜花礼物item
 */
class ViewHolder(val viewBinding: ItemPkFlowerGiftBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
