/*
 * Shows the remaining call time from the chat-in model and warns about running out of coins. When
 * isPay is "0", the view appears with under one minute left and may show an animated recharge tip.
 * When isPay is "1", a recharge dialog pops up once noticeSecond reaches 40 or less, and the view
 * hides. Any call status change resets the tip, the dialog flag and the dialog. Observers are tied
 * to the host activity between attach and detach.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.extension.onClick
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.ChatInModel
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R
import com.norravo.avchat.databinding.LayoutAvchatRemoteSurplusBinding

/**
 * 通话剩余时长view
 */
class RemoteSurPlusTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built once at construction with the top activity, which must exist then or the !! throws. A
     * listener position of 0 opens the recharge dialog on the current activity, and other
     * positions do nothing.
     */
    private var dialog: SelectDialog = SelectDialog.Builder(ActivityList.getTopActivity()!!)
        .setMessage(TranslateResource.getStringResources("user_no_coin"))
        .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
        .setPositiveButtonText(TranslateResource.getStringResources("recharge"))
        .setCancelable(false)
        .setListener { position, tag ->
            when (position) {
                0 -> {
                    AVChatManager.currentActivityInstance?.let { activity ->
                        CommonApp.iBridgeListener?.showRechargeDialog(activity)
                    }
                }
                else -> {
                }
            }
        }
        .build()
    private val binding = LayoutAvchatRemoteSurplusBinding.inflate(LayoutInflater.from(context), this, true)

    private val chatInObserver = Observer<ChatInModel?> {
        it?.let { mode ->
            mode.surplusTimeText?.let { text ->
                binding.remoteSurplusTime.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // 60 * 1000L is 60000, so a surplusTime of 59999 shows the view and 60000 does not.
            // When neither branch matches, visibility is left unchanged.
            if (mode.isPay == "0" && mode.surplusTime < 60 * 1000L) {
                visibility = VISIBLE
                // The visibility check keeps repeated updates from restarting the heartbeat
                // animation while the tip is already showing.
                if (mode.showMai == "1" && binding.remoteRechargeTips.visibility != VISIBLE) {
                    binding.remoteRechargeTips.visibility = VISIBLE
                    binding.remoteRechargeTips.clearAnimation()
                    binding.remoteRechargeTips.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_heart_beat_small))
                }
            } else if (mode.isPay == "1" && mode.noticeSecond != null) {
                // Integer.parseInt throws NumberFormatException on non-numeric text. A value of
                // "40" shows the dialog, while "41" changes nothing.
                if (Integer.parseInt(mode.noticeSecond!!) <= 40) {
                    if (!hasShowDialog) {
                        dialog.show()
                        hasShowDialog = true
                    }
                    visibility = GONE
                }
            }
        }
    }

    /**
     * Limits the dialog to one showing per call status, and only statusObserve clears it.
     */
    private var hasShowDialog = false

    private val statusObserve = Observer<AVChatManager.Status> {
        binding.remoteRechargeTips.clearAnimation()
        binding.remoteRechargeTips.visibility = GONE
        hasShowDialog = false
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        OtherUtils.findContextTargetActivity(context).let {
            (it as? AppCompatActivity)?.let {
                AVChatManager.chatInLiveData.observe(it, chatInObserver)
                AVChatManager.avChatStatusLiveData.observe(it, statusObserve)
            }
        }
        // Hides only the tip, and the time view itself stays visible.
        binding.remoteRechargeClose.onClick {
            binding.remoteRechargeTips.clearAnimation()
            binding.remoteRechargeTips.visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AVChatManager.apply {
            chatInLiveData.removeObserver(chatInObserver)
            avChatStatusLiveData.removeObserver(statusObserve)
        }
    }
}
