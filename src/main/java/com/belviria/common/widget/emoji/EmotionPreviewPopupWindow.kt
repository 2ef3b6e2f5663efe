/*
 * Shows a non-focusable 128dp square popup that previews an animated emotion image above a target
 * view. show positions the window centered above the target, shifted 5dp left and clamped 16dp
 * inside the screen edges. It shows a loading animation, swaps in the loaded image or a failure
 * image, and grows the view from its bottom-center pivot. move offsets the window from the stored
 * showX/showY, and hide shrinks and fades it over 128ms before calling dismiss. dismiss clears the
 * image and nulls contentView and context, so image loads and animations in show no longer reach a
 * view.
 */
package com.belviria.common.widget.emoji

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import app.res.DrawableIds
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.model.EmotionList

class EmotionPreviewPopupWindow(context: Context) : PopupWindow(context, null) {
    private val size: Int
    private val bottomMargin: Int
    private val screenPadding: Int
    /**
     * Shadows the popup's own content-view property; nulled in dismiss, so every use goes through
     * ?.
     */
    private var contentView: ImageView? = null
    private val interpolator: LinearInterpolator
    /**
     * Last position from show; move adds its offsets to these, not to the previous moved position.
     */
    private var showX = 0
    private var showY = 0
    /**
     * Nullable so dismiss can release it; asynchronous load callbacks check it again.
     */
    private var context: Context?
    override fun dismiss() {
        super.dismiss()
        contentView?.setImageDrawable(null)
        contentView = null
        context = null
    }

    fun hide() {
        contentView?.apply {
            animate().cancel()
            animate().scaleX(0f).scaleY(0f).alpha(0f).setInterpolator(interpolator)
                .setDuration(128).withEndAction {
                    dismiss()
                }.start()
        }
    }

    /**
     * Clamps x like show does. For example, with a 1080px screen, size 384 and padding 48, showX
     * 600 plus 200 gives 800, and 800+384 exceeds 1032, so x becomes 648.
     */
    fun move(xOffset: Int, yOffset: Int): Int {
        var x = showX + xOffset
        if (x < screenPadding) {
            x = screenPadding
        } else if (x + size > ScreenUtil.screenWidth - screenPadding) {
            x = ScreenUtil.screenWidth - screenPadding - size
        }

        // -1 for width and height keeps the current size.
        update(x, showY + yOffset, -1, -1)
        val location = IntArray(2)
        contentView?.getLocationOnScreen(location)
        // Returns the view's bottom edge in screen coordinates, or just size if contentView is
        // null.
        return location[1] + size
    }

    fun show(targetView: View, emotion: EmotionList.Data.DataList) {
        contentView?.let {
            context?.let { context ->
                ImageLoader.displayAnimatedWebp(
                    context, DrawableIds.gif_loading_circle, it
                )
            }
        }
        // Deferred with post so the loading animation is set first; the callback rechecks
        // contentView in case dismiss ran meanwhile.
        contentView?.post {
            context?.let { context ->
                ImageLoader.loadAnimatedWebp(context, emotion.file) { drawable ->
                    if (null != drawable) {
                        contentView?.setImageDrawable(drawable)
                        drawable.start()
                    } else {
                        contentView?.setImageResource(DrawableIds.img_loading_fail)
                    }
                }
            }
        }

        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        // Target top 1500, size 384 and margin 24 give showY 1092, so the window ends 24px above
        // the target.
        showY = location[1] - size - bottomMargin
        // Target x 100 and width 120 give 100+(120-384)/2 = -32, then -15 after the 5dp shift
        // (3px/dp), which clamps to 48.
        showX = location[0] + (targetView.width - size) / 2
        showX -= ScreenUtil.dp2px(5)
        if (showX < screenPadding) {
            showX = screenPadding
        } else if (showX + size > ScreenUtil.screenWidth - screenPadding) {
            showX = ScreenUtil.screenWidth - screenPadding - size
        }
        // NO_GRAVITY makes showX/showY absolute window coordinates.
        showAtLocation(targetView.rootView, Gravity.NO_GRAVITY, showX, showY)
        contentView?.apply {
            // Cancels a running hide so its end action cannot dismiss the newly shown popup.
            animate().cancel()
            animate().scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(interpolator)
                .setDuration(128).withEndAction {

                }
                .start()
        }
    }

    init {
        this.context = context
        size = ScreenUtil.dp2px(128)
        bottomMargin = ScreenUtil.dp2px(8)
        screenPadding = ScreenUtil.dp2px(16)
        setWidth(size)
        setHeight(size)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setFocusable(false)
        contentView = ImageView(context)
        contentView?.layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        contentView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val padding: Int = ScreenUtil.dp2px(12)
        contentView?.setPadding(padding, padding, padding, padding)
        val drawable = GradientDrawable()
        // Near-opaque fill and stroke: alpha 241 of 255.
        drawable.setColor(Color.argb(241, 255, 255, 255))
        drawable.cornerRadius = ScreenUtil.dp2px(8).toFloat()
        drawable.setStroke(ScreenUtil.dp2px(1), Color.argb(241, 241, 241, 241))
        contentView?.background = drawable
        setContentView(contentView)
        interpolator = LinearInterpolator()
        contentView?.pivotX = size / 2f
        // Bottom-center pivot makes the preview grow upward from the target.
        contentView?.pivotY = size.toFloat()
        // Starts at zero scale and alpha so the first show animates in from nothing.
        contentView?.scaleX = 0f
        contentView?.scaleY = 0f
        contentView?.alpha = 0f
    }
}
