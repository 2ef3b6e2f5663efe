/*
 * Supplies a SmartRefreshLayout pull-down header that shows only a centred, looping animated
 * image. The image is set up once in the constructor, and no drag, release, finish or state
 * callback changes the view afterwards. The header therefore looks the same at every stage of a
 * pull, while the layout moves it in and out. The drawable comes from the app's UI provider when
 * one is set, and otherwise from a bundled default.
 */
package com.belviria.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.res.DrawableIds
import com.belviria.CommonApp
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * A header whose whole view is itself: it implements RefreshHeader directly and adds one ImageView
 * child.
 */
@SuppressLint("RestrictedApi")
class MyRefreshLayout @JvmOverloads constructor(
    context: Context, attrs:
    AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    init {
        gravity = Gravity.CENTER
        // addView without parameters gives the child default LinearLayout parameters. That is why
        // layoutParams is non-null and its width and height can be set on the next lines.
        val icon = ImageView(context).apply { addView(this) }
        // Gives a fixed 118 x 54 dp box; the conversion happens here, so the pixel size follows
        // the screen density.
        icon.layoutParams.width = ScreenUtil.dp2px(/*dp*/118)
        icon.layoutParams.height = ScreenUtil.dp2px(/*dp*/54)
        // CENTER_INSIDE keeps the aspect ratio and only shrinks an image that is larger than the
        // 118 x 54 dp box.
        icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // When uiProvider is null, the `?:` falls back to the bundled loading webp.
        ImageLoader.displayAnimatedWebp(
            context,
            CommonApp.uiProvider?.loadingPopColoursRes ?: DrawableIds.webp_loading_round,
            icon
        )
    }

    /**
     * With Translate, the header sits above the content and slides down with it during a pull, so
     * it never overlaps the content.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): MyRefreshLayout {
        return this //真实的视图就是自己，不能返回null
    }

    /**
     * Theme colours passed in by the layout are ignored, so they never tint the icon.
     */
    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        // This header has no open animation of its own, so the layout's auto refresh drives it.
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(
        refreshLayout: RefreshLayout, height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Returning 0 means the layout waits no extra time after a refresh ends before it closes the
     * header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Every branch is empty, so no state change alters the icon or its animation.
        when (newState) {

            RefreshState.PullDownCanceled -> {
            }
            RefreshState.Refreshing -> {
            }
            RefreshState.ReleaseToRefresh -> {
            }
            else -> {

            }
        }
    }

}
