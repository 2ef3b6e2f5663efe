package com.mivotec.im.ui.group.at

import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText
import com.mivotec.im.ui.group.at.method.Method
import com.mivotec.im.ui.group.at.util.KeyCodeDeleteHelper
import com.mivotec.im.ui.group.at.util.SpanFactory

/**
 * 微博式的@: "@nickname" is one piece of text, deleted whole by the delete key.
 */
object Weibo : Method {

    override fun init(editText: EditText) {
        editText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                KeyCodeDeleteHelper.onDelDown((v as EditText).text)
            } else {
                false
            }
        }
    }

    override fun newSpannable(user: ATUser): Spannable {
        return SpanFactory.newSpannable(user.getSpannableString(), user)
    }
}
