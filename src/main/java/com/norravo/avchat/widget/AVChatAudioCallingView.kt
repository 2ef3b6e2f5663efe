/*
 * Shows the outgoing-call waiting panel and its hang-up button. On attach it points its context at
 * the manager's current activity, then observes the manager's status LiveData with that activity
 * as lifecycle owner and sets the waiting text. The observer decides visibility from the status.
 * Detach undoes the press effect and the observer.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.belviria.common.extension.onClick
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.databinding.LayoutAvchatAudioCallingBinding

class AVChatAudioCallingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = LayoutAvchatAudioCallingBinding.inflate(LayoutInflater.from(context), this)

    private val observer = Observer<AVChatManager.Status> {
        // Any other status or callFrom value hides the view with GONE.
        if (it == AVChatManager.Status.CALLING && AVChatManager.callFrom == "call") {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    init {
        binding.hangUp.onClick { _ ->
            if (AVChatManager.isCalling) {
                AVChatManager.chatCancel()
            } else {
                // With no active call, this clears the incoming-call id, then closes only when the
                // host is AVChatNewActivity.
                AVChatManager.beCalledId = 0
                val activity = OtherUtils.findContextTargetActivity(context)
                (activity as? AVChatNewActivity)?.actionCloseClick()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PressEffectUtil.addPressEffect(binding.hangUp)
        // Runs before the lookup below, which reads context, so that lookup sees the context this
        // call leaves.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        OtherUtils.findContextTargetActivity(context).let {
            // Non-AppCompat hosts get no observer and keep the default text.
            if (it is AppCompatActivity) {
                AVChatManager.avChatStatusLiveData.observe(it, observer)
                binding.avchatInvitedTv.text = TranslateResource.getStringResources("avchat_iswaiting_recieve")
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PressEffectUtil.removePressEffect(binding.hangUp)
        // Pairs with the observe on attach, so the shared LiveData stops holding this view's
        // observer.
        AVChatManager.avChatStatusLiveData.removeObserver(observer)
    }
}
