/*
 * Returns an ImageFilterView, reusing a still-reachable one from a synchronized pool of soft
 * references with its drawable cleared, otherwise creating a fresh one for the context.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import android.content.Context
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.util.Pools
import java.lang.ref.SoftReference

object  PRhImageViewPool {
    private val imageViewPool = Pools.SynchronizedPool<SoftReference<ImageFilterView>>(54)

    fun getImageView(context: Context) : ImageFilterView {
        return imageViewPool.acquire()?.get()?.apply {
            setImageDrawable(null)
        } ?: ImageFilterView(context)
    }

}
