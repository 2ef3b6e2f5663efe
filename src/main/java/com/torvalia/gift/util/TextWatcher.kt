/*
 * Holds three replaceable text-change callbacks, each defaulting to a no-op so callers set only
 * those they need.
 */
package com.torvalia.gift.util

import android.text.Editable

class TextWatcher(
    var beforeTextChanged: (text: CharSequence, start: Int, before: Int, after: Int) -> Unit = { _, _, _, _ -> },
    var onTextChanged: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit = { _, _, _, _ -> },
    var afterTextChanged: (text: Editable) -> Unit = {},
)
