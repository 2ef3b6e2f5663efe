/*
 * Shows a banner while the message connection reported by MsgCenter is down. On attach it sets the
 * text, shows or hides itself from the current state and registers a callback. On detach it drops
 * pending rechecks, unregisters the callback and cancels the coroutines it launched. The callback
 * hides the view on connect; on disconnect it chooses the text by state and schedules a recheck
 * that sets visibility from the live connection state.
 */
package com.norravo.common.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.TranslateResource
import com.norravo.common.databinding.LayoutMqttLostViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class MqttLostTipsView @JvmOverloads constructor(
    cxt: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(cxt, attrs, defStyleAttr), CoroutineScope by MainScope() {

    internal lateinit var binding: LayoutMqttLostViewBinding
    private val handlerCode = 1024
    /**
     * Uses the main looper, so the recheck changes visibility on the main thread.
     */
    private val handlerA = Handler(Looper.getMainLooper()) {
        if (it.what == handlerCode) {
            visibility = if (MsgCenter.isMsgProviderConnected()) GONE else VISIBLE
        }
        true
    }
    /**
     * Any pending recheck is removed first, so only the latest disconnect's 200 ms check runs.
     */
    private val callback: (Boolean, Int) -> Unit = { connect: Boolean, state: Int ->
        handlerA.removeMessages(handlerCode)
        if (connect) {
            handlerA.post { visibility = View.GONE }
        } else {
            launch(Dispatchers.Main) {
                // State 1 gets the network-fluctuation text, and any other state gets the
                // connecting text.
                if (state == 1) {
                    binding.mqttLostTips.text = TranslateResource.getStringResources("network_fluctuate_greatly")
                } else {
                    binding.mqttLostTips.text = TranslateResource.getStringResources("live_room_message_connecting")
                }
            }
            // Re-check the connection state shortly after the disconnect notice
            handlerA.sendEmptyMessageDelayed(handlerCode, 200)
        }
    }

    init {
        binding = LayoutMqttLostViewBinding.inflate(LayoutInflater.from(cxt), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips MsgCenter access in the layout editor preview.
        if (isInEditMode) {
            return
        }
        binding.mqttLostTips.text = TranslateResource.getStringResources("live_room_message_connecting")
        visibility = if (MsgCenter.isMsgProviderConnected()) GONE else VISIBLE
        MsgCenter.registerMsgConnectState(callback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) {
            return
        }
        handlerA.removeMessages(handlerCode)
        MsgCenter.unRegisterMsgConnectState(callback)
        // Cancels text updates still queued from the callback, but keeps the scope usable if the
        // view is attached again.
        coroutineContext.cancelChildren()
    }
}
