/*
 * Direction a view moves in for AnimViewHelper's slide helpers.
 */
package com.renmeza.Rhythm.ui.login.helper

enum class AnimDirection {
    LEFT_TO_RIGHT,
    TOP_TO_BOTTOM,
    RIGHT_TO_LEFT,
    BOTTOM_TO_TOP
}
