/*
 * Adds a JSON Content-Type and a WebView user-agent to outgoing OkHttp requests. It needs init
 * with the Application first, because injectHeaderParams dereferences that context. The user-agent
 * is fetched once and cached. A header-info map with change-tracking insert and remove lives
 * beside it, along with a Gson serializer that never throws.
 */
package com.belviria.common.troll.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.ArrayMap
import android.webkit.WebSettings
import com.belviria.common.troll.BodyMediaType
import com.google.gson.Gson
import com.norravo.request.RtcRequestHelper
import okhttp3.Request

object HeaderInjectHelper {

    var context: Application? = null

    private val headerInfoMap: ArrayMap<String, String> = ArrayMap()

    private var mWebViewUA: String = ""

    /**
     * Returns true only when the map changed. Example: on an empty map, ("a","x") stores and
     * returns true, and repeating it returns false. Then ("a"," ") removes "a" and returns true,
     * because a blank value counts as absent.
     */
    private fun addNotNullParamIntoHeaderInfoMap(k: String, v: String?): Boolean {
        if (v == null || v.isBlank()) {
            if (!headerInfoMap.containsKey(k)) {
                return false
            }
            headerInfoMap.remove(k)
        } else {
            if (headerInfoMap[k] == v) {
                return false
            }
            headerInfoMap[k] = v!!
        }
        return true
    }

    fun getWebViewUserAgent(context: Context): String {
        // The cache is filled only when it is empty. If getDefaultUserAgent throws, "" is stored
        // and the next call retries.
        if (TextUtils.isEmpty(mWebViewUA) && isWebViewAvailable()) {
            var defaultUA: String
            try {
                defaultUA = WebSettings.getDefaultUserAgent(context)
            } catch (e: Exception) {
                defaultUA = ""
                e.printStackTrace()
            }
            mWebViewUA = defaultUA
        }
        return mWebViewUA
    }

    fun init(context: Application) {
        this.context = context
    }

    fun injectHeaderParams(request: Request?): Request? {
        if (request == null) {
            return null
        }
        val builder = request.newBuilder()
        // A null parse result falls back to no segments, so initMap is skipped.
        val httpUrl = Uri.parse(request.url.toString())
        val pathSegments: List<String> = httpUrl?.pathSegments ?: emptyList()
        if (pathSegments.isNotEmpty() && headerInfoMap.isEmpty()) {
            initMap()
        }
        // OkHttp's addHeader appends, so a header the request already carries ends up sent twice.
        builder.addHeader("Content-Type", BodyMediaType.JSON.toString())
        // This throws a NullPointerException if init has not been called.
        builder.addHeader("User-Agent", getWebViewUserAgent(context!!))
        return builder.build()
    }

    @SuppressLint("PrivateApi")
    fun isWebViewAvailable(): Boolean {
        return try {
            // The class lookup decides availability. Any failure is reported through the bridge's
            // crash log, and the method returns false.
            Class.forName("android.webkit.WebSettings")
            true
        } catch (e: Exception) {
            RtcRequestHelper.requestBridge?.crashStatusLog(
                "没有安装WebSettings : " + e.message
            )
            false
        }
    }

    /**
     * Returns "" instead of propagating a serialization failure.
     */
    fun toJson(obj: Any?): String {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun initMap() {

    }
}
