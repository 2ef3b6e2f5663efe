/*
 * Shows a bottom-anchored dialog with a title and a wheel of strings. Turning the wheel updates
 * the held selection, the OK button passes that selection to the registered listener, and cancel
 * dismisses. The starting selection is set in init and the views and window are set up in
 * onCreate, so setOnDialogClickListener may be called at any time before OK is pressed.
 */
package com.renmeza.Rhythm.tools.myview.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.view.Window
import android.view.WindowManager
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.tools.myview.PRhWheelView

/**
 * 底部滚轮选择弹窗
 */

class PRhBottomDialog(
    context: Context?,
    themeResId: Int,
    private val dataList: List<String>,
    content: String?,
    private var mSelectedPosition: Int,
    private val mSelectedTitle: String
) : Dialog(
    context!!, themeResId
) {
    private var mIOnDialogClickListener: IOnDialogClickListener? = null
    private var mSelectedContent: String?


    init {
        // A position of -1 means no preset choice, so the first item is preselected, which needs a
        // non-empty dataList; otherwise content is used as given, even when it is null or differs
        // from the item at mSelectedPosition.
        mSelectedContent = if (mSelectedPosition == -1) {
            dataList[0]
        } else {
            content
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custmview_wheel_view)
        setCanceledOnTouchOutside(true)
        val tvCancel = findViewById<TextView>(R.id.gg)
        val tvOk = findViewById<TextView>(R.id.gh)
        val titleTV : TextView = findViewById<TextView>(R.id.gi)
        val wheelView = findViewById<PRhWheelView>(R.id.c9f)
        wheelView.offset = 2
        wheelView.items1 = dataList
        // The wheel receives mSelectedPosition unchanged, including -1.
        wheelView.seletion = mSelectedPosition
        titleTV.text = mSelectedTitle
        wheelView.onWheelViewListener = object : PRhWheelView.OnWheelViewListener() {
            override fun onSelected(selectedIndex: Int, item: String?) {
                mSelectedContent = item
            }
        }
        tvCancel.setOnClickListener { dismiss() }
        // OK does nothing without both a listener and a selection, and the click itself does not
        // dismiss the dialog.
        tvOk.setOnClickListener {
            val l = mIOnDialogClickListener
            val c = mSelectedContent
            if (l != null && c != null) {
                l.onSaveListener(c)
            }
        }
        // Anchors the window at the bottom at full width over a transparent background and dims
        // what lies behind it by 0.4.
        val window = window
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setBackgroundDrawableResource(R.color.transparent)
        window.setDimAmount(0.4f)
    }

    fun setOnDialogClickListener(listener: IOnDialogClickListener?) {
        mIOnDialogClickListener = listener
    }

    interface IOnDialogClickListener {
        fun onSaveListener(item: String?)
    }
}
