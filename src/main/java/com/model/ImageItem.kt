package com.model

import java.io.Serializable

/**
 * A picked picture ready for upload: its local path, its file type (the extension) and its size.
 */
data class ImageItem(
    val path: String,
    val type: String,
    val size: Int = 0
) : Serializable
