/*
 * A ConstraintLayout that inflates the gift send button and hands its button behaviour to a
 * GiftSendDelegate: the send action, stopping, the single/continuous state and teardown. It also
 * acts as the delegate's IGiftSendCallback, so the delegate calls back into it to change visuals.
 * The init block registers the layout and its btnLayout container with the delegate. updateGift
 * then picks single or continuous mode. In continuous mode, the count, the gift image and the
 * first-use hint follow the countdown view's visibility.
 */
package com.torvalia.gift.view.send

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.bean.response.GiftInfoBean
import com.torvalia.gift.databinding.GiftLayoutSendBinding

class GiftSendLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    IGiftSendCallback, IGiftSendBtn {

    /**
     * Declared before init, and Kotlin runs initializers in textual order, so the delegate and the
     * binding already exist when init calls initView.
     */
    private val delegate = GiftSendDelegate()
    private val binding =
        GiftLayoutSendBinding.inflate(LayoutInflater.from(context), this)


    override fun switchSendBtn(single: Boolean) {
        // tvSingle uses INVISIBLE rather than GONE, so it keeps its layout space while the
        // continuous-mode views are shown.
        binding.tvSingle.isInvisible = !single
        binding.ivBtnZoom.isVisible = !single
        binding.ivBtnIcon.isVisible = !single
        binding.ivBtnGift.isVisible = !single
        binding.countdownView.isVisible = !single
    }

    /** 在聊天中或未指定时固定为单送 */
    fun updateGift(single: Boolean?, icon: String?) {
        isSingle = GiftManager.inChat || single == null || single
        if (isSingle) {
            showSingle()
        } else {
            // 倒计时显示时隐藏单送文字
            binding.tvSingle.isVisible = !binding.countdownView.isVisible
            // In continuous mode icon must be non-null; the !! throws otherwise.
            GiftProvider.bridge.displayImage(this, icon!!, binding.ivBtnGift)
            continuousHintState()
        }
    }

    override fun updateNumber(gift: GiftInfoBean?) {
        if (binding.countdownView.isVisible) {
            // Only a gift with combo == 1 shows its comboNumber; a null gift or any other combo
            // value shows 0.
            binding.tvNumber.setNumber(if (gift != null && gift.combo == 1) gift.comboNumber else 0)
        } else {
            binding.tvNumber.isVisible = false
        }
    }

    /**
     * The state lives in the delegate, so the view and the delegate always read the same value.
     */
    override var isSingle: Boolean
        get() = delegate.isSingle
        set(value) {
            delegate.isSingle = value
        }

    override fun showSingle() = delegate.showSingle()

    override fun initView(callback: IGiftSendCallback, btnContainer: FrameLayout) =
        delegate.initView(callback, btnContainer)

    /**
     * Example: the bridge flag is set and the hint is hidden, so the first call shows the hint. A
     * later call, made while both the hint and the countdown are visible, hides it and clears the
     * flag, so this method won't show it again.
     */
    override fun continuousHintState() {
        if (isSingle) {
            binding.ivHint.isVisible = false
        } else {
            if (GiftProvider.bridge.showLianSongTiShiYu && !binding.ivHint.isVisible) {
                binding.ivHint.setImageResource(R.drawable.gift_icon_first_give_hint)
                binding.ivHint.isVisible = true
            } else if (binding.ivHint.isVisible && binding.countdownView.isVisible) {
                binding.ivHint.isVisible = false
                GiftProvider.bridge.showLianSongTiShiYu = false
            }
        }
    }

    override fun doSendAction(checkIf: () -> Boolean, callback: (Boolean) -> Unit) =
        delegate.doSendAction(checkIf, callback)

    override fun stopSend() = delegate.stopSend()

    /**
     * Must stay below the delegate and binding declarations.
     */
    init {
        initView(this, binding.btnLayout)
        binding.tvSingle.text = GiftProvider.bridge.translate("send_gift")
    }

    override fun onDestroy() = delegate.onDestroy()

    /**
     * Ties the delegate's teardown to leaving the window, so no separate lifecycle call is needed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }
}
