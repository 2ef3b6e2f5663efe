/*
 * Keeps the row binding so that ContentAdapter can set the row's two text views directly.
 */
package com.mivotec.im.ui.chat.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.mivotec.im.databinding.NimMessageItemWithdrawalListItemBinding

class ContentViewHolder(val binding: NimMessageItemWithdrawalListItemBinding) :
    RecyclerView.ViewHolder(binding.root)
