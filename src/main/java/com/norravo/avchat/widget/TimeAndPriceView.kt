/*
 * A call-screen widget that inflates the time-and-price layout, with a recharge button and a
 * pulsing low-balance tip banner. On attach it rebinds its context to the current call activity,
 * then observes the no-coin tip and call-status LiveData with that activity as owner. The status
 * observer shows the view only while CHATTING, and tips appear only while the view is visible. On
 * detach it hides itself, removes both observers and stops the banner animation.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.OtherUtils
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R
import com.norravo.avchat.databinding.LayoutAvchatTimePriceBinding

class TimeAndPriceView @JvmOverloads constructor(
        val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    private val binding = LayoutAvchatTimePriceBinding.inflate(LayoutInflater.from(mContext), this, true)

    init {
        binding.ivRecharge.onClick {
            val currentActivity = AVChatManager.currentActivityInstance
            currentActivity?.run {
                CommonApp.iBridgeListener?.showRechargeDialog(this)
            }
        }
        // The recharge button is hidden when the stored gender value is 2; any other value shows
        // it.
        binding.ivRecharge.visibility = if(PreferenceManager.instance.userGender == 2) View.GONE else View.VISIBLE
    }

    /**
     * When this view is not visible, an incoming tip hides the banner and stops its animation
     * instead of showing it.
     */
    private val noCoinObserver = Observer<String> { tip -> if (visibility == View.VISIBLE) showNoCoinNotice(tip) else {binding.myRechargeTips.clearAnimation(); binding.myRechargeTips.visibility = View.GONE} }

    private fun showNoCoinNotice(tip: String){
        // Empty tips are ignored, and a banner that is already showing keeps its text, so repeated
        // emissions don't restart the beat animation.
        if(tip.isNotEmpty() && binding.myRechargeTips.visibility != View.VISIBLE){
            binding.myRechargeTips.visibility = View.VISIBLE
            binding.hintContent.text = tip
            binding.myRechargeTips.clearAnimation()
            binding.myRechargeTips.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_heart_beat_small))
        }
    }

    private val chatStatusObserve = Observer<AVChatManager.Status> {
        when(it){
            AVChatManager.Status.CHATTING -> {
                visibility = View.VISIBLE
            }
            else -> {
                visibility = View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs before the casts below, which read context afterward; if a cast yields no
        // AppCompatActivity, that observer is never registered.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        (context as? AppCompatActivity)?.let { AVChatManager.noCoinLiveData.observe(it, noCoinObserver) }
        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.let {
            AVChatManager.avChatStatusLiveData.observe(it, chatStatusObserve)
        }
        binding.remoteRechargeClose.onClick {
            binding.myRechargeTips.clearAnimation()
            binding.myRechargeTips.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because of this, a re-attached view stays gone until the status observer delivers
        // CHATTING again.
        visibility = View.GONE
        AVChatManager.noCoinLiveData.removeObserver(noCoinObserver)
        AVChatManager.avChatStatusLiveData.removeObserver(chatStatusObserve)
        binding.myRechargeTips.clearAnimation()
        binding.myRechargeTips.visibility = View.GONE
    }
}
