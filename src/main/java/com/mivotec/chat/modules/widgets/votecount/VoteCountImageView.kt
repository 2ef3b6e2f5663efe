/*
 * A floating widget showing a vote count and a reward image. It inflates its layout into itself
 * and stays hidden until setCount or setImage is called. Touches go to MoveBorderDelegate for
 * dragging, edge snapping and click detection. Each size change moves it back to a fixed start
 * position near the side and above the vertical middle.
 */
package com.mivotec.chat.modules.widgets.votecount

import com.renmeza.Rhythm.ui.avchat.delegate.MoveBorderProtocol
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.extension.getDp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.displayWithContext
import com.renmeza.Rhythm.databinding.LayoutVoteCountImageViewBinding

/**
 * 左侧投票数量
 * */
class VoteCountImageView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0), MoveBorderProtocol by MoveBorderDelegate() {
    private var count = 0
    private val binding = LayoutVoteCountImageViewBinding.inflate(
        LayoutInflater.from(context), this
    )
    init {
        initStyle()
        // Hidden until data arrives; either setter makes it visible.
        binding.root.visibility = View.GONE
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Calls the delegate's two-argument version, which does performClick when the touch was
        // not a drag.
        return onTouchEvent(this, event)
    }
    private fun initStyle() {
        binding.run {
            tvLeftCount.typeface = FontsUtil.dDINExpBold
            tvLeftCount.includeFontPadding = false
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // In RTL, the position is measured from the right edge. At a screen width of 1080 px and
        // density 3, x = 1080 − 102 − 48 = 930.
        x = if (OtherUtils.isRtl()) {
            (ScreenUtil.getScreenWidth() - 34.getDp() - 16.getDp()).toFloat()
        }else{
            16.getDp().toFloat()
        }
        // At a screen height of 2400 px and density 3, y = 1200 − 300 = 900. Any size change
        // resets it there.
        y = (ScreenUtil.getScreenHeight() / 2 - 100.getDp()).toFloat()
    }

    fun setCount(count: Int) {
        binding.root.visibility = View.VISIBLE
        this.count = count
        binding.tvLeftCount.text = this.count.toString()
    }
    fun setImage(image: String) {
        binding.root.visibility = View.VISIBLE
        binding.ivVoteReward.displayWithContext(image)
    }
    fun setOnClick(onClick: ()->Unit) {
        // The listener goes on binding.root and is fired by performClick from the delegate.
        binding.root.onClick {
            onClick.invoke()
        }
    }
}
