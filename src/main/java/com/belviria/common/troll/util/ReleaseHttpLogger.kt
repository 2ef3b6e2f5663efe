/*
 * Gathers OkHttp logging-interceptor lines for one request and response into a buffer and hands
 * the finished block to RtcRequestHelper.requestBridge. A line starting with --> POST or --> GET
 * clears the buffer. Status lines, the --> END marker and single-line JSON bodies are appended,
 * and bodies first pass through decodeResponse and the bridge's formatJson. A <-- END HTTP line
 * flushes the buffer to logDebug with a tag. The buffer and tag persist between calls, so the
 * interceptor's line order decides what each flushed block contains.
 */
package com.belviria.common.troll.util

import com.norravo.request.RtcRequestHelper

import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONException
import org.json.JSONObject

/**
 * Logger for debug
 */
class ReleaseHttpLogger : HttpLoggingInterceptor.Logger {

    /**
     * Grows across log calls and is reset only when the next POST or GET start line arrives.
     */
    private val mMessage = StringBuilder()

    /**
     * Set from the most recent JSON body and stays empty until the first body is seen.
     */
    private var tag = ""

    override fun log(message: String) {
        if (message.startsWith("--> POST") || message.startsWith("--> GET")) {
            mMessage.setLength(0)
        }
        // 解密 JSON 响应
        var formattedMessage = message
        // A body is recognised only when one line starts and ends with matching braces or
        // brackets, e.g. {"a":1}.
        if ((message.startsWith("{") && message.endsWith("}")) ||
            (message.startsWith("[") && message.endsWith("]"))
        ) {
            formattedMessage = decodeResponse(message)
            // The check runs on the decoded text, so a heart_beat field inside encrypted data
            // still sets the heart-beat tag.
            if (formattedMessage.contains("heart_beat")) {
                tag = "heart-beat"
            } else {
                tag = "normal"
            }
            formattedMessage = RtcRequestHelper.requestBridge?.formatJson(formattedMessage).toString()
        }

        try {
            // The request method line and headers are never appended, so a block holds response
            // status lines, end markers and JSON bodies.
            if (message.startsWith("<--") ||
                message.startsWith("--> END") ||
                (message.startsWith("{") && message.endsWith("}")) ||
                (message.startsWith("[") && message.endsWith("]"))
            ) {
                mMessage.append(formattedMessage)
                mMessage.append("\n")
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            RtcRequestHelper.requestBridge?.let {
                e.printStackTrace()
                it.crashStatusLog("长度超过限制  " + Unit + " \n " + formattedMessage + " \n\n")
            }
            e.printStackTrace()
            return
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
            return
        }

        try {
            // This line also starts with <-- and was already appended above, so it appears in the
            // block before the trailing blank line.
            if (message.startsWith("<-- END HTTP")) {
                mMessage.append("\n")

                // The buffer is not cleared after sending; the next request's start line clears
                // it.
                RtcRequestHelper.requestBridge?.logDebug(mMessage.toString(), tag)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 解密 JSON 响应
     * @param jsonString 可能包含 _random 和 _sign 字段的 JSON 字符串
     * @return 解密后的 JSON 字符串；解密失败时返回原字符串，不需要解密时返回重新序列化的 JSON
     */
    private fun decodeResponse(jsonString: String): String {
        // With non-empty _random and _sign, the bridge decodes those two values; otherwise
        // JSONObject.toString re-serialises compactly. A top-level array makes the JSONObject
        // constructor throw, so it comes back unchanged.
        return try {
            val jsonObject = JSONObject(jsonString)
            val random = jsonObject.optString("_random")
            val sign = jsonObject.optString("_sign")

            if (random.isNotEmpty() && sign.isNotEmpty()) {
                // Returns the original string when no bridge is set.
                val decodedData = RtcRequestHelper.requestBridge?.decodeResponse(random, sign) ?: jsonString
                decodedData
            } else {
                jsonObject.toString()
            }
        } catch (e: JSONException) {
            // 不是有效的 JSON，返回原字符串
            jsonString
        }
    }
}
