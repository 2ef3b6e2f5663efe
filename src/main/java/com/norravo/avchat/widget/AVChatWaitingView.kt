/*
 * Offers beauty settings and a small-window shortcut while a speed-dating call is waiting, and
 * shows itself only while AVChatManager's status is SPEED_DATING. While attached, it observes
 * avChatStatusLiveData under the host AppCompatActivity. Entering SPEED_DATING also copies the
 * stored avChatKanTa preference into its LiveData. Click handlers are set again on each attach.
 * Detaching removes the observer and clears AVChatManager.privateLetterFragment.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.databinding.LayoutAvchatWaitingBinding

class AVChatWaitingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyle) {

    private val binding = LayoutAvchatWaitingBinding.inflate(
        LayoutInflater.from(context), this
    )

    private val observer = Observer<AVChatManager.Status> {
        isVisible = it == AVChatManager.Status.SPEED_DATING
        if (it == AVChatManager.Status.SPEED_DATING) {
            AVChatManager.avChatKanTaLiveData.value = PreferenceManager.getInstance().avChatKanTa
        }
    }

    private fun initClick() {
        binding.clActionBeauty.onClick {
            // Taps are ignored while magiskStateIsOpen is true; otherwise the dialog is shown only
            // if one exists.
            if (AVChatManager.magiskStateIsOpen) {
                return@onClick
            }
            AVChatManager.beautySettingsDialog?.show()
        }

        binding.tvFloatWindow.text = TranslateResource.getStringResources("small_mode")
        // Sets the float-window flag before hiding the view and closing; when the context is not
        // an AVChatNewActivity, only the flag and the hiding take effect.
        binding.clFloatWindow.onClick {
            AVChatManager.isShowFloatWindow = true
            isGone = true
            (context as? AVChatNewActivity)?.actionCloseClick()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The context is swapped first because the lookup below reads it; without an
        // AppCompatActivity, the view never reacts to status changes.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)

        val activity = OtherUtils.findContextTargetActivity(context)
        if (activity is AppCompatActivity) {
            AVChatManager.avChatStatusLiveData.observe(activity, observer)
        }
        PressEffectUtil.addPressEffect(binding.clActionBeauty, binding.clFloatWindow)
        initClick()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PressEffectUtil.removePressEffect(binding.clActionBeauty, binding.clFloatWindow)
        AVChatManager.avChatStatusLiveData.removeObserver(observer)
        AVChatManager.privateLetterFragment = null

    }
}
