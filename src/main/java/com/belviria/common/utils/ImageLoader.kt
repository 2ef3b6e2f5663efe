package com.belviria.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.belviria.CommonApp
import com.belviria.common.net.Apis
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.WebpGlideLibraryModule
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * 图片加载，统一走 Glide。
 * 第一个参数可以是 Context / Activity / Fragment / View，页面已经销毁时不加载。
 * 地址是相对路径时拼上资源域名 [Apis.assetHost]，带宽高时用 OSS 缩放参数只下载需要的尺寸。
 */
object ImageLoader {

    @Volatile
    private var webpRegistered = false

    /**
     * context 可用：不为空，且所在的 Activity 没有 finishing/destroyed
     */
    @JvmOverloads
    fun fine(context: Context?, block: ((Context) -> Unit)? = null): Boolean {
        if (context == null) return false
        val activity = findActivity(context)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return false
        block?.invoke(context)
        return true
    }

    private fun findActivity(context: Context?): Activity? {
        var ctx = context
        while (ctx != null) {
            if (ctx is Activity) return ctx
            ctx = if (ctx is ContextWrapper) ctx.baseContext else null
        }
        return null
    }

    private fun requestManager(any: Any?): RequestManager? {
        val manager = when (any) {
            is Fragment -> {
                if (!any.isAdded || any.isDetached || any.context == null) return null
                Glide.with(any)
            }
            is View -> if (fine(any.context)) Glide.with(any) else null
            is Context -> if (fine(any)) Glide.with(any) else null
            else -> Glide.with(CommonApp.application)
        } ?: return null
        registerWebp(CommonApp.application)
        return manager
    }

    /**
     * 动图 webp 的解码器是 Glide 的库模块，这里在第一次加载前注册一次
     */
    private fun registerWebp(context: Context) {
        if (webpRegistered) return
        synchronized(this) {
            if (webpRegistered) return
            val glide = Glide.get(context)
            WebpGlideLibraryModule().registerComponents(context, glide, glide.registry)
            webpRegistered = true
        }
    }

    private fun isLocal(url: String): Boolean {
        return url.startsWith("/") || url.startsWith("file:") || url.startsWith("content:")
                || url.startsWith("android.resource:") || url.startsWith("data:")
    }

    /**
     * 资源完整地址。相对路径拼上资源域名；有 style 时用 OSS 图片样式，否则宽高大于 0 时按宽高缩放
     */
    fun getOSSUrl(url: String?, width: Int, height: Int, style: String?): String {
        if (url.isNullOrEmpty()) return ""
        if (isLocal(url)) return url
        val fullUrl = Apis.getAssetsFullUrl(url)
        if (fullUrl.contains("x-oss-process")) return fullUrl
        val process = when {
            !style.isNullOrEmpty() -> "style/$style"
            width > 0 && height > 0 -> "image/resize,m_fill,w_$width,h_$height"
            else -> return fullUrl
        }
        val separator = if (fullUrl.contains("?")) "&" else "?"
        return "$fullUrl${separator}x-oss-process=$process"
    }

    private fun model(url: Any?, width: Int, height: Int, style: String?): Any? {
        return when (url) {
            is String -> if (url.isEmpty()) null else getOSSUrl(url, width, height, style)
            is File -> url
            else -> url
        }
    }

    private fun <T> RequestBuilder<T>.placeholderAndSize(width: Int, height: Int): RequestBuilder<T> {
        var builder = this
        CommonApp.uiProvider?.defaultLoadImg?.let {
            if (it != 0) builder = builder.placeholder(it).error(it)
        }
        if (width > 0 && height > 0) builder = builder.override(width, height)
        return builder
    }

    private fun dp2px(dp: Int): Int {
        return (dp * CommonApp.application.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * @param cropCircle 裁成圆形
     * @param style OSS 图片样式
     * @param radius 圆角，dp
     * @param force 跳过内存缓存，重新加载
     */
    @JvmOverloads
    fun displayImage(
        context: Any?,
        url: Any?,
        imageView: ImageView?,
        cropCircle: Boolean = false,
        width: Int = 0,
        height: Int = 0,
        style: String = "",
        radius: Int = 0,
        force: Boolean = false
    ) {
        if (imageView == null) return
        val manager = requestManager(context) ?: return
        var builder = manager.load(model(url, width, height, style)).placeholderAndSize(width, height)
        if (cropCircle) {
            builder = builder.transform(CircleCrop())
        } else if (radius > 0) {
            builder = builder.transform(RoundedCorners(dp2px(radius)))
        }
        if (force) {
            builder = builder.skipMemoryCache(true)
        }
        builder.into(imageView)
    }

    fun displayImage(
        context: Any?,
        url: Any?,
        imageView: ImageView?,
        cropCircle: Boolean,
        width: Int,
        height: Int,
        force: Boolean
    ) = displayImage(context, url, imageView, cropCircle, width, height, "", 0, force)

    @JvmName("displayImageRound")
    fun displayImage(context: Any?, url: Any?, imageView: ImageView?, isRound: Boolean) =
        displayImage(context, url, imageView, cropCircle = isRound)

    @JvmOverloads
    fun displayImage(
        context: Any?,
        url: Any?,
        imageView: ImageView?,
        width: Int,
        height: Int,
        cropCircle: Boolean = false
    ) = displayImage(context, url, imageView, cropCircle, width, height, "", 0, false)

    /**
     * 动图 webp（也可以是本地资源 id），无限循环播放
     */
    @JvmOverloads
    fun displayAnimatedWebp(context: Any?, url: Any?, imageView: ImageView?, cropCircle: Boolean = false) {
        if (imageView == null) return
        val manager = requestManager(context) ?: return
        var builder = manager.load(model(url, 0, 0, "")).placeholderAndSize(0, 0)
        if (cropCircle) builder = builder.circleCrop()
        builder.into(imageView)
    }

    /**
     * 只取图片，不显示。失败时回调 null
     */
    fun loadImage(context: Any?, url: Any?, callback: (Drawable?) -> Unit) {
        val manager = requestManager(context) ?: return
        manager.load(model(url, 0, 0, "")).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * 动图 webp，回调的 drawable 由调用方决定循环次数和开始播放。不是动图或者失败时回调 null
     */
    fun loadAnimatedWebp(context: Any?, url: Any?, callback: (WebpDrawable?) -> Unit) {
        val manager = requestManager(context) ?: return
        manager.`as`(WebpDrawable::class.java).load(model(url, 0, 0, ""))
            .into(object : CustomTarget<WebpDrawable>() {
                override fun onResourceReady(resource: WebpDrawable, transition: Transition<in WebpDrawable>?) {
                    callback(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 圆角位图，回调的是 [BitmapDrawable]
     * @param radius 圆角，dp
     */
    fun loadCornersImage(
        context: Any?,
        url: Any?,
        width: Int = 0,
        height: Int = 0,
        style: String? = "",
        radius: Int = 0,
        block: (Drawable?) -> Unit
    ) {
        val manager = requestManager(context) ?: return
        var builder = manager.asBitmap().load(model(url, width, height, style))
        if (width > 0 && height > 0) builder = builder.override(width, height)
        if (radius > 0) builder = builder.transform(RoundedCorners(dp2px(radius)))
        builder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                block(BitmapDrawable(CommonApp.application.resources, resource))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                block(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * 先查磁盘缓存再下载(原图和缩放图都缓存)
     */
    fun loadImageWithCache(
        context: Any?,
        url: Any?,
        width: Int,
        height: Int,
        style: String?,
        cropCircle: Boolean,
        onResult: (Drawable?) -> Unit
    ) {
        val manager = requestManager(context) ?: return
        var builder = manager.load(model(url, width, height, style)).diskCacheStrategy(DiskCacheStrategy.ALL)
        if (width > 0 && height > 0) builder = builder.override(width, height)
        if (cropCircle) builder = builder.circleCrop()
        builder.into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onResult(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onResult(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * 下载 .9.png，带 9-patch 信息时返回 [NinePatchDrawable]，否则是普通位图
     */
    fun loadNinePatchDrawable(context: Any?, url: String?, callback: (Drawable?) -> Unit) {
        val manager = requestManager(context) ?: return
        manager.asFile().load(model(url, 0, 0, "")).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                val bitmap = BitmapFactory.decodeFile(resource.absolutePath)
                if (bitmap == null) {
                    callback(null)
                    return
                }
                val resources = CommonApp.application.resources
                val chunk = bitmap.ninePatchChunk
                if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                    callback(NinePatchDrawable(resources, bitmap, chunk, Rect(), null))
                } else {
                    callback(BitmapDrawable(resources, bitmap))
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
