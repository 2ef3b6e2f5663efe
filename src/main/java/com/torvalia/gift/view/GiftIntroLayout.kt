/*
 * Tip panel for the selected gift. It shows either a PNG tip image, or the gift name with
 * translated intro text, and hides itself when neither exists. For each field, store data is used
 * first and bag item data second. updateGift picks the regular or Mimi binding through isMimi and
 * sets a click that routes to the tip action. Each binding inflates lazily into this layout, so
 * only the one in use gets inflated.
 */
package com.torvalia.gift.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.databinding.GiftLayoutIntroBinding
import com.torvalia.gift.databinding.GiftLayoutIntroMimiBinding
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.util.isMimi

/**
 * 礼物贴士
 *
 */
class GiftIntroLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { GiftLayoutIntroBinding.inflate(LayoutInflater.from(context), this) }
    private val bindingMimi by lazy(LazyThreadSafetyMode.NONE) { GiftLayoutIntroMimiBinding.inflate(LayoutInflater.from(context), this) }

    private fun setView(gift: GiftItemWrapper?, ivCover: ImageView, tvName: TextView, tvInfo: TextView, ivGift: ImageView? = null) {
        val store = gift?.store?.tipsImg
        val tipsImg = store ?: gift?.bag?.item?.tipsImg
        val store1 = gift?.store?.intro
        val intro = store1 ?: gift?.bag?.item?.intro
        // Only a non-empty ".png" tip image is used; any other tip image falls back to the intro
        // text.
        if (tipsImg.isNullOrEmpty().not() && tipsImg!!.endsWith(".png")) {
            visibility = View.VISIBLE
            ivCover.visibility = View.VISIBLE
            (tvName.parent as ViewGroup).visibility = View.GONE
            ivCover.apply {
                // Starts transparent and fades in over 200 ms.
                alpha = 0f
                animate().alpha(1f).setDuration(200).start()
            }
            GiftProvider.bridge.loadImage(this, tipsImg) {
                ivCover.animate().start()
                ivCover.setImageDrawable(it)
            }
        } else if (TextUtils.isEmpty(intro).not()) {
            visibility = View.VISIBLE
            ivCover.visibility = View.GONE
            (tvName.parent as ViewGroup).visibility = View.VISIBLE
            val storeName = gift?.store?.name
            val giftName = storeName ?: gift?.bag?.item?.name
            // A missing name is printed inside the brackets as "null".
            tvName.text = "【${giftName}】"
            tvInfo.text = GiftProvider.bridge.translate(intro!!)
            ivGift?.also {
                // Only the Mimi layout passes ivGift; a null icon becomes an empty path.
                GiftProvider.bridge.displayImage(this, gift?.icon ?: "", it)
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 更新礼物
     */
    fun updateGift(gift: GiftItemWrapper?) {
        if (!isMimi()) {
            setView(gift, binding.ivCover, binding.tvName, binding.tvInfo)
        } else {
            setView(gift, bindingMimi.ivCover, bindingMimi.tvName, bindingMimi.tvInfo, bindingMimi.ivGift)
        }
        // Replaces the click handler on each update; a null or empty tip action makes the tap do
        // nothing.
        clickEvent {
            val store = gift?.store?.tipsAction
            val tipsAction1 = store ?: gift?.bag?.item?.tipsAction
            if (tipsAction1.isNullOrEmpty()) return@clickEvent
            GiftProvider.bridge.routeUrl(context, tipsAction1)
        }
    }
}
