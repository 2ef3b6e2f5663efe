/*
 * Holds one camera's index name, facing, orientation degrees and parameter string.
 */
package com.zennoza.lib.devicechecker.devicelibrary

data class CameraInfo(
    val cameraName: String,
    val cameraType: String,
    val cameraOrientation: String,
    val params: String,
)
