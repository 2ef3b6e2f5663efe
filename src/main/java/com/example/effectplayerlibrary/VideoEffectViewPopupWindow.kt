/*
 * Keeps one full-screen popup that plays a video or PAG effect over an activity's window and
 * closes itself when playback ends or back is pressed. show registers the back callback, reuses
 * the cached popup or inflates a new one, shows it over the window's decor view and starts the
 * effect. dismiss posts the teardown to the content view's queue, and when it runs it removes the
 * callback and clears both references.
 */
package com.example.effectplayerlibrary

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.belviria.common.utils.Log
import com.example.effectplayerlibrary.databinding.DialogEffectViewBinding

/**
 * 特效播放器弹窗
 */
object VideoEffectViewPopupWindow {
    /**
     * One shared popup, reused by show until dismiss clears both references or show is called from
     * a different context; the next show then inflates a fresh one.
     */
    private var popupWindow: PopupWindow? = null
    private var binding: DialogEffectViewBinding? = null

    /**
     * Enabled from creation; show attaches it to an AppCompatActivity's dispatcher and dismiss
     * detaches it.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log.d(VideoEffectViewPopupWindow.javaClass.simpleName, "关闭页面")
            VideoEffectViewPopupWindow.onBackPressed()
        }
    }

    /**
     * 显示弹窗并播放特效
     */
    fun show(context: Context, window: Window, effect1080p: String, effect540p: String, pagResource: String) {
        if (context is AppCompatActivity) {
            context.onBackPressedDispatcher.addCallback(context, callback)
        }
        // Contexts are compared by identity, so a show from another activity discards the popup
        // inflated for the previous one.
        if (popupWindow != null && binding?.root?.context !== context) {
            popupWindow?.dismiss()
            popupWindow = null
            binding = null
        }
        if (popupWindow == null) {
            binding = DialogEffectViewBinding.inflate(LayoutInflater.from(context))
            popupWindow = PopupWindow(
                binding!!.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The popup takes no touch events.
            popupWindow!!.isTouchable = false
            // Set only when the view is inflated, so each fresh binding closes the popup when its
            // animation finishes.
            binding!!.effectView.playEnd = {
                Log.d(VideoEffectViewPopupWindow.javaClass.simpleName, "动画播放结束")
                VideoEffectViewPopupWindow.dismiss()
            }
        }
        if (!popupWindow!!.isShowing) {
            popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        }
        // A non-empty PAG resource takes priority; otherwise the two resolution paths go to
        // addEffect.
        if (pagResource.isNotEmpty()) {
            binding!!.effectView.addPAGEffect(pagResource)
        } else {
            binding!!.effectView.addEffect(effect1080p, effect540p)
        }
    }

    fun dismiss() {
        // Does nothing when no popup exists; otherwise the teardown runs later on the content
        // view's message queue, so popup and binding stay set until then.
        popupWindow?.contentView?.post {
            Log.d(VideoEffectViewPopupWindow.javaClass.simpleName, "关闭窗口")
            popupWindow?.dismiss()
            callback.remove()
            popupWindow = null
            binding = null
        }
    }

    /**
     * 处理返回事件
     */
    fun onBackPressed() {
        Log.d(VideoEffectViewPopupWindow::class.java.simpleName, "主动返回")
        dismiss()
    }

}
