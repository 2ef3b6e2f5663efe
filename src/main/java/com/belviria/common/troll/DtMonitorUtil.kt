package com.belviria.common.troll

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

object DtMonitorUtil {

    /**
     * 响应体文本，gzip 压缩的先解压
     */
    fun getBodyStr(bytes: ByteArray, charset: Charset?, contentEncoding: String?): String? {
        val realCharset = charset ?: Charsets.UTF_8
        return try {
            if (contentEncoding.equals("gzip", ignoreCase = true)) {
                GZIPInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), realCharset) }
            } else {
                String(bytes, realCharset)
            }
        } catch (e: Exception) {
            String(bytes, realCharset)
        }
    }

    /**
     * 解析成 json，不是 json 时返回 null
     */
    fun parseJson(str: String?): JsonElement? {
        if (str.isNullOrEmpty()) return null
        return try {
            JsonParser.parseString(str)
        } catch (e: Exception) {
            null
        }
    }
}
