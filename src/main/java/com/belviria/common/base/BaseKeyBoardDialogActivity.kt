/*
 * Bottom-shown transparent activity that hides the status bar and listens on the window for the
 * soft keyboard appearing or disappearing, forwarding the events to onKeyBoardShow and
 * onKeyBoardHidden. The last keyboard height is read from PreferenceManager at construction and
 * written back whenever a different height is reported.
 */
package com.belviria.common.base

import android.os.Build
import android.view.View

import androidx.viewbinding.ViewBinding

import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.SoftKeyboardAndWindowUtils

/**
 * 底部弹出UI封装
 */
open class BaseKeyBoardDialogActivity<T: ViewBinding> : BaseTransparentActivity<T>() {
    var isKeyboardShowed = false
    var mSoftKeyboardHeight: Int = PreferenceManager.getInstance().getSoftKeyboardHeight()
    private var onLayoutChangeListener: View.OnLayoutChangeListener? = null
    override fun initView() {
        hideStatusBar()
        onLayoutChangeListener = SoftKeyboardAndWindowUtils.imeShowListener(this, window) { imeHeight, isShowing ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || imeHeight != 0) {
                if (isShowing && imeHeight > 0) {
                    onKeyBoardShow(imeHeight)
                } else {
                    onKeyBoardHidden()
                    isKeyboardShowed = false
                }
            }
        }
    }
    override fun onDetachedFromWindow() {
        onLayoutChangeListener?.let { listener ->
            window.decorView.removeOnLayoutChangeListener(listener)
        }
        super.onDetachedFromWindow()
    }

    open fun onKeyBoardHidden() {}
    open fun onKeyBoardShow(height: Int) {
        isKeyboardShowed = true
        // Writes the preference only on change; for example, stored 800 and reported 800 skips the
        // write.
        if (height != mSoftKeyboardHeight) {
            mSoftKeyboardHeight = height
            PreferenceManager.getInstance().setSoftKeyboardHeight(mSoftKeyboardHeight)
        }
    }

    override fun isBottomShow(): Boolean {
        return true
    }

    override fun initBinding() {}
}
