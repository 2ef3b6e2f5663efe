/*
 * Shows emoji faces as pages, each page laid out in a five-column grid that reports the id of a
 * tapped face through clickCallBack. Each page item gets its own ItemEmojiAdapter built from its
 * faces list, so the per-page click handlers read only that page's data.
 */
package com.mivotec.chat.livewidget.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.mivotec.chat.livewidget.databinding.ItemViewpagerBinding
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.FacesItem
import com.model.PartyFaceEntity

class ViewPagerAdapter(var clickCallBack: ((id: Int) -> Unit)? = null) :
    BaseBindingAdapter<ItemViewpagerBinding, PartyFaceEntity>() {

    override fun convert(holder: VBViewHolder<ItemViewpagerBinding>, item: PartyFaceEntity) {
        holder.vb?.let { vb ->
            vb.recyclerView.layoutManager = GridLayoutManager(context, 5)
            // Holders are reused across pages, so adding the spacing decoration only once stops
            // the gaps from growing on every rebind.
            if (vb.recyclerView.itemDecorationCount == 0) {
                vb.recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        ScreenUtil.dp2px(2),
                        ScreenUtil.dp2px(8),
                        false
                    )
                )
            }
            val adapter = ItemEmojiAdapter(item.faces as MutableList<FacesItem>)
            vb.recyclerView.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                adapter.data.let {
                    val item = it[position] as FacesItem
                    // With no clickCallBack set, taps do nothing.
                    clickCallBack?.invoke(item.id)
                }
            }
        }
    }
}
