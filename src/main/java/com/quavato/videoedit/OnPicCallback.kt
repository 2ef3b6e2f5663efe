package com.quavato.videoedit

import android.widget.ImageView
import app.media.ImageLoaderCallback

/**
 * Picture callback of the video editor. As the editor's image loader it is told of every
 * thumbnail the editor shows: the thumbnail's file, tagged with the image view's tag.
 */
interface OnPicCallback : ImageLoaderCallback {

    fun onResult(filePath: String?, tag: String)

    override fun loadImage(url: String?, img: ImageView?) {
        onResult(url, img?.tag?.toString() ?: "")
    }
}
