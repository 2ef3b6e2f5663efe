/*
 * Shows toasts on the main thread and drops blank messages and any request made while the app is
 * in the background. The text overloads pass through showSafeToast, which posts to the main looper
 * when needed. showSafeToastShow reuses one cached toast for two seconds after its creation,
 * swapping only its text; after that it cancels the toast and inflates a new one. showToastDialog
 * and showToastWithPic build a fresh image-layout toast on every call, with no reuse and no thread
 * switch.
 */
package com.belviria.common

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.mivotec.common.databinding.LayoutImageToastBinding
import com.mivotec.common.databinding.TransientNotificationBinding
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.utils.SafeToast
import com.belviria.common.utils.resToDrawable
import com.belviria.common.utils.resToString

import app.res.ViewIds

import java.lang.ref.WeakReference

object ToastUtils {

    /**
     * Held weakly and paired with createTime to decide whether the cached toast is reused.
     */
    private var toast: WeakReference<SafeToast>? = null

    /**
     * A handler on the main looper, created lazily on first use without synchronization.
     */
    private val mainThread by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    /**
     * Creation time of the cached toast, or -1 before any toast has been built.
     */
    private var createTime = -1L

    fun showToast(
        tips: String?,
        length: Int = Toast.LENGTH_SHORT
    ) {
        showSafeToast(tips, length, Gravity.CENTER, 0, 0)
    }

    fun showToast(
        tips: String?,
        length: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.CENTER,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        showSafeToast(tips, length, gravity, xOffset, yOffset)
    }

    fun showToast(
        resId: Int
    ) {
        resId.resToString().let {
            showSafeToast(it, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
        }
    }

    private fun showSafeToast(
        msg: CharSequence?,
        length: Int,
        gravity: Int = Gravity.CENTER,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        if (msg.isNullOrBlank()) {
            return
        }
        if (ActivityList.appIsBackground()) {
            return
        }
        // Threads are compared by identity: on the main thread the toast shows at once, otherwise
        // the same arguments are posted to run later on the main looper.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            showSafeToastShow(msg, gravity, xOffset, yOffset, length)
        } else {
            mainThread.post {
                showSafeToastShow(msg, gravity, xOffset, yOffset, length)
            }
        }
    }


    // 2秒内复用已有的小吐司，只更新文字
    private fun showSafeToastShow(
        msg: CharSequence?,
        gravity: Int,
        xOffset: Int,
        yOffset: Int,
        length: Int
    ) {
        // Any Throwable raised while building or showing the toast is caught, and that toast is
        // not shown.
        try {
            // With createTime 10000 and now 12500, d is 2500, which is over 2000, so the old toast
            // is cancelled and rebuilt; at 11500 it would be reused with only new text.
            val d = System.currentTimeMillis() - createTime
            if (d > 2000 && toast != null) {
                toast?.get()?.cancel()
                toast = null
            }
            // Gravity, offsets and length take effect only when a toast is built, so a reused
            // toast keeps the settings of the call that created it.
            val currentToast = toast ?: run {
                val currentToast = SafeToast(CommonApp.application)
                val bind = TransientNotificationBinding
                    .inflate(LayoutInflater.from(CommonApp.application))
                bind.root.let {
                    currentToast.view = it
                }
                currentToast.setGravity(gravity, xOffset, yOffset)
                currentToast.duration = length
                createTime = System.currentTimeMillis()
                WeakReference(currentToast)
            }

            toast = currentToast
            // The text goes into the TextView with id ViewIds.message in the inflated layout.
            currentToast.get()?.view?.findViewById<TextView>(ViewIds.message)?.apply {
                text = msg
            }
            toast?.get()?.show()
        } catch (ex: Throwable) {
        }
    }

    fun showToast(tips: String?) {
        // A length of 0 equals Toast.LENGTH_SHORT, and the defaults give centered gravity with
        // zero offsets.
        val length = 0
        showSafeToast(tips, length)
    }

    /**
     * Unlike showSafeToast, this runs on the calling thread and sets no image.
     */
    fun showToastDialog(tips: String?) {
        if (tips.isNullOrBlank()) return
        if (ActivityList.appIsBackground()) {
            return
        }
        val inflate =
            LayoutImageToastBinding.inflate(LayoutInflater.from(CommonApp.application))
        inflate.let { binding ->
            binding.textViewContent.text = tips
            val toast = SafeToast(CommonApp.application)
            toast.view = binding.root
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * imgId is resolved to a drawable through resToDrawable.
     */
    fun showToastWithPic(imgId: Int, tips: String?) {
        if (tips.isNullOrBlank()) return
        if (ActivityList.appIsBackground()) {
            return
        }
        val inflate =
            LayoutImageToastBinding.inflate(LayoutInflater.from(CommonApp.application))
        inflate.let { binding ->
            val drawable = imgId.resToDrawable()
            binding.imageViewTitle.setImageDrawable(drawable)
            binding.textViewContent.text = tips
            // Animated drawables are started so that the animation plays while the toast is shown.
            if (drawable is AnimationDrawable) {
                drawable.start()
            }
            val toast = SafeToast(CommonApp.application)
            toast.view = binding.root
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

}
