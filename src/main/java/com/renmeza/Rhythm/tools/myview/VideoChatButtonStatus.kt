/*
 * Names exactly two states, IDLE and CALLING, as a plain enum with no fields or behaviour.
 */
package com.renmeza.Rhythm.tools.myview

enum class VideoChatButtonStatus {
    IDLE, CALLING
}
