package com.mivotec.im.ui.group.at.method

import android.text.Spannable
import android.widget.EditText
import com.mivotec.im.ui.group.at.ATUser

/**
 * 一种@的输入方式: how the input is prepared and how a mention becomes text.
 */
interface Method {
    fun init(editText: EditText)

    fun newSpannable(user: ATUser): Spannable
}
