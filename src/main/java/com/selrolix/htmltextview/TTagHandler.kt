/*
 * Replaces the text written from start up to the end of the output with its entry in the shared
 * TranslateResCopy.translateResources map, and reports the tag as paired, not single.
 */
package com.selrolix.htmltextview

import android.annotation.SuppressLint
import android.text.Editable
import com.model.TranslateResCopy

class TTagHandler : TagHandler {

    @SuppressLint("Range")
    override fun handleTag(
        tag: String,
        output: Editable,
        start: Int,
        attrs: MutableMap<String, String>,
        style: Style,
        background: Background
    ) {
        // Nothing happens while the map is null. Only an exact key match is replaced; any other
        // text stays as written.
        TranslateResCopy.translateResources?.let {
            val str = output.subSequence(start, output.length).toString()
            if (it.containsKey(str)) {
                output.replace(start, output.length, it[str])
            }
        }
    }

    override fun isSingleTag(): Boolean {
        return false
    }
}
