package com.mivotec.im.ui.group.at.method

import android.text.Spannable
import android.widget.EditText
import com.mivotec.im.ui.group.at.ATUser

/**
 * 持有当前的@方式
 */
class MethodContext {
    private var method: Method? = null

    fun setMethod(method: Method) {
        this.method = method
    }

    fun init(editText: EditText) {
        method?.init(editText)
    }

    fun newSpannable(user: ATUser): Spannable? {
        return method?.newSpannable(user)
    }
}
