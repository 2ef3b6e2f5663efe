/*
 * Fills one VIP privilege row in a list from a privilege item, with the row background chosen by
 * the `level` passed to the adapter. `convert` sets the background, sets the title text and its
 * alpha from `is_show`, and loads the main icon at 168x168. When `value` is non-empty it also
 * shows a small value icon and bold value text. Otherwise it clears both. The title's top margin
 * is set in both branches, because rows are reused and would otherwise keep the previous item's
 * margin.
 */
package com.renmeza.Rhythm.ui.mine.vip.child

import android.graphics.Color
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.DrawableRes
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.getDp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.VipPrivilegeBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemVipPrivilegeBinding

class VipPrivilegeAdapter(val level: Int?) :
    BaseQuickAdapter<VipPrivilegeBean.PrivilegeInfoBean, BaseViewHolder>(
        R.layout.item_vip_privilege
    ) {

    @DrawableRes
    private fun getRootBg(): Int {
        // Only levels 1, 2 and 3 have their own backgrounds; a null level or any other number,
        // such as 0 or 4, falls to the `else` drawable.
        return when (level) {
            1 -> R.drawable.shape_bg_vip_general_item
            2 -> R.drawable.shape_bg_vip_super_item
            3 -> R.drawable.shape_bg_vip_diamond_item
            else -> R.drawable.shape_bg_vip_s_item
        }
    }


    override fun convert(holder: BaseViewHolder, item: VipPrivilegeBean.PrivilegeInfoBean) {
        val binding = ItemVipPrivilegeBinding.bind(holder.itemView)
        binding.rootView.setBackgroundResource(getRootBg())
        // An alpha of 51 out of 255 gives the title about 20% opacity when `is_show` is not 1.
        binding.tvTitle.text = item.title
        // 根据is_show设置不同的透明度
        binding.tvTitle.setTextColor(
            Color.argb(
                if (item.is_show == 1) 255 else 51,
                255,
                255,
                255
            )
        )

        ImageLoader.displayImage(
            context,
            item.icon,
            binding.ivIcon,
            false,
            168,
            168
        )
        // Both branches set the value icon, the value text and the title margin, so a reused row
        // never shows stale data from an earlier item.
        if (item.value.isNotEmpty()) {

            ImageLoader.displayImage(
                context,
                item.val_icon,
                binding.ivValueIcon,
                false,
                10.getDp(),
                10.getDp()
            )
            binding.tvValue.typeface = FontsUtil.DDINExpBold
            binding.tvValue.text = item.value

            // Existing margin params are changed in place and then assigned back, which makes the
            // view lay out again. If the params are not margin params, new ones copy the width and
            // height, using 0 where there are no params. The title sits 7.5dp from the top when a
            // value line is shown.
            binding.tvTitle.layoutParams = ((binding.tvTitle
                .layoutParams) as? MarginLayoutParams)?.also {
                it.topMargin = 7.5f.getDp().toInt()
            } ?: MarginLayoutParams(
                binding.tvTitle.layoutParams?.width ?: 0,
                binding.tvTitle.layoutParams?.height ?: 0
            ).also {
                it.topMargin = 7.5f.getDp().toInt()
            }

        } else {
            // Resource id 0 clears the image left over from an earlier item.
            binding.ivValueIcon.setImageResource(0)
            binding.tvValue.text = ""

            // With no value line, the title moves down to a 13.5dp top margin.
            binding.tvTitle.layoutParams = ((binding.tvTitle
                .layoutParams) as? MarginLayoutParams)?.also {
                it.topMargin = 13.5f.getDp().toInt()
            } ?: MarginLayoutParams(
                binding.tvTitle.layoutParams?.width ?: 0,
                binding.tvTitle.layoutParams?.height ?: 0
            ).also {
                it.topMargin = 13.5f.getDp().toInt()
            }
        }


    }

}
