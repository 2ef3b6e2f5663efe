/*
 * Shows a connecting label with animated dots while the IM connection is down and hides both when
 * it is up. It follows the connection by registering itself as an IM status listener while
 * attached to a window, and checkConnecting lets callers sync it with the current state on demand.
 * All dot updates run on a main-looper Handler, and every stop clears that Handler's whole queue,
 * which keeps at most one animation loop alive.
 */
package com.mivotec.im.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.im.databinding.LayoutImConnectingViewBinding
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.agent.enums.IMStatus
import com.mivotec.im.open.callback.IMStatusListener
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.base.inflater

class IMConnectingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), IMStatusListener {

    // 获取 ViewBinding 实例
    val binding by lazy {
        LayoutImConnectingViewBinding.inflate(inflater, this)
    }

    // 控制动画的 Handler
    private val handler = Handler(Looper.getMainLooper())
    private var dotCount = 0 // 控制点的数量

    // 设置连接中文本
    init {

        // 根据语言类型显示不同的文本
        binding.tvConnecting.text = TranslateResource.getStringResources("connecting")
    }

    // 设置连接中和连接成功状态
    private fun setStatusUI(isConnected: Boolean) {
        if (isConnected) {
            // The visibility checks make repeated reports of the same state no-ops, so the
            // animation is not restarted on each status callback.
            if (binding.tvConnecting.visibility == GONE) return

            binding.tvConnecting.setGone()
            binding.tvConnectingDot.setGone()
            stopAnimation()
        } else {
            if (binding.tvConnecting.visibility == VISIBLE) return
            binding.tvConnecting.setVisible()
            binding.tvConnectingDot.setVisible()
            // Stopping before starting clears any earlier loop, so two runnables never advance the
            // dots at once.
            stopAnimation()
            startAnimation()
        }
    }

    // 启动动画
    @SuppressLint("SetTextI18n")
    private fun startAnimation() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                // 每 500ms 更新一次动画
                binding.tvConnectingDot.text = ".".repeat(dotCount)
                // dotCount cycles 0, 1, 2, 3, 0, so the text shows no dots, then one, two and
                // three dots, and repeats, with one step every 500 ms.
                dotCount = (dotCount + 1) % 4 // 保持动画中的点数范围
                handler.postDelayed(this, 500)
            }
        }, 500)
    }

    // 停止动画
    private fun stopAnimation() {
        handler.removeCallbacksAndMessages(null)
    }

    // 检查当前 IM 的连接状态
    fun checkConnecting() {
        val isConnected = IMHelper.connected()
        setStatusUI(isConnected)
    }

    // View 附加到窗口时注册 IM 状态监听器
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        IMHelper.addIMStatusListener(this)
        if (binding.tvConnecting.visibility == VISIBLE) {
            stopAnimation()
            startAnimation()
        }
    }

    // View 从窗口分离时移除 IM 状态监听器
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        IMHelper.removeIMStatusListener(this)
        // Clearing the queue here keeps the self-reposting runnable from holding this view after
        // it leaves the window.
        stopAnimation()
    }


    // 监听 IM 状态回调
    @SuppressLint("SetTextI18n")
    override fun onStatus(status: IMStatus, message: String?) {
        val isConnected = status == IMStatus.CONNECTED
        setStatusUI(isConnected)
    }

    fun stop() {
        binding.tvConnecting.setGone()
        binding.tvConnectingDot.setGone()
        stopAnimation()
    }


}
