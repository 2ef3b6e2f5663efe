/*
 * Shows round, fixed-size vote-user avatars in a RecyclerView and reports taps on them. Each row
 * is an ImageFilterView created in onCreateViewHolder. displayImage swaps two marker values for
 * bundled drawables and loads any other value as an image URL. Taps go to the single listener, if
 * one is set.
 */
package com.renmeza.Rhythm.ui.themeevent.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.extension.onClick
import com.belviria.common.utils.safeDisplay
import com.model.ThemeEventVideoDetailBean
import com.renmeza.Rhythm.R

class PRhThemeEventAvatarAdapter(val imageWidth: Int, val imageHeight: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnItemClickListener? = null
    var list: List<ThemeEventVideoDetailBean.VoteUserInfo> = listOf()
        set(value) {
            field = value
            // Any assignment rebinds every row, even an equal list, because no diff is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a BaseViewHolder wrapping an
        // ImageFilterView.
        val viewHolder = holder as BaseViewHolder
        viewHolder.displayImage(holder.itemView as ImageFilterView, list[position].avatar)
        holder.itemView.onClick {
            // listener is read when the tap happens, so a listener set after binding is still
            // called.
            listener?.onClick(list[position], position)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    inner class BaseViewHolder : RecyclerView.ViewHolder {
        constructor(view: ImageFilterView) : super(view) {}
        fun displayImage(view: ImageFilterView, url: String) {
            // This compares against the literal text "null", not a Kotlin null, since url is a
            // non-null String.
            if (url == "null") {
                view.setImageResource(R.drawable.theme_event_avatar_null)
            } else if (url == "more_avatar") {
                view.setImageResource(R.drawable.theme_event_avatar_more)
            } else
                view.safeDisplay(url, view.context)
        }

    }

    fun interface OnItemClickListener {
        fun onClick(data: ThemeEventVideoDetailBean.VoteUserInfo, position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val imageView = ImageFilterView(parent.context, null)
        imageView.setRoundPercent(1f)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = ViewGroup.LayoutParams(imageWidth, imageHeight)
        return BaseViewHolder(imageView)
    }
}
