/*
 * Shows an overlay for calls that come from a match, with both users' avatars and the other user's
 * profile. When the view is attached to a window, it switches its context to AVChatManager's
 * current activity and observes the call status with that activity as the lifecycle owner. If
 * callFrom is "match", it also fills in the profile and starts the entrance animations. The
 * observer shows the view and runs matchCallAnim only while the status is CALLING and the call
 * came from a match. Otherwise it hides the view and stops that animation. On detach, it stops the
 * animation and removes the same observer instance.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.databinding.LayoutAvchatCallingMatchBinding

class AVChatMatchCallingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding = LayoutAvchatCallingMatchBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private fun matchAvatarAnim() {
        val centerX = resources.displayMetrics.widthPixels / 2f
        // Each avatar slides toward the centre. For example, with a 1080px screen and
        // dp2px(100)=300 and dp2px(16)=48, the centre is 540 and the distance is 540-300-48=192.
        // My avatar then moves by 30+192=222px.
        val distance = centerX - ScreenUtil.dp2px(100) - ScreenUtil.dp2px(16)

        binding.myAvatarLayout.animate()
            .translationX(ScreenUtil.dp2px(10) + distance)
            .setDuration(650)
            .setInterpolator(DecelerateInterpolator())
            .setStartDelay(400)
            .start()

        // This is the same magnitude as my avatar's move, mirrored to the left, so the two avatars
        // close in on the centre symmetrically.
        binding.taAvatarLayout.animate()
            .translationX(-(distance + ScreenUtil.dp2px(10)))
            .setDuration(650)
            .setInterpolator(DecelerateInterpolator())
            .setStartDelay(400)
            .start()
    }

    private fun matchSuccessUI() {
        ImageLoader.displayImage(
            context, PreferenceManager.getInstance().userAvatar, binding.myAvatar, 168, 168, false
        )
        ImageLoader.displayImage(
            context, AVChatManager.callingUserInfo?.avatar ?: "", binding.taAvatar, 168, 168, false
        )
        binding.matchNickname.text = AVChatManager.callingUserInfo?.nickname ?: ""
        binding.userGender.setGenderAge(
            AVChatManager.callingUserInfo?.gender ?: "",
            AVChatManager.callingUserInfo?.age ?: "18",
            1
        )
        binding.userCountry.text = OtherUtils.getCountryFlagEmoji(
            AVChatManager.callingUserInfo?.country ?: ""
        )

        // 淡入动画
        alpha = 0f
        // Scale and alpha are reset to zero before the animation, so the view grows in from
        // nothing on every attach. Visibility is forced here because the observer may have set it
        // to GONE.
        scaleX = 0f
        scaleY = 0f
        visibility = View.VISIBLE
        animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(400)
            .setInterpolator(DecelerateInterpolator())
            .start()
        matchAvatarAnim()

        binding.matchedHint.text = TranslateResource.getStringResources("dating_running")
    }

    /**
     * The observer is kept in a field so onDetachedFromWindow can remove this exact instance.
     */
    private val observer = Observer<AVChatManager.Status> { status ->
        if (status == AVChatManager.Status.CALLING && AVChatManager.callFrom == "match") {
            visibility = View.VISIBLE
            binding.matchCallAnim.startAnimation()
        } else {
            visibility = View.GONE
            binding.matchCallAnim.stopAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The context must be replaced before the activity lookup below. If that lookup does not
        // find an AppCompatActivity, no status is observed.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)

        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.let { activity ->
            AVChatManager.avChatStatusLiveData.observe(activity, observer)
        }

        if (AVChatManager.callFrom == "match") {
            matchSuccessUI()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.matchCallAnim.stopAnimation()
        // The observer is tied to the activity's lifecycle, which can outlive this view, so it has
        // to be removed here.
        AVChatManager.avChatStatusLiveData.removeObserver(observer)
    }
}
