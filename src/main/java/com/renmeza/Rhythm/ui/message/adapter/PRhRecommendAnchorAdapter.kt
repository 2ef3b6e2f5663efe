/*
 * Shows a horizontal or grid list of recommended entries from datas, one row per element. Each
 * bind resizes both image views to the same square side and loads the avatar. It also sets a row
 * click that opens the homepage for that entry's id.
 */
package com.renmeza.Rhythm.ui.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.renmeza.Rhythm.databinding.ItemRecommendAnchorBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity

class PRhRecommendAnchorAdapter :
    RecyclerView.Adapter<RecommendAnchorViewHolder>() {
    /**
     * Read directly by getItemCount and onBindViewHolder, so a change to this list reaches the
     * screen only when the rows are rebound.
     */
    var datas = ArrayList<RecommendAnchorBean>()
    /**
     * Square side in pixels for both image views, computed once from 60dp when the adapter is
     * created.
     */
    var avatarSize:Int = ScreenUtil.dp2px(60f)

    override fun getItemCount() = datas.size

    // 绑定数据
    override fun onBindViewHolder(holder: RecommendAnchorViewHolder, position: Int) {
        val item = datas[position]
        // Layout params are reassigned on every bind so that a recycled holder always gets this
        // size.
        val layoutParams1 = holder.binding.ivAvatar.layoutParams
        layoutParams1.height = avatarSize
        layoutParams1.width = avatarSize
        holder.binding.ivAvatar.layoutParams = layoutParams1
        
        val layoutParams2 = holder.binding.ivCenter.layoutParams
        layoutParams2.height = avatarSize
        layoutParams2.width = avatarSize
        holder.binding.ivCenter.layoutParams = layoutParams2
        
        // The listener is replaced on each bind and captures this item, so a reused holder opens
        // the entry it was last bound to; the id is narrowed to Int for the call.
        holder.binding.root.onClick(block = {
            PRhHomepageActivity.toHomepage(holder.binding.root.context, item.id.toInt())
        })
        // The image is loaded only for a non-blank avatar; otherwise the image view is left
        // untouched.
        if (!item.avatar.isNullOrBlank() && holder.binding.root.context != null) {
            ImageLoader.displayImage(
                holder.binding.root.context,
                item.avatar,
                holder.binding.ivAvatar,
                168,
                168,
                false
            )
        }
    }

    // 加载布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendAnchorViewHolder {
        val binding = ItemRecommendAnchorBinding
            .inflate(LayoutInflater.from(parent.context))
        return RecommendAnchorViewHolder(binding)
    }

}
