/*
 * Pins a home-screen shortcut that opens a URL, with an icon built from whatever the caller
 * passes. requestPin turns a resource ID, Bitmap or Drawable into an IconCompat directly. A String
 * is loaded as an image URL through Glide, and the flow continues in its callback. Any other icon
 * value means no icon. Every path ends in startRequestPin, which builds the intent from
 * CommonApp.iBridgeListener, falls back to a default drawable resource, asks ShortcutManagerCompat
 * to pin, and updates an already pinned shortcut with the same id.
 */
package com.belviria.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.graphics.drawable.IconCompat

import com.belviria.CommonApp
import com.belviria.common.utils.image.GlideApp
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import app.res.DrawableIds

object PinShortcutUtil {

    /**
     * 加载远程图标并转换为IconCompat
     */
    private fun loadIcon(context: Context, iconUrl: String, result: (IconCompat?) -> Unit) {
        // The load is asynchronous: success passes an icon to result, failure passes null, and a
        // cleared load never calls back.
        GlideApp.with(context)
            .asBitmap()
            .load(iconUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val icon = IconCompat.createWithBitmap(resource)
                    result(icon)
                }

                // Nothing calls result here, so a load cleared before it finishes never reaches
                // startRequestPin and no shortcut is requested.
                override fun onLoadCleared(placeholder: Drawable?) {}

                // A null icon makes startRequestPin use the default icon, so a failed URL load
                // still pins a shortcut.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    result(null)
                }
            })
    }

    /**
     * id identifies the shortcut for both the pin request and the later update, and label becomes
     * its short label.
     */
    private fun startRequestPin(
        context: Context,
        url: String,
        id: String,
        label: String,
        icon: IconCompat?
    ) {
        // Catching Throwable drops every failure from the bridge or ShortcutManagerCompat
        // silently, and the caller gets no result.
        try {
            // Returns without pinning when there is no bridge listener or it yields no intent;
            // otherwise the returned intent is changed in place to view the given URL.
            val intent = CommonApp.iBridgeListener?.createShortcutIntent(context)?.apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            } ?: return
            // 1. 创建图标（未提供时使用默认图标）
            val iconCompat: IconCompat = icon ?: IconCompat.createWithResource(context, DrawableIds.ic_logo)

            // 2. 创建快捷方式信息
            val shortcutInfo = ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(label)
                .setIcon(iconCompat)
                .setIntent(intent)
                .build()

            // 3. 请求添加桌面快捷方式
            ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null)

            // 4. 若已固定相同ID的快捷方式，则更新其内容
            val pinnedShortcuts = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            // requestPinShortcut only asks the launcher; when this id is already pinned,
            // updateShortcuts refreshes its label, icon and intent.
            if (pinnedShortcuts.any { it.id == id }) {
                ShortcutManagerCompat.updateShortcuts(context, listOf(shortcutInfo))
            }
        } catch (_: Throwable) {
        }
    }


    /**
     * 处理不同类型的icon参数并请求添加快捷方式
     */
    fun requestPin(context: Context?, url: String, id: String, label: String, icon: Any? = null) {
        // A null context does nothing: no icon load and no shortcut request.
        if (context == null) return

        // 根据不同类型的icon参数转换为IconCompat或异步加载
        when (icon) {
            is String -> {
                // 图片地址，异步加载
                loadIcon(context, icon) { iconCompat ->
                    startRequestPin(context, url, id, label, iconCompat)
                }
            }

            is Int -> {
                // 资源ID（R.drawable.xxx）
                val iconCompat = IconCompat.createWithResource(context, icon)
                startRequestPin(context, url, id, label, iconCompat)
            }

            is Bitmap -> {
                // Bitmap对象
                val iconCompat = IconCompat.createWithBitmap(icon)
                startRequestPin(context, url, id, label, iconCompat)
            }

            is Drawable -> {
                // Drawable对象，需要转换为Bitmap
                val bitmap = icon.toBitmapOrNull()
                // toBitmapOrNull can return null, e.g. for a drawable with no intrinsic size, and
                // then the default icon is used.
                val iconCompat = if (bitmap != null) {
                    IconCompat.createWithBitmap(bitmap)
                } else {
                    null
                }
                startRequestPin(context, url, id, label, iconCompat)
            }

            else -> {
                // null或其他类型，使用默认图标
                startRequestPin(context, url, id, label, null)
            }
        }
    }


}
