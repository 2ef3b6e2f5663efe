package com.mivotec.chat.livewidget.model

/**
 * Where an anchor's tile sits in the multi-PK layout: the two halves, their upper and lower
 * cells, and the left/right quarters of a lower cell when a team has three or more anchors.
 */
enum class MultiPKLocation {
    LEFT,
    LEFT_UPPER,
    LEFT_DOWN,
    LEFT_DOWN_LEFT,
    LEFT_DOWN_RIGHT,
    RIGHT,
    RIGHT_UPPER,
    RIGHT_DOWN,
    RIGHT_DOWN_LEFT,
    RIGHT_DOWN_RIGHT
}
