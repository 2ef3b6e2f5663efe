package com.belviria.common.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher 的 DSL 写法，只需要设置关心的回调
 */
class KtxTextWatcher : TextWatcher {

    private var beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var afterTextChanged: ((Editable?) -> Unit)? = null

    fun beforeTextChanged(block: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        beforeTextChanged = block
    }

    fun onTextChanged(block: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        onTextChanged = block
    }

    fun afterTextChanged(block: (text: Editable?) -> Unit) {
        afterTextChanged = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged?.invoke(s)
    }
}
