/*
 * Collects OkHttp logging lines for one HTTP exchange and emits them as one debug log through the
 * request bridge. A request start line clears the buffer. Response lines and JSON bodies are
 * appended, with bodies decoded and pretty-printed by the bridge. The end of the response flushes
 * the buffer under a tag chosen from the last JSON body.
 */
package com.belviria.common.troll.util

import com.norravo.request.RtcRequestHelper
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject

class HttpLogger : HttpLoggingInterceptor.Logger {
    /**
     * Buffers the current exchange, reset by the next request start line.
     */
    private val mMessage = StringBuilder()

    /**
     * Keeps its value between exchanges, so an exchange with no JSON body reuses the previous tag.
     */
    private var tag = ""

    /**
     * Example: "[1,2]" is not a JSON object, so it throws and is returned unchanged. An object
     * missing "_random" or "_sign", or with either empty, is returned re-serialized. Otherwise the
     * bridge decodes it, and the raw body is used if no bridge is set.
     */
    private fun decodeResponse(body: String): String {
        return try {
            val jsonObject = JSONObject(body)
            val random = jsonObject.optString("_random")
            val key = jsonObject.optString("_sign")
            if (random.isEmpty() || key.isEmpty()) {
                jsonObject.toString()
            } else {
                RtcRequestHelper.requestBridge?.decodeResponse(random, key) ?: body
            }
        } catch (e: JSONException) {
            body
        }
    }

    override fun log(message: String) {
        // Only POST and GET start lines reset the buffer, so other methods append to the previous
        // exchange's text.
        if (message.startsWith("--> POST") || message.startsWith("--> GET")) {
            mMessage.setLength(0)
        }
        var logText = message
        if (message.startsWith("{") && message.endsWith("}")
            || message.startsWith("[") && message.endsWith("]")
        ) {
            logText = decodeResponse(message)
            tag = "normal"
            if (logText.contains("heart_beat")) {
                tag = "heart-beat"
            }
            // With no bridge, toString on null makes logText the text "null".
            logText = RtcRequestHelper.requestBridge?.formatJson(logText).toString()
        }
        try {
            // Request headers and request lines other than "--> END" are not kept. Only response
            // lines, the request end marker and JSON bodies go into the buffer.
            if (message.startsWith("<--")
                || message.startsWith("--> END")
                || message.startsWith("{") && message.endsWith("}")
                || message.startsWith("[") && message.endsWith("]")
            ) {
                mMessage.append(logText)
                mMessage.append("\n")
            }
            try {
                // The whole exchange is emitted once, at the response end marker, with the
                // trailing newline.
                if (message.startsWith("<-- END HTTP")) {
                    mMessage.append("\n")

                    RtcRequestHelper.requestBridge?.logDebug(
                        mMessage.toString(),
                        tag
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            // the stack trace is printed while building the text, which then holds its Unit result
            RtcRequestHelper.requestBridge?.crashStatusLog(
                "长度超过限制  ${e.printStackTrace()} \n $logText \n\n"
            )
            e.printStackTrace()
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
