/*
 * Holds one shared DefaultPreview instance and hands it out as the preview implementation.
 */
package com.draggable.library

object ImagePreviewUtils {
    private val preview:InterfaceImagePreview = DefaultPreview()
    fun getPreview() = preview
}
