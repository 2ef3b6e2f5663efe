/*
 * Send button area for lucky gifts that switches between a single-send group (text, background,
 * gift icon) and a combo group (zoom, icon, gift, countdown). Button behaviour is delegated to
 * GiftSendDelegate through IGiftSendBtn, and init hands it this view and btnLayout. setGift stores
 * isSingle and loads the gift images, switchSendBtn toggles the two groups, and updateNumber shows
 * the combo count only while the countdown is visible.
 */
package com.torvalia.gift.view.send

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.GiftInfoBean
import com.torvalia.gift.databinding.GiftLayoutLuckySendBinding

class GiftLuckySendLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IGiftSendCallback, IGiftSendBtn by GiftSendDelegate() {

    private val binding = GiftLayoutLuckySendBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView(this, binding.btnLayout)
        binding.tvSingle.text = GiftProvider.bridge.translate("live_room_send")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // onDestroy runs on every detach, after the superclass has handled it.
        onDestroy()
    }

    fun setGift(single: Boolean, icon: String) {
        // Setting a gift always makes the whole layout visible.
        visibility = View.VISIBLE
        this.isSingle = single
        GiftProvider.bridge.displayImage(this, icon, binding.ivSingleGift, false)
        if (this.isSingle) {
            showSingle()
        } else {
            // In combo mode the send text shows only when the countdown is not visible.
            binding.tvSingle.visibility =
                if (!(binding.countdownView.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
            GiftProvider.bridge.displayImage(this, icon, binding.ivBtnGift)
        }
    }

    override fun updateNumber(gift: GiftInfoBean?) {
        if (binding.countdownView.visibility == View.VISIBLE) {
            // The count is comboNumber only when combo is 1; otherwise, including a null gift, it
            // is 0.
            val number = if (gift?.combo == 1) gift.comboNumber else 0
            binding.tvNumber.setNumber(number)
        } else {
            binding.tvNumber.visibility = View.GONE
        }
    }

    override fun switchSendBtn(single: Boolean) {
        binding.tvSingle.visibility = if (single) View.VISIBLE else View.GONE
        binding.ivSingleBg.visibility = if (single) View.VISIBLE else View.GONE
        binding.ivSingleGift.visibility = if (single) View.VISIBLE else View.GONE
        // Each of the seven views belongs to exactly one group, so one flag shows one group and
        // hides the other.
        binding.ivBtnZoom.visibility = if (!single) View.VISIBLE else View.GONE
        binding.ivBtnIcon.visibility = if (!single) View.VISIBLE else View.GONE
        binding.ivBtnGift.visibility = if (!single) View.VISIBLE else View.GONE
        binding.countdownView.visibility = if (!single) View.VISIBLE else View.GONE
    }
}
