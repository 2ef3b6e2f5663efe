package com.belviria.common.utils

import android.graphics.BitmapFactory
import java.io.File

object BitmapDecoder {

    /**
     * 只读图片尺寸不解码像素：[宽, 高]，读不出来返回 null
     */
    fun decodeBound(file: File): IntArray? {
        if (!file.exists()) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return intArrayOf(options.outWidth, options.outHeight)
    }
}
