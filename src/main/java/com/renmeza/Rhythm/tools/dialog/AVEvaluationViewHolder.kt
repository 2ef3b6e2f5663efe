/*
 * Holds the tag item binding, with its tvTag view used as the row's root view.
 */
package com.renmeza.Rhythm.tools.dialog

import androidx.recyclerview.widget.RecyclerView
import com.norravo.avchat.databinding.ItemAvEvaluationTagBinding

class AVEvaluationViewHolder(val binding: ItemAvEvaluationTagBinding) : RecyclerView.ViewHolder(binding.tvTag)
