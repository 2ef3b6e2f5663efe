/*
 * Shows a bottom action bar in one of three states chosen from a MateChatSettingBean: a go-live
 * prompt, a free match with a count, or a paid match with a price. The view starts hidden, and
 * only the first setState call makes it visible; later calls change the content but not the
 * visibility. isGoLive holds the state last applied, and a tap on the background passes it to the
 * block set through doAction. startAnim starts the ripple only while both this view and the ripple
 * are visible.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.MateChatSettingBean
import com.renmeza.Rhythm.databinding.LayoutAvchatBottomViewBinding
import com.renmeza.im.base.extension.clickEvent

class AvChatBottomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = LayoutAvchatBottomViewBinding.inflate(LayoutInflater.from(context), this)

    private var clickBlock: ((goLive: Boolean) -> Unit)? = null

    /**
     * True from construction until the first setState, which uses it to show the view once.
     */
    private var isFirst = false

    private var isGoLive = false

    init {
        isFirst = true
        initView()
    }

    private fun initView() {

        // In the layout editor setup is skipped, so the view stays visible and gets no click
        // handler.
        if (isInEditMode) {
            return
        }

        visibility = View.GONE

        binding.tvFree.typeface = FontsUtil.dDINExpBold

        binding.viewBg.clickEvent {
            clickBlock?.invoke(isGoLive)
        }
    }

    private fun freeMate(freeCount: Int, style: StyleType) {
        isGoLive = false
        val strategy = when (style) {
            StyleType.HOME -> HomeStyleStrategy
            StyleType.DIALOG -> DialogStyleStrategy
        }
        strategy.applyFreeMateStyle(binding, freeCount)
    }

    private fun paidMate(price: String, style: StyleType) {
        isGoLive = false
        val strategy = when (style) {
            StyleType.HOME -> HomeStyleStrategy
            StyleType.DIALOG -> DialogStyleStrategy
        }
        strategy.applyRandomPaidMateStyle(binding, price)
    }

    private fun goLive() {

        isGoLive = true

        binding.viewBg.setBackgroundResource(R.drawable.layer_random_mate)

        binding.tvTop.text = TranslateResource.getStringResources("vichat_goLive")

        binding.tvTop.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_avchat_go_live, 0, 0, 0)

        binding.groupFree.visibility = View.INVISIBLE

        binding.tvBottom.visibility = View.GONE
    }


    fun doAction(clickBlock: (goLive: Boolean) -> Unit) {
        this.clickBlock = clickBlock
    }

    fun setState(info: MateChatSettingBean, styleType: StyleType = StyleType.HOME) {
        // The checks run in order: isGirl wins over any free count, and a user who is not a girl
        // with freeCount 0 or below gets the paid price; for example, freeCount 2 selects the free
        // style.
        if (info.isGirl) {
            goLive()
            binding.ivRandomMatchRipple.setStyle(false)
            binding.ivRandomMatchRipple.setVisible(false)
        } else if (info.freeCount > 0) {
            freeMate(info.freeCount, styleType)
        } else {
            paidMate(info.price, styleType)
        }

        if (isFirst) {
            visibility = View.VISIBLE
        }

        isFirst = false
    }

    fun startAnim() {
        if (visibility == View.VISIBLE && binding.ivRandomMatchRipple.visibility == View.VISIBLE) {
            binding.ivRandomMatchRipple.startAnimation()
        }
    }

    fun stopAnim() {
        binding.ivRandomMatchRipple.stopAnimation()
    }

    companion object {
        enum class StyleType {
            HOME, DIALOG
        }
    }
}
