package com.belviria.common.activity.webview

import android.view.MotionEvent
import android.view.Window
import android.webkit.WebView

/**
 * 网页窗口收起成小窗 / 展开 / 拖动
 */
interface IWebViewWindow {
    var isCollapse: Boolean
    fun windowCollapse(webView: WebView, width: Int, height: Int)
    fun windowDragEvent(window: Window, ev: MotionEvent?)
    fun windowExpand(webView: WebView)
}
