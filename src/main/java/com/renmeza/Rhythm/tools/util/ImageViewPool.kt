/*
 * Recycles ImageFilterView instances through a synchronized pool of up to 54 soft references, so
 * released views can be reused.
 */
package com.renmeza.Rhythm.tools.util

import android.content.Context
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.util.Pools
import java.lang.ref.SoftReference

object ImageViewPool {

    private val imageViewPool = Pools.SynchronizedPool<SoftReference<ImageFilterView>>(54)

    fun getImageView(context: Context) :ImageFilterView{
        // An empty pool and a cleared reference both yield a new view.
        val imageFilterView = imageViewPool.acquire()?.get()
        return imageFilterView ?: ImageFilterView(context)

    }

    fun releaseView(imageView: ImageFilterView): Boolean {
        return imageViewPool.release(SoftReference(imageView))
    }


}
