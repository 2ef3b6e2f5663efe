/*
 * Shows the prepare layout only while the call status is IDLE and the speed dating status is
 * BEFORE_SPEED_DATING, and hides it otherwise. The call status LiveData is observed with the host
 * activity as lifecycle owner from attach until detach.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.belviria.common.utils.OtherUtils
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R

class AVChatPrepareView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(
    context, attributeSet, defStyle) {

    /**
     * Runs only when avChatStatusLiveData emits; the dating status is read at that moment, so a
     * change to it alone does not update visibility.
     */
    private val observer = Observer<AVChatManager.Status> {
        visibility = if (it == AVChatManager.Status.IDLE &&
            AVChatManager.datingStatusLiveData.value == AVChatManager.SpeedDatingStatus.BEFORE_SPEED_DATING) {
            VISIBLE
        } else {
            GONE
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_avchat_prepare, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.let {
            AVChatManager.avChatStatusLiveData.observe(it, observer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops updates once the view is detached, even while the activity lifecycle is still
        // active.
        AVChatManager.avChatStatusLiveData.removeObserver(observer)
    }
}
