/*
 * Shows a single app-wide loading popup. Chained setters store the style on the singleton. show()
 * finds an AppCompatActivity from the given context or view and passes it to one shared
 * PopLoadingWindow. That window sets the showing flag, waits 100 ms on an IO task, then on the
 * main thread inflates the layout, applies the stored style and shows it centred, but only if it
 * is still the current window and the flag is still set. hide() dismisses the window and drops it,
 * so the next show builds a new one.
 */
package com.belviria.common.pop

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity

import app.res.DrawableIds
import app.res.ThemeResources

import com.mivotec.common.databinding.CustomviewPoploadingBinding
import com.belviria.CommonApp
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil

import kotlinx.coroutines.delay

object PopLoading {
    private var popLoadingWindow: PopLoadingWindow? = null
    /**
     * Set before the delayed display starts, so hide() can dismiss and cancel a popup that is not
     * on screen yet.
     */
    var showing = false
    /**true:straight-out/false:grey*/
    var isColours = true
    /**outside can touchable*/
    var outside = true
    /**The default text content*/
    private var text:String?=null
    /**The default text color*/
    private var textColor = 0
    /**The default font*/
    private var typeface: Typeface = Typeface.DEFAULT

    /**
     * Each setter returns the singleton so calls can be chained before show(). dismiss() resets
     * isColours to true, so grey mode must be set again before each show.
     */
    fun isColours(isColours:Boolean):PopLoading{
        this.isColours = isColours
        return this
    }

    fun outsideTouchable(outsideTouchable:Boolean):PopLoading{
        this.outside = outsideTouchable
        return this
    }

    fun setText(text:String?):PopLoading{
        this.text = text
        return this
    }

    fun setTextColor(textColor:Int):PopLoading{
        this.textColor = textColor
        return this
    }

    fun setTypeface(typeface: Typeface):PopLoading{
        this.typeface = typeface
        return this
    }

    fun show(activity: Context?){
        if (popLoadingWindow == null){
            popLoadingWindow = PopLoadingWindow()
        }
        if (popLoadingWindow != null) {
            // Contexts that are neither an AppCompatActivity nor a ContextThemeWrapper whose base
            // is one are silently ignored.
            if (!popLoadingWindow!!.isShowing){
                if (activity != null) {
                    if (activity is AppCompatActivity) {
                        popLoadingWindow!!.show(activity)
                    } else {
                        // Handle ContextThemeWrapper using baseContext directly
                        if (activity is ContextThemeWrapper) {
                            // Only one level of wrapping is unwrapped here, unlike
                            // scanForActivity, which walks the whole chain.
                            val baseContext = activity.baseContext
                            if (baseContext is AppCompatActivity) {
                                popLoadingWindow!!.show(baseContext)
                            }
                        }
                    }
                }
            }
        }
    }

    fun show(view: View?){
        if (popLoadingWindow == null){
            popLoadingWindow = PopLoadingWindow()
        }
        if (popLoadingWindow != null) {
            if (!popLoadingWindow!!.isShowing){
                if (view != null) {
                    val context = view.context
                    if (context is AppCompatActivity) {
                        // Passing the view anchors showAtLocation to that view instead of the
                        // activity's decor view.
                        popLoadingWindow!!.show(context, view)
                    } else {
                        // Handle ContextThemeWrapper using baseContext directly
                        if (context is ContextThemeWrapper) {
                            val baseContext = context.baseContext
                            if (baseContext is AppCompatActivity) {
                                popLoadingWindow!!.show(baseContext, view)
                            }
                        }
                    }
                }
            }
        }
    }

    fun hide(){
        // dismiss runs only while showing, but the reference is cleared in both cases, so a stale
        // window is never reused.
        if (popLoadingWindow != null && showing) { popLoadingWindow!!.dismiss() }
        popLoadingWindow =null
    }

    /**
     * The activity argument is not read; this behaves exactly like hide().
     */
    fun hide(activity:Context?){
        if (popLoadingWindow != null && showing) { popLoadingWindow!!.dismiss() }
        popLoadingWindow =null
    }

    class PopLoadingWindow: PopupWindow() {
        /**
         * Resets the shared state: colour mode back to true, showing to false and the singleton
         * reference to null. If super.dismiss throws IllegalArgumentException, the exception is
         * printed and these resets are skipped.
         */
        override fun dismiss() {
            try {
                super.dismiss()
                isColours = true
                showing = false
                popLoadingWindow?.contentView = null
                popLoadingWindow =null
            }catch (e:IllegalArgumentException){
                e.printStackTrace()
            }
        }

        fun hide(activity: Context?){
            if (popLoadingWindow != null && showing) { popLoadingWindow!!.dismiss() }
        }

        fun scanForActivity(cont: Context?): Activity? {
            // Unwraps ContextWrapper layers recursively until it reaches an Activity. For example,
            // a ContextThemeWrapper around an Activity returns that Activity, and a chain that
            // ends in a non-activity returns null.
            return if (cont == null) null else if (cont is Activity) cont else if (cont is ContextWrapper) scanForActivity(cont.baseContext) else null
        }

        fun show(activity: AppCompatActivity, view: View? = null){
            showing=true
            // The 100 ms delay runs on the IO task as a debounce. A hide() during that gap clears
            // both showing and the reference, so the main-thread block does nothing.
            AsyncTaskUtil.executeIOIntensiveTask(activity) {
                try {
                    // 防抖 - 在 IO 线程中执行
                    delay(100L)

                    // 在主线程中执行弹窗操作
                    AsyncTaskUtil.executeMainIntensiveTask(activity) {
                        // The identity check stops a window that a later show() has replaced from
                        // displaying itself.
                        if (showing && popLoadingWindow === this@PopLoadingWindow){
                            val binding = CustomviewPoploadingBinding.inflate(LayoutInflater.from(activity))
                            val contentView = binding.root
                            setContentView(contentView)
                            // A fixed size of 154 by 70 dp, converted to pixels.
                            width= ScreenUtil.dp2px(154)
                            height = ScreenUtil.dp2px(70)
                            animationStyle = ThemeResources.UniversalDialogAnimationStyle
                            isOutsideTouchable = outside

                            // Colour mode also makes the background transparent, while grey mode
                            // keeps the layout's own background. Both modes fall back to the
                            // bundled drawable when uiProvider or its resource is null.
                            if (isColours) {
                                val resId = CommonApp.uiProvider?.loadingPopColoursRes ?: DrawableIds.webp_loading_round
                                ImageLoader.displayAnimatedWebp(activity, resId, binding.imageViewTitle)
                                binding.llBg.setBackgroundColor(Color.TRANSPARENT)
                            } else {
                                val resId = CommonApp.uiProvider?.loadingPopGrayRes ?: DrawableIds.webp_loading_round
                                ImageLoader.displayAnimatedWebp(activity, resId, binding.imageViewTitle)
                            }
                            try {
                                // Skips display for an activity that is finishing or destroyed.
                                // Any other exception from showAtLocation is printed, not thrown.
                                if (!activity.isFinishing && !activity.isDestroyed){
                                    showAtLocation(view ?: activity.window.decorView, Gravity.CENTER, 0, 0)
                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
