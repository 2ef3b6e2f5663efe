package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.model.RoomDatingIn
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.databinding.LayoutAvchatTopUserInfoBinding

/**
 * 通话中顶部的对方信息条：头像、昵称（通话房间 room/dating-in 给的对方）、时长与价格（价格、时长、余额提示各自观察 AVChatManager）
 */
class AVChatTopInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutAvchatTopUserInfoBinding.inflate(LayoutInflater.from(context), this)

    private val roomDatingInObserver = Observer<RoomDatingIn?> {
        binding.tvNickname.text = it?.nickname ?: ""
        ImageLoader.displayImage(context, it?.avatar ?: "", binding.rivAvatar, 144, 144, false)
    }

    /** 接通动画播放时隐藏价格 */
    fun showChatPriceView(show: Boolean) {
        binding.clChatPriceView.visibility = if (show) VISIBLE else GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        (context as? AppCompatActivity)?.let { AVChatManager.roomDatingInLiveData.observe(it, roomDatingInObserver) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AVChatManager.roomDatingInLiveData.removeObserver(roomDatingInObserver)
    }
}
