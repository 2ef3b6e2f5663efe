/*
 * Binds each MiniGameList item to a grid cell, but fills the views only when the configured app
 * name is "mimi". For any other name, the item views are left untouched. In that branch it shows a
 * hot badge, a player count whose background fits the number's digit count, the icon, and the
 * title.
 */
package com.renmeza.Rhythm.ui.game

import android.view.View
import androidx.fragment.app.Fragment
import com.belviria.CommonApp
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.mivotec.chat.livewidget.adapter.fragmentReference
import com.model.MiniGameList
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentGameItemBinding

class PRhGameAdapter() :
    BaseBindingAdapter<FragmentGameItemBinding, MiniGameList>() {
    override fun convert(holder: VBViewHolder<FragmentGameItemBinding>, item: MiniGameList) {
        val mVB = holder.vb
        // The holder may carry no binding, and then the item is skipped.
        mVB ?: return

        when (CommonApp.configProvider?.cName) {
            "mimi" -> {
                mVB.clItemMimi.visibility = View.VISIBLE
                //显示信息
                if (item.hot == 1) {
                    mVB.ivHotMimi.visibility = View.VISIBLE
                } else {
                    mVB.ivHotMimi.visibility = View.GONE
                }
                if (item.activePlayers == 0) {
                    mVB.tvNumberMimi.visibility = View.GONE
                } else {
                    // The background is chosen by digit count. For example, 1234 fails the 999
                    // check and passes the 9999 check, so it gets the 4-digit drawable. Every
                    // count above 999999 shares the 7-digit drawable.
                    when {
                        item.activePlayers <= 999 -> mVB.tvNumberMimi.setBackgroundResource(
                            R.drawable.game_item_number_digit_3
                        )

                        item.activePlayers <= 9999 -> mVB.tvNumberMimi.setBackgroundResource(
                            R.drawable.game_item_number_digit_4
                        )

                        item.activePlayers <= 99999 -> mVB.tvNumberMimi.setBackgroundResource(
                            R.drawable.game_item_number_digit_5
                        )

                        item.activePlayers <= 999999 -> mVB.tvNumberMimi.setBackgroundResource(
                            R.drawable.game_item_number_digit_6
                        )

                        else -> mVB.tvNumberMimi.setBackgroundResource(R.drawable.game_item_number_digit_7)
                    }
                    mVB.tvNumberMimi.visibility = View.VISIBLE
                    mVB.tvNumberMimi.text = item.activePlayers.toString()
                }
                // The image load is tied to the held fragment when there is one; otherwise it is
                // tied to the image view itself, at 168 by 168.
                fragmentReference?.get().let {
                    ImageLoader.displayImage(
                        it as? Fragment ?: mVB.ivItemMimi,
                        item.icon,
                        mVB.ivItemMimi,
                        168,
                        168,
                        false
                    )
                }

                //这里有特殊空格&nbsp;用HtmlCompat.fromHtml也处理不了
                mVB.tvItemMimi.text = item.title.replace("\u00a0", " ")
            }
        }
    }
}
