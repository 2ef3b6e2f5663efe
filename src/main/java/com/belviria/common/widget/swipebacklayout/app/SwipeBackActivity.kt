package com.belviria.common.widget.swipebacklayout.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belviria.common.widget.swipebacklayout.SwipeBackLayout

/**
 * 可以从左边缘右滑关闭的页面
 */
open class SwipeBackActivity : AppCompatActivity() {

    private var swipeBackLayout: SwipeBackLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        swipeBackLayout = SwipeBackLayout(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        swipeBackLayout?.attachToActivity(this)
    }

    fun getSwipeBackLayout(): SwipeBackLayout {
        return swipeBackLayout ?: SwipeBackLayout(this).also { swipeBackLayout = it }
    }

    fun setSwipeBackEnable(enable: Boolean) {
        getSwipeBackLayout().setEnableGesture(enable)
    }
}
