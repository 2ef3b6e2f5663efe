/*
 * Shows a banner with the IM connection status and hides it while the connection is up, suspended
 * or signed out. The starting state is read once from IMHelper during construction. Later changes
 * arrive through onStatus while the view is attached to a window.
 */
package com.mivotec.im.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.im.databinding.LayoutImStatusViewBinding
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.agent.enums.IMStatus
import com.mivotec.im.open.callback.IMStatusListener
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.base.getInflater

class IMStatusView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), IMStatusListener {
    /**
     * Inflated into this view the first time it is accessed.
     */
    val binding by lazy { LayoutImStatusViewBinding.inflate(getInflater(this), this) }

    init {
        if (IMHelper.iMStatus == IMStatus.NETWORK_UNAVAILABLE) {
            setVisible()
            onStatus(IMHelper.iMStatus, TranslateResource.getStringResources("network_is_unstable_please_check"))
        } else {
            setGone()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration here is paired with removal in onDetachedFromWindow, so a detached view
        // stops getting status updates and the listener set does not keep it.
        IMHelper.addIMStatusListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        IMHelper.removeIMStatusListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onStatus(status: IMStatus, message: String?) {
        when (status) {
            IMStatus.CONNECTED, IMStatus.SUSPEND, IMStatus.SIGN_OUT -> {
                setGone()
            }
            else -> {
                // A null or empty message falls back to the status's own value as the banner text.
                if (message.isNullOrEmpty()) {
                    binding.tvMessage.text = status.value
                } else {
                    binding.tvMessage.text = "$message"
                }
                setVisible()
            }
        }
    }

}
