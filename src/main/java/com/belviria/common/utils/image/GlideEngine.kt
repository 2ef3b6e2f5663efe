package com.belviria.common.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.yalantis.ucrop.UCropImageEngine

/**
 * 相册选择器和裁剪页用 Glide 加载图片
 */
class GlideEngine private constructor() : ImageEngine {

    private fun valid(context: Context?): Boolean {
        val activity = context as? android.app.Activity ?: return context != null
        return !activity.isFinishing && !activity.isDestroyed
    }

    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!valid(context) || imageView == null) return
        Glide.with(context!!).load(url).into(imageView)
    }

    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!valid(context) || imageView == null) return
        Glide.with(context!!).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        if (!valid(context) || imageView == null) return
        Glide.with(context!!).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8)).into(imageView)
    }

    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!valid(context) || imageView == null) return
        Glide.with(context!!).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context?) {
        if (!valid(context)) return
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        if (!valid(context)) return
        Glide.with(context!!).resumeRequests()
    }

    /**
     * 裁剪页按最大尺寸取位图
     */
    fun loadImage(
        context: Context?,
        url: Uri?,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>?
    ) {
        if (!valid(context)) return
        Glide.with(context!!).asBitmap().load(url).override(maxWidth, maxHeight)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    call?.onCall(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    call?.onCall(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    companion object {
        private val sInstance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = sInstance
    }
}
