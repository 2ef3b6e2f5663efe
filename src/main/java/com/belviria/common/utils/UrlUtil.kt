package com.belviria.common.utils

object UrlUtil {

    /**
     * 是否已经是完整地址(http/https)
     */
    fun isUrlPrefix(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return url.startsWith("http://", true) || url.startsWith("https://", true)
    }

    /**
     * 地址里文件的后缀(不含点)，去掉 query 和 fragment；没有后缀时返回 ""
     */
    fun getSuffix(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val path = url.substringBefore('#').substringBefore('?')
        val name = path.substringAfterLast('/')
        val index = name.lastIndexOf('.')
        return if (index >= 0 && index < name.length - 1) name.substring(index + 1) else ""
    }
}
