package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norravo.avchat.databinding.LayoutAvchatTopUserInfoBinding

/**
 * 通话中顶部的对方信息条：头像、昵称、时长与价格（价格、时长、余额提示各自观察 AVChatManager）
 */
class AVChatTopInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutAvchatTopUserInfoBinding.inflate(LayoutInflater.from(context), this)

    /** 接通动画播放时隐藏价格 */
    fun showChatPriceView(show: Boolean) {
        binding.clChatPriceView.visibility = if (show) VISIBLE else GONE
    }
}
