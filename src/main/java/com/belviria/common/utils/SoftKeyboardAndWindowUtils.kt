/*
 * Reports soft-keyboard height and visibility changes for a window or view through a callback. On
 * Android 11 (API 30) and later it reads the IME bottom inset in a decor-view window-insets
 * listener, and reports -1 when that inset is zero. On older versions it adds a decor-view
 * layout-change listener that measures the visible display frame. In that path a change in the
 * frame's bottom edge counts as a keyboard change unless it equals the navigation-bar height. Both
 * older-version listeners read and write the object's shared prevBottom, navigationBarShowing and
 * rect fields.
 */
package com.belviria.common.utils

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View.OnLayoutChangeListener
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object SoftKeyboardAndWindowUtils {
    /**
     * 设置页面全屏
     */
    fun fullWindow(window: Window, isFull: Boolean) {
        // Passing !isFull means true lets content draw behind the system bars, and false keeps the
        // decor view fitted inside them.
        WindowCompat.setDecorFitsSystemWindows(window, !isFull)
    }

    /**
     * 把界面分成两部分
     * 页面上半部不做全屏留有输入框的一半
     * 并且监听键盘弹出和收起
     */
    fun imeShowListener(
        context: Context,
        window: Window,
        callback: (keyboardHeigh: Int, isShow: Boolean) -> Unit
    ): OnLayoutChangeListener? {
        // 键盘弹出时平移窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // API 30 and later get the insets-based path and a null return; older versions get a
        // layout listener that the caller can later remove.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fullWindow(window, false)

            // A View holds one such listener, so this replaces any listener set earlier on the
            // decor view.
            window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                // 获取软键盘的insets
                val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                // Hidden is reported as (-1, false) rather than 0, so callers can tell a collapse
                // apart from a real height.
                if (keyboardInsets.bottom == 0) {
                    // 键盘软件盘收起
                    callback.invoke(-1, false)
                } else {
                    // 键盘弹出，将ime的高度给外部
                    callback.invoke(keyboardInsets.bottom, isKeyboardVisible)
                }
                // windowInsets交给系统处理
                insets
            }
        } else {
            val listenerLayoutChange = OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                v.getWindowVisibleDisplayFrame(rect)
                // The first layout after prevBottom is 0 only records the navigation-bar state and
                // skips the callback; e.g. screen height 2400, bar 120 and frame bottom 2280 give
                // showing = true.
                if (prevBottom == 0) {
                    navigationBarShowing = ScreenUtil.getScreenHeight() - ScreenUtil.getNavBarHeight() == rect.bottom
                } else if (prevBottom - rect.bottom == ScreenUtil.getNavBarHeight() && !navigationBarShowing) {
                    navigationBarShowing = true
                } else if (prevBottom - rect.bottom == -ScreenUtil.getNavBarHeight() && navigationBarShowing) {
                    navigationBarShowing = false
                } else {
                    // 虚拟按键栏的高度不影响软键盘的高度判断
                    callback.invoke(prevBottom - rect.bottom, prevBottom - rect.bottom > 0)
                }
                // Stored so the next layout change is compared against this frame.
                prevBottom = rect.bottom
            }
            window.decorView.addOnLayoutChangeListener(listenerLayoutChange)
            // Returned so the caller can pass it to removeOnLayoutChangeListener.
            return listenerLayoutChange
        }
        return null
    }

    // 记录最后一个WindowFrame最底部值
    var prevBottom = 0
    // 记录上一次底部按键栏的位置
    var navigationBarShowing = false
    // 记录软键盘相关界面层的矩形数据
    val rect = Rect()

    /**
     * 当键盘弹出隐藏的时候会 调整大小。
     *
     * @param callback 监听获取键盘的value
     */
    fun imeShowListenerCompat(view: View, callback: (keyboardHeigh: Int, isShow: Boolean) -> Unit) {
        // 监听根布局的视图变化
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            // 获取软键盘的insets
            val keyboardInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val navigationInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            val isNavigationBarsVisible = windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())
            // Passes the raw bottom inset, so a hidden keyboard reports 0 here, not -1 as in the
            // other two methods.
            callback.invoke(keyboardInsets.bottom, isKeyboardVisible)
            // windowInsets交给系统处理回调window中的windowInsetsListener
            windowInsets
        }
    }

    /**
     * 当键盘弹出隐藏的时候会 调整大小。
     * 把顶部的状态栏空隙提供给用户做背景色。
     *
     * @param callback 监听获取键盘的value
     */
    fun imeShowListenerStatusBarNotAffected(
        context: Context,
        window: Window,
        callback: (keyboardHeight: Int, isShow: Boolean) -> Unit
    ): OnLayoutChangeListener? {
        // 键盘弹出时平移窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fullWindow(window, false)
            // Same inset logic as imeShowListener. The difference is that it returns the result of
            // the decor view's own onApplyWindowInsets, so the decor's default inset handling
            // still runs after the callback.
            window.decorView.setOnApplyWindowInsetsListener { _, windowInsets ->
                // 获取软键盘的insets
                val keyboardInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                val navigationInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
                if (keyboardInsets.bottom == 0) {
                    // 键盘软件盘收起
                    callback.invoke(-1, false)
                } else {
                    // 键盘弹出，将ime的高度给外部
                    callback.invoke(keyboardInsets.bottom, isKeyboardVisible)
                }
                // windowInsets交给系统处理回调window中的windowInsetsListener
                window.decorView.onApplyWindowInsets(windowInsets)
            }
        } else {
            // Same frame-bottom logic as imeShowListener, and it writes the same shared fields, so
            // both listeners share one prevBottom baseline.
            val listenerLayoutChange = OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                v.getWindowVisibleDisplayFrame(rect)
                if (prevBottom == 0) {
                    navigationBarShowing = ScreenUtil.getScreenHeight() - ScreenUtil.getNavBarHeight() == rect.bottom
                } else if (prevBottom - rect.bottom == ScreenUtil.getNavBarHeight() && !navigationBarShowing) {
                    navigationBarShowing = true
                } else if (prevBottom - rect.bottom == -ScreenUtil.getNavBarHeight() && navigationBarShowing) {
                    navigationBarShowing = false
                } else {
                    // 虚拟按键栏的高度不影响软键盘的高度判断
                    callback.invoke(prevBottom - rect.bottom, prevBottom - rect.bottom > 0)
                }
                prevBottom = rect.bottom
            }
            window.decorView.addOnLayoutChangeListener(listenerLayoutChange)
            return listenerLayoutChange
        }
        return null
    }
}
