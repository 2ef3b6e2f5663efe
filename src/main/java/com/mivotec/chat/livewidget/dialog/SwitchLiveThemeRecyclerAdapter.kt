/*
 * Keeps a list of strings as row data and binds one switch row per entry, tracking one selected
 * position across all rows. A tap on a row's switch stores that row's position and rebinds every
 * row. Each bind restyles the switch through setSelect, based on whether its position equals the
 * stored one.
 */
package com.mivotec.chat.livewidget.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.ViewIds
import com.belviria.common.extension.onClick

/**
 * Item views show no per-item text; each row only offers a switch button whose background is
 * restyled when tapped; only the last tapped row shows as selected.
 */
class SwitchLiveThemeRecyclerAdapter(var context: Context) :
    RecyclerView.Adapter<SwitchLiveThemeRecyclerAdapter.ItemViewHolder>() {
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvThemeName = itemView.findViewById<TextView>(ViewIds.tvThemeName)
        var tvDateTitle = itemView.findViewById<TextView>(ViewIds.tvThemeDateTitle)
        var tvDate = itemView.findViewById<TextView>(ViewIds.tvThemeDate)
        var tvSwitch = itemView.findViewById<TextView>(ViewIds.tvSwitch)
        var fatherCl = itemView.findViewById<ConstraintLayout>(ViewIds.fatherCl)
    }

    private val datas = ArrayList<String>()
    /**
     * Starts as NO_POSITION, so no row shows as selected until the first tap; appendData does not
     * reset it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Replaces the data rather than appending to it: old entries are cleared first, with an extra
     * full refresh only when there were any, then the new list is added.
     */
    fun appendData(list: List<String>) {
        if (datas.isNotEmpty()) {
            datas.clear()
            notifyDataSetChanged()
        }
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.item_switch_live_theme, parent, false)
        return ItemViewHolder(view)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        setSelect(position == selectedPosition, holder.tvSwitch, holder.fatherCl)
        holder.tvSwitch.onClick {
            // Read when the tap happens, not captured from the bind-time position, so the row's
            // current place is the one stored.
            selectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = datas.size


    fun setSelect(isSelect: Boolean, textView: TextView, fatherView:View) {
        var drawable = ContextCompat.getDrawable(
            context,
            DrawableResources.bg_white_shape_13
        )
        if (drawable != null) {
            // mutate gives this row its own drawable state, so tinting it does not change other
            // drawables loaded from the same resource. Selected rows get a partly transparent
            // white tint and white text; other rows get opaque white and black text.
            DrawableCompat.wrap(drawable).mutate().apply {
                DrawableCompat.setTint(
                    this,
                    Color.parseColor(if (isSelect) "#A6FFFFFF" else "#FFFFFF")
                )
                textView.background = this
                textView.setTextColor(if (isSelect) Color.WHITE else Color.BLACK)
            }
        }
    }

}
