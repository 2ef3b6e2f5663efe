/*
 * Lists the input modes: text, emoticon or none.
 */
package com.norravo.avchat

internal enum class InputMode2 {
    TEXT, EMOTICON, NONE
}
