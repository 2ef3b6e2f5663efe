package com.zenroro.facemlkit.tools

/**
 * Size and orientation of one camera preview frame.
 */
class FrameMetadata(
    val width: Int,
    val height: Int,
    val rotation: Int,
    val cameraFacing: Int,
)
