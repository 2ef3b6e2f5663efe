/*
 * Shows payment methods as cards, each a third of the screen width minus 48dp, and gives each card
 * a label and icon chosen from its bean's code. The card at position select gets the yellow-border
 * background and all others the gray one. Tapping a card stores its position in select and rebinds
 * every row so the highlight moves. Callers can read select to learn the chosen method.
 */
package com.renmeza.Rhythm.ui.recharge

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.resToString
import com.model.PayTypeListBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemPayTypeBinding

class PRhPayTypeAdapter(
    private val payTypeList: List<PayTypeListBean>?,
    var select: Int = 0
) : RecyclerView.Adapter<PayTypeViewHolder>() {

    /**
     * For example, on a 1080px-wide screen where 48dp converts to 144px, each card is (1080 - 144)
     * / 3 = 312px wide.
     */
    private val itemWidth = (ScreenUtil.screenWidth - ScreenUtil.dp2px(48)) / 3

    override fun getItemCount(): Int {
        // A null list shows zero cards.
        return payTypeList?.size ?: 0
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PayTypeViewHolder, position: Int) {
        val layoutParams = holder.binding.root.layoutParams
        layoutParams.width = itemWidth
        // The params are assigned back so the view takes the new width.
        holder.binding.root.layoutParams = layoutParams

        val bean = payTypeList?.get(position)
        if (position == select) {
            holder.binding.clPayType.setBackgroundResource(R.drawable.shape_bg_yellow_border_yellow_r8)
        } else {
            holder.binding.clPayType.setBackgroundResource(R.drawable.shape_bg_gray_f7_r8)
        }
        holder.binding.clPayType.onClick {
            // The position is captured when the card is bound.
            select = position
            // A full refresh is needed so the card that was selected before is redrawn with the
            // gray background.
            notifyDataSetChanged()
        }
        bean?.let {
            // ui bind
            if (it.code == "google_pay") {
                // This code must match exactly, while alipay and wx below ignore case, so "WX"
                // still matches wx.
                holder.binding.tvPay.text = R.string.recharge_type_google_pay.resToString()
                holder.binding.ivPay.setImageResource(R.drawable.google_pay)
            } else {
                if ("alipay".equals(it.code, true)) {
                    holder.binding.tvPay.text = R.string.recharge_type_zfb.resToString()
                    holder.binding.ivPay.setImageResource(R.drawable.icon_chongzhi_zhifubao)
                } else if ("wx".equals(it.code, true)) {
                    holder.binding.tvPay.text = R.string.recharge_type_wx.resToString()
                    holder.binding.ivPay.setImageResource(R.drawable.icon_chongzhi_weixin)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayTypeViewHolder {
        val binding = ItemPayTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayTypeViewHolder(binding)
    }
}
