/*
 * Shows a no-network banner, but only after the connection has stayed down for two seconds, and
 * hides it again as soon as the connection returns. The callback and the handler share one message
 * code. A lost connection schedules a delayed check, and a restored connection cancels that check
 * and hides the view. The view registers its callback and sets its starting visibility in
 * onAttachedToWindow. onDetachedFromWindow cancels the pending check and unregisters the callback,
 * so the two calls must stay paired.
 */
package com.belviria.common.widget.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.common.databinding.LayoutNoNetworkViewBinding
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.msgserver.mqtt.MqttNetworkListener

class NoNetworkTipsView @JvmOverloads constructor(
    cxt: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(cxt, set, defStyleAttr) {

    private val handlerCode = 1023

    private var binding: LayoutNoNetworkViewBinding =
        LayoutNoNetworkViewBinding.inflate(LayoutInflater.from(cxt), this, true)

    private val handlerA = Handler(Looper.getMainLooper()) {
        if (it.what == handlerCode) {
            // The network is checked again when the message is delivered instead of trusting the
            // earlier event, so the view reflects the state two seconds later.
            visibility = if (MqttNetworkListener.hasNetwork()) View.GONE else View.VISIBLE
        }
        true
    }

    private val callback: (Boolean) -> Unit = {
        handlerA.run {
            // A pending check is always cleared first, so only the latest event counts: a drop
            // followed by a recovery within two seconds leaves no message that could show the
            // banner.
            removeMessages(handlerCode)
            if (it) {
                //不管什么时候如果两秒内网络恢复再隐藏
                post {
                    visibility = View.GONE
                }
            } else {
                //如果网络断开两秒之后还是断开的就要显示
                sendEmptyMessageDelayed(handlerCode, 2000)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        binding.run {
            noNetworkTips.text = TranslateResource.getStringResources("tips_network_unavailable")
            visibility = if (MqttNetworkListener.hasNetwork()) View.GONE else View.VISIBLE
            MqttNetworkListener.addNetworkChangedListener(callback)
            // Closing only hides the view; the next network loss still schedules the banner again.
            ivClose.onClick {
                visibility = View.GONE
            }
            vLine.layoutParams = vLine.layoutParams.apply {
                height = ScreenUtil.getStatusBarHeight()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) {
            return
        }
        // Without this, a detached view could still be shown by a late message and would stay
        // referenced by the listener.
        handlerA.removeMessages(handlerCode)
        MqttNetworkListener.removeNetworkChangedListener(callback)
    }

}
