package com.mivotec.im.model

/**
 * GIF表情 (chat/gif): its id and the file it plays.
 */
data class Gif_face(
    var id: String = "",
    var filename: String? = null
)
