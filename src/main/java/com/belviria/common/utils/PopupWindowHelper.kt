/*
 * Builds a wrap-content, focusable popup with a transparent background and shows it directly above
 * an anchor view. It is aligned to the anchor's right edge in left-to-right layouts and its left
 * edge in right-to-left.
 */
package com.belviria.common.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

object PopupWindowHelper {

    fun popupWindow(contentView: View): PopupWindow {
        return PopupWindow().apply {
            setContentView(contentView)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isFocusable = true
            isOutsideTouchable = true
        }
    }

    fun showPopupWindow(popupWindow: PopupWindow, view: View) {
        val arrLocation = IntArray(2)
        view.getLocationOnScreen(arrLocation)
        val x = arrLocation[0]
        val y = arrLocation[1]

        // Measuring first gives the popup's size before it is shown. Example: an anchor at (100,
        // 500) that is 200 wide, with a 150×80 popup, places the popup at (150, 420) in LTR.
        popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val width = popupWindow.contentView.measuredWidth
        val height = popupWindow.contentView.measuredHeight

        if (OtherUtils.isRtl()) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,  x, y - height)
        } else {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x + view.width - width, y - height)
        }


    }

}
