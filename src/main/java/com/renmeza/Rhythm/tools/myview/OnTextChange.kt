/*
 * Callback contract reporting the new text plus an edit's start, old length and new length.
 */
package com.renmeza.Rhythm.tools.myview

interface OnTextChange {
    fun onTextChange(text: String?, start: Int, lengthBefore: Int, lengthAfter: Int)
}
