/*
 * Shows the in-call screen on top of AVChatClearScreenLayout. The binding is inflated on the first
 * attach, and the layout's clear area is registered as the views the screen can clear. On each
 * attach a connecting animation plays and the view starts observing the call status and the
 * success-animation flag. Status sets visibility, and leaving CHATTING restores the layout without
 * animation. A false success flag reverses the connecting animation, and for userGender 1 it also
 * starts observing the flag that shows the switch-next button. Detaching removes the clear views
 * and the observers.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.belviria.CommonApp
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.databinding.LayoutAvchatChattingBinding

class AVChatChattingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AVChatClearScreenLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is null until initView succeeds. Every access uses safe calls, so if inflation
     * fails the view simply stays empty.
     */
    private var binding: LayoutAvchatChattingBinding? = null

    private val observer = Observer<AVChatManager.Status> { status ->
        this.visibility =
            if (status == AVChatManager.Status.CHATTING
                || CommonApp.configProvider?.cName == "mimi"
            ) {
                VISIBLE
            } else {
                GONE
            }
        // Any status other than CHATTING, such as CALLING, resets the clear-screen state at once,
        // even when the "mimi" check keeps the view visible.
        if (status != AVChatManager.Status.CHATTING) {
            restoreWithoutAnim()
        }
    }

    private val observerChangeBtn = Observer<Boolean> { isChange ->
        val visible: Int = if (isChange) {
            VISIBLE
        } else {
            GONE
        }
        binding?.avChatSwitchNext?.visibility = visible
    }

    private val observerSuccessAnim = Observer<Boolean> { isSuccess ->
        if (isSuccess) {
            showAnimation()
            binding?.avChatTopUserInfoViewNew?.showChatPriceView(false)
        } else {
            binding?.avChatMessageListView?.visibility = VISIBLE
            binding?.avChatBottomControlBar?.visibility = VISIBLE
            binding?.tvCallSuccess?.visibility = GONE
            binding?.matchCallAnim?.visibility = GONE
            binding?.matchCallAnim?.stopAnimation()
            binding?.avChatTopUserInfoViewNew?.showChatPriceView(true)

            (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.let { activity ->
                if (PreferenceManager.getInstance().userGender == 1) {
                    // This is registered only for userGender 1, which matches the conditional
                    // removal on detach. For other users the switch-next visibility is never
                    // changed here.
                    AVChatManager.isShowChangeBtnLiveData.observe(activity, observerChangeBtn)
                }
            }
        }
    }

    private fun initView() {
        // This is set on every attach, before the early returns below.
        slideDirection = SlideDirection.RIGHT
        context ?: return
        // Later attaches reuse the first binding, so the children and the click listener are not
        // added twice.
        if (binding != null) return
        try {
            binding = LayoutAvchatChattingBinding.inflate(LayoutInflater.from(context), this)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            CrashStatusLogHelper.writerLog("AVChatChattingView 初始化报错 ${throwable.printStackTrace()}")
            // The binding stays null here, so the next attach passes the guard above and tries to
            // inflate again.
            return
        }

        binding?.tvCallSuccess?.text = TranslateResource.getStringResources("connecting")
        binding?.avChatSwitchNext?.onClick {
            // The view's context is cast directly. If it is not an AVChatNewActivity, the click
            // does nothing.
            val activity = context as? AVChatNewActivity
            if (activity != null) {
                activity.chatEnd(AVChatManager.remoteUid, AVChatManager.coinChatId, "", null, "")
                // The random-invite route opens 1000 ms after chatEnd and is posted on this view.
                postDelayed({
                    CommonApp.iBridgeListener?.routeUrl(activity, "lannevex://random/invite")
                }, 1000)
            }
        }
    }

    /**
     * The message list and control bar are hidden while the connecting animation plays; the false
     * branch of observerSuccessAnim undoes exactly these steps.
     */
    private fun showAnimation() {
        binding?.avChatMessageListView?.visibility = GONE
        binding?.avChatBottomControlBar?.visibility = GONE
        binding?.tvCallSuccess?.visibility = VISIBLE
        binding?.matchCallAnim?.visibility = VISIBLE
        binding?.matchCallAnim?.startAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
        binding?.clearLayout?.let {
            addClearViews(it)
        }
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        // The animation starts on every attach. LiveData then delivers its latest value once the
        // activity is active, so a stored false for isShowSuccessAnim reverses it straight away.
        showAnimation()
        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.let { activity ->
            AVChatManager.avChatStatusLiveData.observe(activity, observer)
            AVChatManager.isShowSuccessAnim.observe(activity, observerSuccessAnim)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllClearViews()

        AVChatManager.avChatStatusLiveData.removeObserver(observer)
        if (PreferenceManager.getInstance().userGender == 1) {
            AVChatManager.isShowChangeBtnLiveData.removeObserver(observerChangeBtn)
        }
        AVChatManager.isShowSuccessAnim.removeObserver(observerSuccessAnim)
    }
}
