package com.draggable.library.core

/**
 * Where the thumbnail sits on screen (window coordinates, px) and the image's width/height
 * ratio. The viewer zooms from this rectangle and back to it.
 */
data class DraggableParamsInfo(
    val viewLeft: Int = 0,
    val viewTop: Int = 0,
    val viewWidth: Int = 0,
    val viewHeight: Int = 0,
    val scaledViewWhRadio: Float = 1f,
) {
    /** True when the thumbnail rectangle is known, so the viewer can animate from it. */
    fun isValid(): Boolean = viewWidth != 0 && viewHeight != 0
}
