/*
 * A voice-call widget that shows its layout only while the call status is CHATTING and otherwise
 * makes it INVISIBLE, so it keeps its space. On attach it observes the status LiveData with the
 * activity found in context, and on detach it removes that observer.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.belviria.common.utils.OtherUtils
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.databinding.LayoutAvchatTimePriceVoiceBinding

class TimeAndPriceViewAudio @JvmOverloads constructor(
        val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    private val binding = LayoutAvchatTimePriceVoiceBinding.inflate(LayoutInflater.from(mContext), this, true)

    private val statusObserver = Observer<AVChatManager.Status> { visibility = if(it == AVChatManager.Status.CHATTING) View.VISIBLE else View.INVISIBLE }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If context is still not an AppCompatActivity after this call, the observer is never
        // registered and visibility keeps its inflated value.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        (context as? AppCompatActivity)?.let { AVChatManager.avChatStatusLiveData.observe(it, statusObserver) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AVChatManager.avChatStatusLiveData.removeObserver(statusObserver)
    }
}
