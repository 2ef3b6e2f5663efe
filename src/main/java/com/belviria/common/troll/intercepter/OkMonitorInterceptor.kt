/*
 * Wraps each OkHttp call to time it, report it to RtcRequestHelper.requestBridge, and turn failed
 * or rejected responses into exceptions. monitorHandle reads the whole response body once, passes
 * bridge-listed URLs through on a 200, and throws BlockedServerException for any other status.
 * Otherwise the parsed JSON goes to the bridge's decodeApiHandle, the result is logged and checked
 * by ResponseUtil.shouldBlockResponse, and a rejection becomes an ApiException. Every bridge call
 * is skipped when requestBridge is null.
 */
package com.belviria.common.troll.intercepter

import com.belviria.common.troll.DtMonitorUtil
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.troll.exception.BlockedServerException
import com.belviria.common.troll.util.ResponseUtil
import com.norravo.request.RtcRequestHelper
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * 网络请求监控拦截器，记录请求日志并检查响应
 */
class OkMonitorInterceptor : Interceptor {

    /**
     * 真正的调用这个
     */
    override
    fun intercept(chain: Interceptor.Chain): Response {
        return monitorHandle(chain)
    }

    /**
     * 实现拦截
     */
    @Throws(IOException::class)
    private fun monitorHandle(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url
        val requestBody = request.body
        val requestStartMillis = System.currentTimeMillis()
        val requestStartNanos = System.nanoTime()
        var responseTimeMs: Long = 0
        val response: Response
        response = try {
            //继续执行
            chain.proceed(request)
        } catch (e: Exception) {
            // A transport failure such as a timeout is timed and reported, then rethrown
            // unchanged, so callers see the original exception.
            responseTimeMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - requestStartNanos)
            RtcRequestHelper.requestBridge?.onError(
                requestStartMillis,
                requestUrl.toString(),
                responseTimeMs,
                e
            )
            throw e
        }
        responseTimeMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - requestStartNanos)
        val code = response.code
        // Any status other than 200 counts as an error, so 201 or 204 are treated like 500.
        val httpError = code != 200
        //响应数据
        val headers = response.headers
        val responseBody: ResponseBody? = response.body
        var responseBytes: ByteArray? = null
        // bytes() reads and closes the body, so it cannot be read again; every successful return
        // therefore builds a new body from saved bytes or text.
        responseBytes = responseBody?.bytes()
        var bodyStr: String? = null
        if (responseBytes != null) {
            // The charset is the declared one, UTF-8 if the content type names none, or null when
            // there is no content type.
            bodyStr = DtMonitorUtil.getBodyStr(
                responseBytes,
                responseBody?.contentType()?.charset(Charset.forName("UTF-8")),
                response.header("Content-Encoding")
            )
        }
        // 读取请求体内容（结果未被使用）
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val charset =
                requestBody.contentType()?.charset(Charset.forName("UTF-8"))
            if (charset != null) {
                try {
                    buffer.readString(charset)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        // A URL that contains an entry skips JSON checks and decoding, but only on a 200. A null
        // responseBytes leaves that response without a body. A non-200 falls through to the error path.
        val currentNotHandler = RtcRequestHelper.requestBridge?.notCheckJsonApi()
        currentNotHandler?.forEach {
            if (requestUrl.toString().contains(it) || requestUrl.toString().startsWith(it)) {
                if (!httpError) {
                    return response.newBuilder().body(
                        responseBytes?.toResponseBody(response.body?.contentType())
                    ).build()
                }
            }
        }

        val jsonStr = DtMonitorUtil.parseJson(bodyStr)
        // Reported with the URL plus a trailing space, then thrown; the body is not inspected for
        // error fields on this path.
        if (httpError) {
            val e: Exception =
                BlockedServerException("Server error:$code")

            RtcRequestHelper.requestBridge?.onError(
                requestStartMillis,
                java.lang.StringBuilder().append(requestUrl).append(" ").toString(),
                responseTimeMs,
                e
            )

            throw e
        }
        // If decodeApiHandle returns text, it is reparsed and becomes the forwarded body; if it
        // returns null, or there is no bridge, bodyStr is forwarded and json stays jsonStr.
        var decrypT = RtcRequestHelper.requestBridge?.decodeApiHandle(jsonStr)
        var json = jsonStr
        if (decrypT != null) {
            json = DtMonitorUtil.parseJson(decrypT)
        } else {
            decrypT = bodyStr
        }
        // Every response reaching here is logged, even one rejected just below, so an error log
        // may follow this entry for the same request.
        RtcRequestHelper.requestBridge?.onResponse(
            requestStartMillis,
            java.lang.StringBuilder().append(requestUrl).append(" ").append(" \n ")
                .append("请求日志").toString(), responseTimeMs, decrypT ?: "", headers
        )
        // The block decision is left to ResponseUtil, which sees both the parsed JSON and the HTTP
        // code; a true result always throws.
        val isTrue: Boolean = ResponseUtil.shouldBlockResponse(json, code)
        if (isTrue) {
            // No parseable JSON gives error code "0" with Response Empty, keeping the decoded text
            // for inspection.
            if (json == null) {
                val e: Exception =
                    ApiException("0", "Response Empty", decrypT)

                RtcRequestHelper.requestBridge?.onError(
                    requestStartMillis,
                    java.lang.StringBuilder().append(requestUrl).append(" ").toString(),
                    responseTimeMs,
                    e
                )
                throw e
            } else {
                // err_msg wins over message and err_code over code; a missing or non-primitive
                // field leaves an empty string. Example: {code: 401, message: expired} gives
                // ApiException("401", "expired").
                var msg = ""
                if (json.asJsonObject.has("err_msg")) {
                    val tempMsgB = json.asJsonObject["err_msg"]
                    if (tempMsgB.isJsonPrimitive) {
                        val tempMsg = tempMsgB.asString
                        msg = tempMsg
                    }
                } else if (json.asJsonObject.has("message")) {
                    val tempMsgB = json.asJsonObject["message"]
                    if (tempMsgB.isJsonPrimitive) {
                        val tempMsg = tempMsgB.asString
                        msg = tempMsg
                    }
                }
                var errorCode = ""
                if (json.asJsonObject.has("err_code")) {
                    val tempCodeB = json.asJsonObject["err_code"]
                    if (tempCodeB.isJsonPrimitive) {
                        val tempCode = tempCodeB.asString
                        errorCode = tempCode
                    }
                } else if (json.asJsonObject.has("code")) {
                    val tempCodeB = json.asJsonObject["code"]
                    if (tempCodeB.isJsonPrimitive) {
                        val tempCode = tempCodeB.asString
                        errorCode = tempCode
                    }
                }
                val e: Exception =
                    ApiException(errorCode, msg, decrypT)

                RtcRequestHelper.requestBridge?.onError(
                    requestStartMillis,
                    StringBuilder().append(requestUrl).append(" ").append(" \n ")
                        .append("报错日志,可能和请求日志同时出现 ").toString(), responseTimeMs,
                    e
                )

                throw e
            }
        }
        // The forwarded body is decrypT under the original content type; a null decrypT leaves the
        // response with no body.
        return response.newBuilder().body(decrypT?.toResponseBody(response.body?.contentType()))
            .build()
    }
}
