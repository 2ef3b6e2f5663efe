/*
 * Builds okhttp HttpUrl values by setting a path on a base URL and appending query parameters from
 * a map, and checks whether a URL string already carries a given query key. The String overloads
 * parse first and then defer to the HttpUrl overload.
 */
package com.belviria.common.troll

import android.net.Uri
import android.text.TextUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 *@description 拼接请求符合
 */
object UrlUtils {
    /**
     * 给baseurl拼接path参数
     *
     * @param baseUrl  baseurl
     * @param path     pathurl
     * @param map 参数
     * @return 拼接后的url
     */
    fun buildUrl(baseUrl: String, path: String, map: Map<String, String>): HttpUrl {
        // An unparsable base URL throws a RuntimeException instead of returning null.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw RuntimeException("Illegal url")
        return buildUrl(httpUrl.newBuilder().encodedPath(path).build(), map)
    }

    fun hasQuery(url: String, key: String): Boolean {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return false
        }
        val uri = Uri.parse(url)
        // Opaque URIs such as mailto:x have no query to read, so they report false.
        if (uri.isOpaque) {
            return false
        }
        val parameterNames: Set<String?> = uri.queryParameterNames
        return parameterNames.contains(key)
    }

    fun buildUrl(url: String, map: Map<String, String>): HttpUrl {
        val httpUrl = url.toHttpUrlOrNull() ?: throw RuntimeException("Illegal url")
        return buildUrl(httpUrl, map)
    }

    fun buildUrl(url: HttpUrl, map: Map<String, String>): HttpUrl {
        val builder: HttpUrl.Builder = url.newBuilder()
        if (!map.isEmpty()) {
            for ((key, value) in map) {
                // addQueryParameter appends an encoded pair, so a key already in the URL gets a
                // second value rather than being replaced.
                builder.addQueryParameter(key, value)
            }
        }
        return builder.build()
    }
}
