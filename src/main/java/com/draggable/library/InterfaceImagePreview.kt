/*
 * Contract for showing images full screen: either one url with its source view, or a url list
 * opened at position, which defaults to 0.
 */
package com.draggable.library

import android.content.Context
import android.widget.ImageView

interface InterfaceImagePreview {
    /**
     * 浏览单张图片
     */
    fun previewSingle(context: Context, imageView: ImageView?, url: String?)

    /**
     * 浏览多张图片
     */
    fun previewMulti(
        context: Context,
        imageViews: ArrayList<ImageView>?,
        urls: ArrayList<String>?,
        position: Int = 0
    )
}
