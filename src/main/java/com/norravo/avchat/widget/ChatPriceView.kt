/*
 * Shows the per-minute call price with a currency icon, updated from the shared
 * AVChatManager.chatInLiveData for as long as the view is attached to a window. On attach, the
 * view's context is swapped for the current call activity. That activity is then used as the
 * lifecycle owner for the observer, and the observer is removed again on detach. Each non-null
 * ChatInModel sets the price text with a sign prefix, and picks an icon from maiType.
 */
package com.norravo.avchat.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.resToDrawable
import com.model.ChatInModel
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R
import com.norravo.avchat.databinding.LayoutAvchatChatPriceBinding

class ChatPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding = LayoutAvchatChatPriceBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Null values change nothing. The price text is set inside launchWithMainDispatcher, while the
     * icon and the "free" text are set directly inside this callback.
     */
    private val chatInObserver = Observer<ChatInModel?> { chatInModel ->
        if (chatInModel != null) {
            val videoChatPriseText = chatInModel.videoChatJiJiaText
            if (videoChatPriseText != null) {
                launchWithMainDispatcher {
                    binding.tvPerMinutePrice.typeface = FontsUtil.DDINExpBold
                    // The prefix is "+" only when userGender equals 2, and "-" for any other
                    // value. It is wrapped in a white font tag, and the price text is appended
                    // unescaped, so it is parsed as HTML too.
                    binding.tvPerMinutePrice.text = HtmlCompat.fromHtml(
                        "<font style='font-size: 14px'><font color='#ffffff'>${if (PreferenceManager.getInstance().userGender == 2) "+" else "-"} </font>" + videoChatPriseText,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }
        if (chatInModel != null) {
            // Zero means no icon. An unrecognised maiType leaves the current compound drawable in
            // place.
            var priceIcon = 0
            when (chatInModel.maiType) {
                "gold" -> {
                    priceIcon = R.drawable.icon_coin
                }

                "points" -> {
                    priceIcon = R.drawable.icon_integral_small
                }

                "free" -> {
                    priceIcon = R.drawable.icon_call_card_white
                    binding.tvPerMinutePrice.text = "-1"
                }

                else -> {

                }
            }
            if (priceIcon != 0)
                binding.tvPerMinutePrice.setCompoundDrawablesWithIntrinsicBounds(priceIcon.resToDrawable(), null, null, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode)
            return
        // The view context is replaced first so that findContextTargetActivity can resolve an
        // AppCompatActivity. If the result is not one, no observer is registered.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.run {
            AVChatManager.chatInLiveData.observe(this, chatInObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode)
            return
        // Removing the observer here stops a detached view from getting updates while the activity
        // is still alive.
        AVChatManager.chatInLiveData.removeObserver(chatInObserver)
    }
}
