package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A BRVAH holder that also keeps the ViewBinding its item view was inflated from.
 */
class VBViewHolder<VB : ViewBinding>(view: View, val vb: VB) : BaseViewHolder(view)
