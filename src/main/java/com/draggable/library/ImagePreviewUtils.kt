package com.draggable.library

object ImagePreviewUtils {
    /**
     * Shared instance used by all callers, typed as the interface.
     */
    val preview:InterfaceImagePreview = DefaultPreview()
}
