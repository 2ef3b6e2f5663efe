/*
 * Records one text log per HTTP exchange on the calling thread and passes it to
 * RtcRequestHelper.requestBridge, which may be null, in which case nothing is emitted. intercept
 * clears the thread's StringBuilder and appends request details: method, protocol, URL parameters,
 * headers and body. It then calls proceed, appends the status, headers, body and duration, adds a
 * call-stack section, and flushes the text once under a tag derived from its content. Bodies are
 * read only through copies or clones, so the request still gets sent and the caller can still read
 * the response body. If any step throws, the partial log is flushed with a failure line, reported
 * to crashStatusLog, and the exception is rethrown.
 */
package com.belviria.common.troll.util

import android.net.Uri

import com.belviria.common.troll.DtMonitorUtil
import com.norravo.request.RtcRequestHelper

import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody

import okio.Buffer
import okio.GzipSource

/**
 * stackProvider supplies the thread stack text used by logCallStack.
 */
class CustomHttpLoggingInterceptor(
    private val stackProvider: ThreadStackProvider = DefaultThreadStackProvider()
) : Interceptor {
    /**
     * The initial set only affects the thread that constructs the interceptor; every other thread
     * gets null from get(), which getMessageBuilder handles by creating a builder lazily.
     */
    private val threadLocalMessage = ThreadLocal<StringBuilder>().apply {
        set(StringBuilder())
    }
    private val threadLocalStartTime = ThreadLocal<Long>().apply {
        set(0L)
    }
    // 判断 buffer 内容是否可能为 UTF-8 文本
    private fun Buffer.isProbablyUtf8(): Boolean {
        // Copies at most 64 bytes into a separate buffer so the caller's buffer is not consumed,
        // then checks at most 16 code points; a tab passes because it is whitespace, but a NUL
        // byte returns false.
        return try {
            val prefixLength = minOf(size, 64) // 只检查前 64 个字节，提高效率
            val peek = Buffer()
            copyTo(peek, 0, prefixLength)

            for (i in 0 until 16) { // 检查前 16 个字符
                if (peek.exhausted()) break
                val codePoint = peek.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false // 发现不可打印的控制字符
                }
            }
            true
        } catch (e: Exception) {
            false // 解析出错，认为不是 UTF-8
        }
    }
    /**
     * Returns false when the header is absent; gzip counts as known because logResponseBody
     * decompresses it, while a value such as br returns true and the body is skipped.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"] ?: return false
        return !contentEncoding.equals("identity", ignoreCase = true) &&
                !contentEncoding.equals("gzip", ignoreCase = true)
    }

    /**
     * The first match wins, so a log containing both heart_beat and error is tagged heart-beat;
     * the checks are plain substring tests on the whole log text.
     */
    private fun determineLogTag(content: String): String = when {
        content.contains("heart_beat") -> "heart-beat"
        content.contains("error") -> "error"
        content.contains("warning") -> "warning"
        else -> "normal"
    }
    /**
     * The builder is not cleared here; intercept clears it at the start of the next request on the
     * same thread.
     */
    private fun flushLog() {
        val message = getMessageBuilder().toString()
        val tag = determineLogTag(message)
        RtcRequestHelper.requestBridge?.logDebug(message, tag= tag)
    }

    /**
     * Falls back to the unformatted text when no bridge is set.
     */
    private fun formatJson(json: String): String {
        return RtcRequestHelper.requestBridge?.formatJson(json) ?: json
    }
    private fun getCurrentTime(): String {
        val now = Date()
        // SimpleDateFormat keeps mutable state and this interceptor can run on several threads at
        // once, so every format call locks the shared instance.
        return synchronized(dateFormat) { dateFormat.format(now) }
    }
    /**
     * Each thread reuses its own builder across requests, so a request's log never mixes with one
     * being built on another thread.
     */
    private fun getMessageBuilder(): StringBuilder {
        return threadLocalMessage.get() ?: StringBuilder().also {
            threadLocalMessage.set(it)
        }
    }
    /**
     * Appends the failure to whatever request or response text was gathered so far, flushes it,
     * and then sends the message and stack trace to the crash log as a separate entry.
     */
    private fun handleError(e: Exception) {
        val errorMsg = "<-- HTTP FAILED: $e"
        getMessageBuilder().append(errorMsg)
        flushLog()
        RtcRequestHelper.requestBridge?.crashStatusLog(
        """
            HTTP Failed
            Error: ${e.message}
            Stack: ${e.stackTraceToString()}
            """.trimIndent())
    }
    private fun logBasicRequestInfo(request: Request, chain: Interceptor.Chain) {
        val messageBuilder = getMessageBuilder()
        messageBuilder.append("Method: ${request.method}\n")
        // OkHttp returns null from connection() for application interceptors, so the Protocol line
        // appears only when this is installed as a network interceptor.
        chain.connection()?.let {
            messageBuilder.append("Protocol: ${it.protocol()}\n")
        }
        messageBuilder.append("FullURL: ${request.url}\n")
    }

    private fun logCallStack(request: Request) {
        val mainStack = stackProvider.getMainThreadStack()  // 获取主线程堆栈
        val networkStack = stackProvider.getNetworkThreadStack()  // 获取网络线程堆栈

        // The main-thread section appears only when the provider returns non-empty text; the
        // header and closing border are always written.
        val stackTags = StringBuilder().apply {
            appendLine("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 Network Request Call Stack \u2500\u2500\u2500\u2500\u2500\u2500")

            mainStack?.takeIf { it.isNotEmpty() }?.let {
                appendLine("\u250c\u2500 Main Thread Stack:")  // 主线程标识
                appendLine(it)                      // 主线程堆栈内容
            }

            appendLine("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")     // 统一结尾
        }.toString()

        // 输出堆栈日志
        getMessageBuilder().append(stackTags).append("\n")
    }
    /**
     * 通用错误日志记录
     */
    private fun logError(message: String, error: Exception) {
        // Failures go to the crash log instead of the message builder, so the section that failed
        // is left out but the rest of the log continues.
        RtcRequestHelper.requestBridge?.crashStatusLog(
            """
            $message
            Error: ${error.message}
            Stack: ${error.stackTraceToString()}
            """.trimIndent()
        )
    }
    private fun logHeaders(headers: Headers) {
        // Each header goes on its own line, indented by four spaces; a repeated header name
        // appears once per value.
        if (headers.size == 0) {
            getMessageBuilder().append("\nHeaders: Empty\n")
            return
        }

        getMessageBuilder().append("\nHeaders:\n").apply {
            headers.forEach {
                appendLine(" ".repeat(4) + "${it.first}: ${it.second}")
            }
        }
    }
    private fun logRequest(request: Request, chain: Interceptor.Chain) {
        val messageBuilder = getMessageBuilder().apply {
            append("\n")
            append("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501 HTTP Request Start [${getCurrentTime()}] \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n")
        }

        // Sections are written in this fixed order between the start banner, which carries the
        // current time, and the end banner.
        logBasicRequestInfo(request, chain)
        logUrlParameters(request.url.toString())
        logHeaders(request.headers)
        logRequestBody(request)

        getMessageBuilder().append("\n\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501 HTTP Request End \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n\n")
    }
    private fun logRequestBody(request: Request) {
        // Duplex and one-shot bodies are skipped because writing them into a buffer here would use
        // up the single write that the real send needs.
        val requestBody = request.body ?: return
        if (bodyHasUnknownEncoding(request.headers)) {
            getMessageBuilder().append("Request Body: encoded body omitted\n")
            return
        }

        if (requestBody.isDuplex()) {
            getMessageBuilder().append("Request Body: duplex request body omitted\n")
            return
        }

        if (requestBody.isOneShot()) {
            getMessageBuilder().append("Request Body: one-shot body omitted\n")
            return
        }

        try {
            val buffer = Buffer().apply {
                requestBody.writeTo(this)
            }

            val charset = requestBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            // The full body is buffered before this check; text larger than 1,048,576 bytes, for
            // example a 2,000,000-byte JSON, is logged only as its size.
            if (buffer.isProbablyUtf8() && buffer.size <= 1_048_576L) {
                getMessageBuilder().append("Request Body:\n")
                    .append("${buffer.readString(charset)}\n")
            } else {
                getMessageBuilder().append("Request Body: binary ${buffer.size}-byte body omitted\n")
            }
        } catch (e: Exception) {
            logError("Request body logging failed", e)
        }
    }
    /**
     * durationNs is counted from before request logging began, and the conversion truncates, so
     * 1,999,999 ns is logged as 1ms.
     */
    private fun logResponse(response: Response, durationNs: Long) {
        val messageBuilder = getMessageBuilder().apply {
            append("\n")
            append("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501 HTTP Response Start \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n\n")
            append("Response Status: ${response.code}\n")
        }

        // 记录响应头
        logHeaders(response.headers)

        logResponseBody(response)

        getMessageBuilder().append("\n\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501 HTTP End [${getCurrentTime()}] \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n\n")
            .append("Duration: ${TimeUnit.NANOSECONDS.toMillis(durationNs)}ms\n")
    }
    private fun logResponseBody(response: Response) {
        val responseBody = response.body
        // promisesBody is false for responses that carry no body by protocol, such as HEAD
        // requests or 204 and 304 statuses.
        if (!response.promisesBody() || responseBody == null) {
            getMessageBuilder().append("Response Body: no body\n")
            return
        }
        if (bodyHasUnknownEncoding(response.headers)) {
            getMessageBuilder().append("Response Body: encoded body omitted\n")
            return
        }
        // 获取原始数据源
        val source = try {
            // request(Long.MAX_VALUE) loads the whole body into the source's own buffer without
            // consuming it, so the caller can still read it in full.
            responseBody.source().apply { request(Long.MAX_VALUE) }
        } catch (e: Exception) {
            logError("Response body logging failed", e)
            return
        }

        val buffer = source.buffer

        // 解压 Gzip 数据
        var gzippedSize: Long? = null
        val body = try {
            if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
                gzippedSize = buffer.size
                // Decompresses a clone so the shared buffer stays intact; gzippedSize keeps the
                // compressed length, for example 3000 bytes compressed against 12000 inflated.
                GzipSource(buffer.clone()).use { gzipSource ->
                    Buffer().apply {
                        writeAll(gzipSource)
                    }
                }
            } else {
                buffer
            }
        } catch (e: Exception) {
            logError("Response body logging failed", e)
            return
        }

        try {
            // 确定字符集
            val charset = responseBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            // The 1,048,576-byte limit applies to the decompressed size, and the text is read from
            // a clone because for plain bodies body is the shared source buffer.
            if (body.isProbablyUtf8() && body.size <= 1_048_576L) {
                val currentBody = body.clone().readString(charset)
                // Replaces the text with the bridge's decoded form when the body carries _random
                // and _sign values.
                val formattedBody = decodeIfNeeded(currentBody)

                getMessageBuilder()
                    .append("Response Body:\n")
                    .append("${formatJson(formattedBody)}\n")
            } else {
                getMessageBuilder().append("Response Body: binary ${body.size}-byte body omitted\n")
            }

            gzippedSize?.let { size ->
                getMessageBuilder().append("(Gzipped size: $size bytes)\n")
            }
            getMessageBuilder().append("Response Body Size: ${body.size} bytes\n")

        } catch (e: Exception) {
            logError("Response body logging failed", e)
        }
    }

    private fun logUrlParameters(url: String) {
        try {
            // Keys are logged exactly as they appear, while values are URL-decoded. A repeated key
            // keeps its last value, so a=1&a=2 logs a: 2, and a parameter with no equals sign gets
            // an empty value.
            val baseUrl = url.substringBefore("?")
            val queryString = url.substringAfter("?", "")
            val params = mutableMapOf<String, String>()
            if (queryString.isNotEmpty()) {
                // 解析查询参数
                queryString.split("&").forEach { param ->
                    val key = param.substringBefore("=")
                    val value = param.substringAfter("=", "")
                    params[key] = Uri.decode(value)
                }
            }

            getMessageBuilder()
                .append("Base URL: $baseUrl\n")
                .append("Request Params:\n")

            params.forEach { (key, value) ->
                getMessageBuilder().append(" ".repeat(4)).append("$key: $value\n")
            }

            val uri = Uri.parse(url)
            val random = uri.getQueryParameter("_random")
            val sign = uri.getQueryParameter("_sign")
            // The decoded JSON is appended only when both query parameters are non-empty and the
            // bridge returns a non-null result.
            if (!random.isNullOrEmpty() && !sign.isNullOrEmpty()) {
                RtcRequestHelper.requestBridge?.decodeResponse(
                    random,
                    sign
                )?.apply {
                    getMessageBuilder()
                        .append("\n\u2501\u2501\u2501\u2501\u2501 Decode Random/Sign To Json \u2501\u2501\u2501\u2501\u2501\n")
                    getMessageBuilder().append(formatJson(this)).append("\n")
                }
            }
        } catch (e: Exception) {
            logError("URL parameter parsing failed", e)
        }
    }

    /**
     * 解码实现方法
     */
    fun decodeIfNeeded(message: String): String {
        // Both values are cut from the text between their quoted key and the next quote; if the
        // bridge is absent, returns null or throws, the original message is returned unchanged.
        if (message.contains("_random") && message.contains("_sign")) {
            try {
                val decodedMessage = RtcRequestHelper.requestBridge?.decodeResponse(
                    message.substringAfter("\"_random\":\"").substringBefore("\""),
                    message.substringAfter("\"_sign\":\"").substringBefore("\"")
                )
                return decodedMessage ?: message
            } catch (e: Exception) {
                return message
            }
        }
        // Messages without both markers are passed through DtMonitorUtil.parseJson and logged in
        // its string form.
        return DtMonitorUtil.parseJson(message).toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNs = System.nanoTime()
        threadLocalStartTime.set(System.currentTimeMillis())
        // The builder is cleared first because pooled threads reuse it from earlier requests.
        getMessageBuilder().setLength(0)
        try {
            logRequest(request, chain)

            // Everything logged before this line describes the outgoing request, and everything
            // after it describes the reply.
            val response = chain.proceed(request)

            val durationNs = System.nanoTime() - startNs

            logResponse(response, durationNs)

            // The call stack is appended after the response section, so it closes each successful
            // log entry.
            logCallStack(request)

            flushLog()

            return response
        } catch (e: Exception) {
            handleError(e)
            throw e
        }
    }

    companion object {
        // Maximum content length to display (1MB)
        private const val MAX_BODY_PREVIEW = 1024 * 1024L
    }

    /**
     * The format uses the device's default locale, and the instance is shared by every thread,
     * which is why getCurrentTime locks it.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
}
