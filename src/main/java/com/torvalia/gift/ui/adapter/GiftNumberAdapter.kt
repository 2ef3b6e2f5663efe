/*
 * Shows gift quantity strings as a row of selectable pills, one of them highlighted. setList fills
 * the list and resets the selection to the first entry. For batch sends it also appends
 * GiftManager.customNumber as a last entry and records that entry's index in customIndex. Clicks
 * go through selectItem, which repaints the old and new rows and scrolls. A click on the custom
 * entry may first open NumberDialog, and the value it returns replaces that entry's text.
 * getNumber reads the selected string through toIntFix.
 */
package com.torvalia.gift.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.base.BindingViewHolder
import com.torvalia.gift.base.inflater
import com.torvalia.gift.databinding.GiftItemNumberBinding
import com.torvalia.gift.ui.NumberDialog
import com.torvalia.gift.util.dp
import com.torvalia.gift.util.toIntFix
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.math.max
import kotlin.math.min

internal class GiftNumberAdapter :
    BaseQuickAdapter<String, BindingViewHolder<GiftItemNumberBinding>>(0) {

    /**
     * Index into data of the highlighted entry; setList puts it back to 0.
     */
    private var selectPosition = 0
    /**
     * Index of the appended custom entry, or -1 when there is none. Because it is set to the list
     * size before the entry is appended, a 4-item list gives customIndex 4 and 5 rows.
     */
    private var customIndex = -1

    init {
        setOnItemClickListener { _, _, position ->
            // The custom entry opens the number dialog once it is selected (or still shows "Custom")
            if (customIndex == position) {
                // If the custom entry already holds a number and is not selected, the first tap
                // only selects it. A second tap on the selected entry opens the dialog.
                if (customIndex == selectPosition || data[position] == "Custom") {
                    NumberDialog.show {
                        // The dialog result overwrites the entry in data, and selectItem's
                        // notifyItemChanged(position) redraws it with the new text.
                        data[position] = it
                        selectItem(position)
                    }
                } else {
                    selectItem(position)
                }
            } else {
                selectItem(position)
            }
        }
    }

    private fun selectItem(position: Int) {
        // Scroll one item past the new selection so its neighbour stays visible
        val scroll = if (position < selectPosition) {
            max(position - 1, 0)
        } else {
            min(position + 1, data.lastIndex)
        }
        // The old row is notified before selectPosition changes so that it is repainted as
        // unselected.
        notifyItemChanged(selectPosition)
        selectPosition = position
        notifyItemChanged(position)
        recyclerViewOrNull?.scrollToPosition(scroll)
    }

    fun getNumber(): Int {
        // An empty list, or a selection beyond its end, yields 0 instead of indexing out of range.
        return if (selectPosition >= data.size) 0 else data[selectPosition].toIntFix()
    }

    fun setList(list: List<String>?, isBatchSend: Int?) {
        selectPosition = 0
        if (isBatchSend == 1) {
            // The list size is the index the appended custom entry will receive.
            customIndex = list?.size ?: 0
            super.setList(list?.plus(GiftManager.customNumber))
        } else {
            customIndex = -1
            super.setList(list)
        }
        recyclerViewOrNull?.scrollToPosition(0)
    }

    override fun convert(holder: BindingViewHolder<GiftItemNumberBinding>, item: String) {
        // Selection is decided by comparing the holder's layoutPosition with selectPosition, so
        // only notified rows change their look.
        val isSelect = selectPosition == holder.layoutPosition
        holder.binding.run {
            tvNumber.typeface = GiftProvider.bridge.getDDINExpBold()
            tvNumber.setTextColor(Color.parseColor(if (isSelect) "#FFFFFF" else "#999999"))
            // Each bind builds a new pill background with a 100dp radius. It is translucent white
            // when selected and fully transparent otherwise.
            tvNumber.background = GradientDrawable().apply {
                cornerRadius = 100f.dp
                setColor(Color.parseColor(if (isSelect) "#33FFFFFF" else "#00000000"))
            }
            tvNumber.text = item
        }
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<GiftItemNumberBinding> {
        return BindingViewHolder(
            GiftItemNumberBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }

}
