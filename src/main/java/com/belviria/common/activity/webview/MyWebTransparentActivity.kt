package com.belviria.common.activity.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.belviria.common.base.ActivityList

/**
 * 以弹框形式打开的网页：透明页面，窗口按给定的宽高(px)贴在右下角，0 表示铺满
 */
class MyWebTransparentActivity : MyWebActivity() {

    companion object {
        private const val DIALOG_HEIGHT = "dialog_height"
        private const val DIALOG_WIDTH = "dialog_width"
        private const val DIALOG_MARGIN_RIGHT = "dialog_margin_right"
        private const val DIALOG_MARGIN_BOTTOM = "dialog_margin_bottom"

        /**
         * @param baseUrl 用于检查页面是否已打开
         * @param lock 为false时保持屏幕常亮
         */
        @JvmStatic
        fun show(
            activity: Activity?,
            baseUrl: String,
            url: String,
            dialogHeight: Int,
            dialogWidth: Int,
            dialogMarginRight: Int,
            dialogMarginBottom: Int,
            isExternalUrl: Boolean,
            lock: Boolean
        ) {
            if (activity == null || ActivityList.isExistsZoomWebPage(baseUrl)) return
            activity.startActivity(Intent(activity, MyWebTransparentActivity::class.java).apply {
                putExtra(MyWebActivity.IS_EXTERNAL_URL, isExternalUrl)
                putExtra(MyWebActivity.BASE_URL, baseUrl)
                putExtra(MyWebActivity.URL, url)
                putExtra("lock", lock)
                putExtra(DIALOG_HEIGHT, dialogHeight)
                putExtra(DIALOG_WIDTH, dialogWidth)
                putExtra(DIALOG_MARGIN_RIGHT, dialogMarginRight)
                putExtra(DIALOG_MARGIN_BOTTOM, dialogMarginBottom)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val height = intent.getIntExtra(DIALOG_HEIGHT, 0)
        val width = intent.getIntExtra(DIALOG_WIDTH, 0)
        window.attributes = window.attributes.apply {
            this.width = if (width > 0) width else WindowManager.LayoutParams.MATCH_PARENT
            this.height = if (height > 0) height else WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM or Gravity.END
            x = intent.getIntExtra(DIALOG_MARGIN_RIGHT, 0)
            y = intent.getIntExtra(DIALOG_MARGIN_BOTTOM, 0)
        }
    }
}
