package com.model

import java.io.Serializable

/**
 * 文案中插入的图标 (a custom node's icon_style): the picture and its size, and the text position it
 * goes after, set when the text is built.
 */
data class IconStyle(
    var icon: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var position: Int = 0
) : Serializable
