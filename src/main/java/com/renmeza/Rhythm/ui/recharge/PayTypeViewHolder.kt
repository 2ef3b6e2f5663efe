/*
 * Holds the item binding so the adapter can reach the card's views.
 */
package com.renmeza.Rhythm.ui.recharge

import androidx.recyclerview.widget.RecyclerView
import com.renmeza.Rhythm.databinding.ItemPayTypeBinding

class PayTypeViewHolder(
    val binding: ItemPayTypeBinding
) : RecyclerView.ViewHolder(binding.root)
