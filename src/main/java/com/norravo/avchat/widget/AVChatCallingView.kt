/*
 * Shows the outgoing-call screen with the remote user's avatar, nickname, gender and age, and
 * country flag, all read from AVChatManager.callingUserInfo each time the view is attached. Its
 * visibility follows AVChatManager.avChatStatusLiveData through an observer that is tied to the
 * host activity's lifecycle on attach and removed on detach. The attach and detach hooks are
 * paired: the press effect, the background animation and the observer are each set up in one and
 * undone in the other.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.R
import com.norravo.avchat.databinding.LayoutAvchatCallingBinding

class AVChatCallingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument generated inflate adds the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: LayoutAvchatCallingBinding =
        LayoutAvchatCallingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Visible only while calling and the call was started from "call".
     */
    private val observer = Observer<AVChatManager.Status> { status ->
        visibility =
            if (status == AVChatManager.Status.CALLING && AVChatManager.callFrom == "call")
                VISIBLE
            else GONE
    }

    init {
        binding.hangUp.onClick {
            // While a call is in progress the hang-up button cancels it. Otherwise it clears
            // beCalledId to 0 and closes the screen, but only when the host activity is an
            // AVChatNewActivity; any other host is left open.
            if (AVChatManager.isCalling) {
                AVChatManager.chatCancel()
            } else {
                AVChatManager.beCalledId = 0
                val activity = OtherUtils.findContextTargetActivity(context)
                if (activity is AVChatNewActivity) {
                    activity.actionCloseClick()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        PressEffectUtil.addPressEffect(binding.hangUp)

        // This runs before the activity lookup below, which reads this view's context.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)

        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.let { activity ->
            AVChatManager.avChatStatusLiveData.observe(activity, observer)
        }

        val yoyoAnim =
            AnimationUtils.loadAnimation(context, R.anim.anim_dialog_av_chat_to_avatar_bg)
        binding.remoteAvatarBg.startAnimation(yoyoAnim)

        binding.avchatInvitedTv.text =
            TranslateResource.getStringResources("dating_running")
        // A missing user or avatar passes an empty string, and the image is requested at 168 by
        // 168.
        ImageLoader.displayImage(
            context, AVChatManager.callingUserInfo?.avatar ?: "", binding.remoteAvatar,
            168, 168, false
        )
        binding.remoteNickname.text = AVChatManager.callingUserInfo?.nickname ?: ""
        // When the user or age is null, age falls back to "18"; a missing gender becomes an empty
        // string.
        binding.userGender.setGenderAge(
            AVChatManager.callingUserInfo?.gender ?: "", AVChatManager.callingUserInfo?.age ?: "18"
            , 1
        )
        binding.userCountry.text =
            OtherUtils.getCountryFlagEmoji(AVChatManager.callingUserInfo?.country ?: "")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.remoteAvatarBg.clearAnimation()

        PressEffectUtil.removePressEffect(binding.hangUp)

        // The observer was registered against the activity's lifecycle, so without this it would
        // keep toggling visibility after the view has left the window.
        AVChatManager.avChatStatusLiveData.removeObserver(observer)
    }

}
