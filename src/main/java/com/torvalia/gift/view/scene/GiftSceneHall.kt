/*
 * Shows the hall status for the current gift: either the top gifter's avatar with the nickname
 * highlighted, or the gift icon with the still-needed count highlighted. initView binds the
 * layout, opens the hall page on click and collects GiftManager.hallFlow, refreshing only for
 * entries whose giftId matches this gift. notifyChanged refreshes from GiftCache or the stored
 * hall entry. initView must run before either refresh path, because binding is lateinit.
 */
package com.torvalia.gift.view.scene

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belviria.common.utils.TypefaceSpanFactory
import com.torvalia.gift.GiftCache
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.HallGiftBean
import com.torvalia.gift.databinding.GiftLayoutSceneHallBinding
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.util.toIntFix
import kotlinx.coroutines.launch

/**
 * 大厅礼物管理
 */
class GiftSceneHall : IGiftSceneViewHandler() {
    private lateinit var binding: GiftLayoutSceneHallBinding
    /**
     * A single builder is reused across calls, so every getSpannable call returns the same
     * instance after wiping and refilling it.
     */
    private var ssb: SpannableStringBuilder? = null
    /**
     * Translates key with value, then styles the first occurrence of value in the result with a
     * yellow color span and a bold or typeface span over the same range. For example, the text
     * "Top: Ann" with value "Ann" gives i = 5 and spans over 5..8. If value does not appear, the
     * translated text is returned unstyled.
     */
    private fun getSpannable(key: String, value: String, isDDINExpBold: Boolean): SpannableStringBuilder? {
        return GiftProvider.bridge.translate(key, value).let { s ->
            if (ssb == null) {
                ssb = SpannableStringBuilder()
            } else {
                // Both the text and the spans are cleared, so styling from the previous call does
                // not carry over.
                ssb?.clear()
                ssb?.clearSpans()
            }
            ssb?.append(s)
            val i = s.indexOf(value)
            if (i > -1) {
                ssb?.setSpan(
                    ForegroundColorSpan(Color.parseColor("#f8e71c")),
                    i,
                    (i + value.length),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The custom typeface span is used only when requested and on API 28 (P) or above;
                // otherwise a bold StyleSpan is applied.
                ssb?.setSpan(
                    if (isDDINExpBold && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpanFactory.createTypefaceSpan(
                        GiftProvider.bridge.getDDINExpBold()
                    ) else StyleSpan(Typeface.BOLD),
                    i,
                    (i + value.length),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ssb
        }
    }

    internal fun refreshHallGift(hall: HallGiftBean?) {
        // Null hall data leaves the views as they were.
        if (hall == null) return
        // When there is an occupier, the view switches to avatar mode; when there is none, it
        // shows the gift icon and the needed count instead.
        hall.occupier?.let { occupier ->
            binding.ivGift.isVisible = false
            binding.ivAvatar.isVisible = true
            binding.tvHint.text = getSpannable("giftpanel_gallery_top_gifter", occupier.nickname, false)
            GiftProvider.bridge.displayAvatar(binding.ivAvatar, occupier.avatar, binding.ivAvatar)
        } ?: apply {
            binding.ivGift.isVisible = true
            binding.ivAvatar.isVisible = false
            binding.tvHint.text = getSpannable("explan_litstilltogo_number", "${hall.needed}", true)
            GiftProvider.bridge.displayImage(binding.ivGift, gift.icon, binding.ivGift, false)
        }
    }

    override fun initView(view: View) {
        binding = GiftLayoutSceneHallBinding.bind(view)
        binding.tvHall.text = GiftProvider.bridge.translate("giftpanel_gallery")
        binding.root.clickEvent {
            GiftProvider.bridge.showGiftHallH5(view.context)
        }
        lifecycleOwner.lifecycleScope.launch {
            GiftManager.hallFlow.collect {
                // giftId is converted to a string so it can be compared with gift.id, and entries
                // for other gifts are ignored.
                if (gift.id == it.giftId.toString()) {
                    refreshHallGift(it)
                }
            }
        }
    }

    override fun notifyChanged() {
        (GiftCache.getHalls()[gift.id.toIntFix()])?.also {
            gift.store?.hallGift = it
        }
        refreshHallGift(gift.store?.hallGift)
    }
}
