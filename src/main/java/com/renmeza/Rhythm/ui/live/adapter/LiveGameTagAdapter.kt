/*
 * Shows a row of TopBar icons and keeps one selected. Clicking a different row moves the
 * selection, redraws both rows and passes the new item's name to the listener set through
 * setOnTagSelectListener.
 */
package com.renmeza.Rhythm.ui.live.adapter

import android.widget.ImageView
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.SystemSkinModel.TopBar
import com.renmeza.Rhythm.R

class LiveGameTagAdapter : BaseQuickAdapter<TopBar, BaseViewHolder>(R.layout.item_live_tag) {

    init {
        setOnItemClickListener { _, _, position ->
            if (position != selectPosition) {
                // Both the old and new rows are rebound so that convert reads the updated
                // selectPosition. The old icon drops to half alpha and the new one goes to full.
                notifyItemChanged(selectPosition)
                selectPosition = position
                notifyItemChanged(position)
                // getOrNull sends null to the listener instead of throwing when the position is
                // outside data. Clicking the tag that is already selected sends nothing.
                refreshBlock?.invoke(data.getOrNull(position)?.name)
            }
        }
    }

    private var refreshBlock: ((service: String?) -> Unit)? = null

    /**
     * Starts at 0, so the first tag is drawn as selected before any click.
     */
    private var selectPosition = 0


    fun setOnTagSelectListener(refresh: (service: String?) -> Unit) {
        this.refreshBlock = refresh
    }

    override fun convert(holder: BaseViewHolder, item: TopBar) {

        val icon = item?.style?.icon
        if (!icon.isNullOrEmpty()) {
            val image = holder.getView<ImageView>(R.id.aad)
            ImageLoader.displayImage(holder.itemView, icon, image)
            image.alpha = if (selectPosition == holder.layoutPosition) 1f else .5f
        }
    }

}
