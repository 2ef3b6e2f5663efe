package com.belviria.common.troll

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

/**
 * Reads monitored response bodies: unzips gzip bodies and parses the text as JSON.
 */
object DtMonitorUtil {

    fun getBodyStr(bytes: ByteArray, charset: Charset?, contentEncoding: String?): String {
        val cs = charset ?: Charsets.UTF_8
        if ("gzip".equals(contentEncoding, ignoreCase = true)) {
            return try {
                GZIPInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), cs) }
            } catch (e: Exception) {
                String(bytes, cs)
            }
        }
        return String(bytes, cs)
    }

    /**
     * Null for a null, blank or unparseable text.
     */
    fun parseJson(str: String?): JsonElement? {
        if (str.isNullOrBlank()) return null
        return try {
            JsonParser.parseString(str)
        } catch (e: Exception) {
            null
        }
    }
}
