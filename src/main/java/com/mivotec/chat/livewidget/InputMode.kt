package com.mivotec.chat.livewidget

/**
 * Which panel the room input dialog shows under its text field: none, the keyboard, the emoji
 * picker or the comment keys.
 */
internal enum class InputMode {
    NONE, TEXT, EMOTICON, COMMENTKEYS
}
