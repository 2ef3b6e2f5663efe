package com.selrolix.htmltextview

import android.text.Editable

/**
 * Handles one custom tag when it closes: output holds the text so far and the tag's text starts
 * at start. A single tag has no body and closes where it opens.
 */
interface TagHandler {

    fun handleTag(
        tag: String,
        output: Editable,
        start: Int,
        attrs: MutableMap<String, String>,
        style: Style,
        background: Background
    )

    fun isSingleTag(): Boolean
}
