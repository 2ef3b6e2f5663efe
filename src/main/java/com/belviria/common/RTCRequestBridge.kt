/*
 * Implements the RTC request library's bridge interface by handing each hook to this app's
 * preferences, API host, parameter injection, logging, JSON formatting and decryption helpers.
 * CommonApplication.onCreate places an instance in RtcRequestHelper.requestBridge. handleRequest
 * rewrites outgoing requests, onResponse and onError record results, and onHostError switches
 * RtcRequestHelper into DNS mode. Encrypted payloads carry _random and _sign fields, which
 * decodeApiHandle extracts and passes to decodeResponse.
 */
package com.belviria.common

import com.belviria.common.data.PreferenceManager
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.net.Apis
import com.belviria.common.net.EncryptionHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.net.uploadlog.HttpRequestLogHelper
import com.belviria.common.troll.util.ParamInjectHelper
import com.belviria.common.utils.JSONUtil
import com.torvalia.msgserver.mqtt.MqttNetworkListener
import com.google.gson.JsonElement
import com.norravo.request.IRTCRequestBridge
import com.norravo.request.RtcRequestHelper

import java.io.IOException
import java.net.URL
import java.net.UnknownHostException

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException

/**
 * RTC网络请求桥接
 */
class RTCRequestBridge : IRTCRequestBridge {

    /**
     * Read from preferences on every access, so it returns the value onHostError last stored.
     */
    override val lastDNSTime: Long get() {
        return PreferenceManager.instance.lastDnsTime
    }

    override val host: String get() = Apis.apiHost

    @Throws(JSONException::class)
    override fun handleRequest(request: Request): Request {
        // Declares JSONException so that failures from parameter injection are visible to Java
        // callers.
        return ParamInjectHelper.injectParams(request)
    }

    override fun logDebug(msg: String?, tag: String) {
        // A null message becomes an empty string before it reaches LoggUtil.
        LoggUtil.logDebug(msg ?: "", tag)
    }

    override fun logError(msg: String?) {
        LoggUtil.logError(msg ?: "")
    }

    /** 无需检查JSON格式的接口 */
    override fun notCheckJsonApi(): Array<String> {
        // Returns one bare file name and one full URL whose responses are exempt from the JSON
        // format check.
        return arrayOf(
            "InHx4irp57.txt",
            "https://raw.githubusercontent.com/example-user/domains/main/mimi.md"
        )
    }

    override fun formatJson(json: String?): String {
        return JSONUtil.formatJson(json)
    }

    override fun crashStatusLog(error: String) {
        CrashStatusLogHelper.writerLog(error)
    }


    /**
     * Always returns null and ignores the builder.
     */
    override fun getOkhttpClient(builder: OkHttpClient.Builder): Nothing? {
        return null

    }

    @Throws(IOException::class)
    override fun onError(
        requestTimeMs: Long,
        requestUrl: String,
        timeConsumeMs: Long,
        error: Throwable
    ) {
        // The failure goes to the upload log first and to the local log second.
        HttpRequestLogHelper.onError(requestTimeMs, requestUrl, timeConsumeMs, error)
        LoggUtil.logInfo("HTTP Error Info: $requestUrl \n $error")
    }

    override fun decodeApiHandle(json: JsonElement?): String? {
        // Both fields must be JSON primitives on a JSON object. For example,
        // {"_random":"a","_sign":"b"} leads to decodeResponse("a","b"). A missing, non-primitive
        // or empty field makes the method return null.
        val random = if (
            json != null &&
            json.isJsonObject &&
            json.asJsonObject.has("_random")
        ) {
            val r = json.asJsonObject["_random"]
            if (r.isJsonPrimitive) r.asString
            else null
        } else null
        val sign = if (
            json != null &&
            json.isJsonObject &&
            json.asJsonObject.has("_sign")
        ) {
            val r = json.asJsonObject["_sign"]
            if (r.isJsonPrimitive) r.asString
            else null
        } else null
        if (random.isNullOrEmpty() || sign.isNullOrEmpty()) return null
        return decodeResponse(random, sign)
    }

    override fun decodeResponse(random: String?, sign: String?): String? {
        // The guard is repeated here because decodeResponse can also be called directly. It also
        // smart-casts both values to non-null for decodeApi.
        if (random.isNullOrEmpty() || sign.isNullOrEmpty()) return null
        return EncryptionHelper.decodeApi(random, sign);
    }

    override fun onHostError(error: Throwable) {
        // Only an UnknownHostException raised while a network is available triggers DNS mode.
        // Other errors, and failures while offline, change nothing.
        if (error is UnknownHostException) {
            if (MqttNetworkListener.hasNetwork()) {
                RtcRequestHelper.userDNS = true
                RtcRequestHelper.userDNSTime = System.currentTimeMillis()

                // The error count grows only when the message does not contain the API host's
                // name. A message naming some other host counts, while one naming the API host
                // does not, and a null message skips counting entirely.
                error.message?.let {
                    val host = URL(Apis.apiHost).host
                    if (!it.contains(host)) {
                        RtcRequestHelper.userDNSErrorCount++
                    }
                }
                // Stored through PreferenceManager so that the lastDNSTime getter reads back the
                // same timestamp.
                PreferenceManager.instance.lastDnsTime = RtcRequestHelper.userDNSTime
                CrashStatusLogHelper.writerLog(
                    "触发使用DNS解析 ${error.message} ${RtcRequestHelper.userDNSTime} ${RtcRequestHelper.userDNSErrorCount}"
                )

            }
        }
    }

    override fun onResponse(
        requestTimeMs: Long,
        requestUrl: String,
        timeConsumeMs: Long,
        response: String,
        responseHeader: Headers?
    ) {
        // The response headers are turned into a JSON string by JSONUtil before they are logged.
        HttpRequestLogHelper.onResponse(
            requestTimeMs,
            requestUrl,
            timeConsumeMs,
            response,
            JSONUtil.toJSON(responseHeader)
        )
    }
}
