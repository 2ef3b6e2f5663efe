/*
 * Default image preview that forwards to ImageViewerHelper. A single url is wrapped in an
 * ImageInfo, and a url list is converted with getPhotos.
 */
package com.draggable.library

import android.content.Context
import android.widget.ImageView
import com.draggable.library.extension.ImageViewerHelper

class DefaultPreview : InterfaceImagePreview {
    override fun previewSingle(context: Context, imageView: ImageView?, url: String?) {
        // A null url shows nothing.
        url?.let { ImageViewerHelper.showSimpleImage(context,ImageViewerHelper.ImageInfo(it),imageView) }
    }

    override fun previewMulti(context: Context, imageViews: ArrayList<ImageView>?, urls: ArrayList<String>?, position: Int) {
        ImageViewerHelper.showImages(context,imageViews, ImageViewerHelper.getPhotos(urls),position)
    }

}
