package com.draggable.library.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Opens the full-screen image viewer over the current activity.
 */
object ImageViewerHelper {

    /**
     * One image of the viewer.
     */
    data class ImageInfo(val url: String)

    /** Null gives an empty list. */
    fun getPhotos(urls: ArrayList<String>?): ArrayList<ImageInfo> {
        val list = ArrayList<ImageInfo>()
        urls?.forEach { list.add(ImageInfo(it)) }
        return list
    }

    /**
     * Shows one image, zooming out of imageView when it is given.
     */
    fun showSimpleImage(context: Context, imageInfo: ImageInfo, imageView: ImageView?) {
        showImages(context, imageView?.let { arrayListOf(it) }, arrayListOf(imageInfo), 0)
    }

    /**
     * Shows the images in a pager starting at index; imageViews, when given, are the thumbnails
     * of the same positions, which the viewer zooms out of and back into. Nothing happens without
     * images or outside an activity.
     */
    fun showImages(context: Context, imageViews: List<ImageView>?, imageInfos: List<ImageInfo>, index: Int) {
        if (imageInfos.isEmpty()) return
        val activity = findActivity(context) ?: return
        if (activity.isFinishing) return
        val decor = activity.window.decorView as ViewGroup
        val viewer = ImageGalleryViewer(activity)
        decor.addView(viewer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewer.show(imageViews, imageInfos, index.coerceIn(0, imageInfos.size - 1))
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
