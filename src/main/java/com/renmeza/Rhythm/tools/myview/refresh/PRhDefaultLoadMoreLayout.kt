package com.renmeza.Rhythm.tools.myview.refresh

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
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 默认的加载更多：和下拉刷新(MyRefreshLayout)一样的加载动画，没有更多数据时不显示
 */
@SuppressLint("RestrictedApi")
class PRhDefaultLoadMoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshFooter {

    private val icon = ImageView(context)

    init {
        gravity = Gravity.CENTER
        addView(icon)
        icon.layoutParams.width = ScreenUtil.dp2px(/*dp*/118)
        icon.layoutParams.height = ScreenUtil.dp2px(/*dp*/54)
        icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        ImageLoader.displayAnimatedWebp(
            context,
            CommonApp.uiProvider?.loadingPopColoursRes ?: DrawableIds.webp_loading_round,
            icon
        )
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        icon.visibility = if (noMoreData) GONE else VISIBLE
        return true
    }

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): PRhDefaultLoadMoreLayout = this

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }
}
