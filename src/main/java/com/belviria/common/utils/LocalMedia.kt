/*
 * Holds one picked media file's paths and flags and resolves which path to use. availablePath
 * prefers the cropped path, then the compressed path, then the real path, then the original. The
 * cropped and compressed paths count only when their flag is set and the path is non-empty.
 */
package com.belviria.common.utils

import android.text.TextUtils

class LocalMedia {

    fun isCompressed(): Boolean {
        // Both the flag and a non-empty compressPath are required; TextUtils.isEmpty also treats
        // null as empty.
        return compressed && !TextUtils.isEmpty(compressPath)
    }

    fun isCut(): Boolean {
        return cut && !TextUtils.isEmpty(cutPath)
    }

    /**
     * 获取当前最终地址
     *
     * @return String
     */
    val availablePath: String
        get() {
            // Example: cut=false, compressed=true and compressPath="/c.jpg" return /c.jpg even
            // when realPath is set.
            val path: String = path

            if (isCut()) {
                return cutPath
            }

            if (isCompressed()) {
                return compressPath
            }

            if (realPath.isNotEmpty()) {
                return realPath
            }

            // Falls back to the original path, which stays empty if it was never assigned.
            return path
        }

    var id: Long = -1

    /**
     * 文件路径-原始路径
     */
    var path: String = ""

    /**
     * 文件路径-真实路径
     */
    var realPath: String = ""

    /**
     * 文件路径-文件压缩路径
     */
    var compressPath: String = ""

    /**
     * 文件路径-文件裁剪路径
     */
    var cutPath: String = ""

    /**
     * 是否裁剪
     *
     * @return true or false
     */
    var cut: Boolean = false

    /**
     * 所在位置
     */
    var position: Int = -1

    /**
     * 序号
     */
    var num: Int = -1

    /**
     * 媒体类型
     */
    var mimeType: String = ""

    /**
     * 是否压缩
     *
     * @return true or false
     */
    var compressed: Boolean = false

    /** 原图  */
    private var isOriginal: Boolean = false
}
