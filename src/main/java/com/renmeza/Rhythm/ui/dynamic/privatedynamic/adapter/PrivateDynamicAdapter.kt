/*
 * Backs a three-column picker of the user's dynamics. Each item shows a photo or video thumbnail
 * and a numbered badge, and up to nine items can be picked. handleSelect toggles a pick and keeps
 * the selectedSort numbers contiguous from 1 in the order of picking, and selectedList rebuilds
 * the ordered picks from the data on every read. convert draws each row from isSelected,
 * selectedSort and whether the cap is reached, which is why changes that affect many rows trigger
 * a full refresh.
 */
package com.renmeza.Rhythm.ui.dynamic.privatedynamic.adapter

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.belviria.common.ToastUtils
import com.belviria.common.extension.dp
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemPrivateDynamicSelectBinding

class PrivateDynamicAdapter : BaseBindingAdapter<ItemPrivateDynamicSelectBinding, Dynamic>() {


    /**
     * This is recomputed on every access by filtering and sorting, so its last element always
     * carries the highest pick number.
     */
    val selectedList: List<Dynamic>
        get() = data.filter { it.isSelected }.sortedBy { it.selectedSort }

    /**
     * The cap of nine is read by checkMaxSelect and by the refresh check after a deselect.
     */
    private fun maxCount(): Int {
        return 9
    }


    @SuppressLint("NotifyDataSetChanged")
    fun handleSelect(position: Int) {
        val dynamic = getItem(position)
        if (dynamic.isSelected) {
            // The old number is kept so that later picks can shift down; for example, with picks
            // 1, 2 and 3, deselecting 2 turns 3 into 2.
            val selectedSort = dynamic.selectedSort
            dynamic.selectedSort = 0
            dynamic.isSelected = false
            notifyItemChanged(position)
            //1.找出全部比取消的这个高的sort的人
            val updateList = mutableListOf<Dynamic>()
            data.forEach {
                if (it.selectedSort > selectedSort) {
                    updateList.add(it)
                }
            }
            // Deselecting the highest number needs no renumbering, but if the list was just full
            // (now eight), every unselected row must drop its cover, so everything is redrawn.
            if (updateList.isEmpty()) {
                val isMax = selectedList.size == maxCount() - 1
                if (isMax) {
                    notifyDataSetChanged()
                }
                return
            }
            updateList.forEach {
                val anInt = it.selectedSort
                it.selectedSort = anInt - 1
            }
            // Badges on several rows changed, so a single-item refresh is not enough.
            notifyDataSetChanged()
        } else {
            //判断是否达到最大选中
            if (checkMaxSelect()) {
                ToastUtils.showToast(TranslateResource.getStringResources("limit_reached"))
                return
            }

            // Because numbers stay contiguous, this equals the pick count plus one, so three
            // existing picks give 4.
            var sort = 1
            selectedList.lastOrNull()?.apply {
                sort = this.selectedSort + 1
            }
            dynamic.selectedSort = sort
            dynamic.isSelected = true
            notifyItemChanged(position)

            // This pick just hit the cap, so every other row must now show its cover.
            if(checkMaxSelect()){
                notifyDataSetChanged()
            }
        }

    }


    private fun checkMaxSelect(): Boolean {
        return selectedList.size >= maxCount()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun convert(holder: VBViewHolder<ItemPrivateDynamicSelectBinding>, item: Dynamic) {
        // The screen width, minus 24dp and 24 pixels, is split into three columns; a 1080-pixel
        // screen at density 3 gives (1080 - 72 - 24) / 3 = 328.
        val itemWidth = (ScreenUtil.screenWidth - 24.dp - 24) / 3
        holder.vb?.apply {
            val params = ivPhoto.layoutParams as FrameLayout.LayoutParams
            params.width = itemWidth
            ivPhoto.layoutParams = params

            var url: String = ""
            tvDesc.text = ""
            if (item.photo_list.isNotEmpty()) {
                url = item.photo_list.first().medium_filename.orEmpty()
                tvDesc.text = "(1/" + item.photo_list.size + ")"
            }
            // When a dynamic has both photos and videos, the video cover and duration overwrite
            // the photo values.
            if (item.video_list.isNotEmpty()) {
                url = item.video_list.first().cover
                tvDesc.text = DateFormatUtil.formatmmss(item.video_list.first().length.toLong())
            }
            ImageLoader.displayImage(ivPhoto.context, url, ivPhoto)


            // At the cap, unpicked rows are covered to show they cannot be chosen, while picked
            // rows stay clear.
            if (checkMaxSelect()) {
                if (item.isSelected) {
                    viewPhotoCover.setGone()
                } else {
                    viewPhotoCover.setVisible()
                }
            } else {
                viewPhotoCover.setGone()
            }

            if (item.isSelected) {
                tvSelect.text = item.selectedSort.toString()
                tvSelect.setBackgroundResource(R.drawable.shape_private_dynamic_selected)
            } else {
                tvSelect.text = ""
                tvSelect.setBackgroundResource(R.drawable.ic_private_dynamic_un_select)
            }
        }
    }
}
