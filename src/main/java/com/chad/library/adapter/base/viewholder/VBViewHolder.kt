package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * BRVAH holder that also carries the item's view binding.
 */
class VBViewHolder<VB : ViewBinding>(view: View, val vb: VB) : BaseViewHolder(view)
