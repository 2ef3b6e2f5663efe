package com.mivotec.chat.livewidget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The room's message input. The back key, while the keyboard is up, closes the input panel (its
 * activity) together with the keyboard, instead of leaving an empty panel on screen.
 */
class BackHiddenEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            (context as? Activity)?.let {
                it.finish()
                return true
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
