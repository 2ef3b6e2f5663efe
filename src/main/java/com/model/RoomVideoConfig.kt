/*
 * Response carrying an optional nested video setting: bitrate, frame rate, dimensions.
 */
package com.model

class RoomVideoConfig(val liveVideoConfig: LiveVideoConfig? = null) : BaseResponseMode() {
    data class LiveVideoConfig(var bitrate: Int = 650, var frameRate: Int = 15, var videoDimensions: Int = 360)
}
