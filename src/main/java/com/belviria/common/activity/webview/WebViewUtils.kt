/*
 * Configures an Android WebView for in-app pages and for routing the URLs those pages open.
 * initWebViewSet reads display flags from the page URL into this object's private fields through
 * handelUrlAction, reports them through urlActionCallBack, installs chrome and web clients, and
 * loads the URL. An app URL gets common query parameters added, and any other URL is wrapped in a
 * server redirect. When RtcRequestHelper enables HTTPDNS, intercepted GET requests are fetched by
 * recursiveRequest, which swaps the host for a resolved IP and follows redirects by hand.
 * handleWebViewDir must run before the first WebView of a process is created, because Android only
 * accepts a data directory suffix before then.
 */
package com.belviria.common.activity.webview

import android.webkit.WebChromeClient.CustomViewCallback
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.Apis
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.DownloadManager
import com.belviria.common.utils.FileUtils
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.norravo.request.RtcRequestHelper
import com.solrorel.vshow.channellibrary.ChannelLibrary

import httpdns.HttpDnsService

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.channels.FileLock

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

object WebViewUtils {

    /**
     * Page display flags filled by handelUrlAction. resetValue puts these defaults back first, so
     * a flag missing from the URL takes its default rather than the value left by an earlier page.
     */
    private var showTitle = true

    private var titleValue = ""

    private var showLoadAnim = true

    private var showRefresh = false

    private var errorClose = false

    /**
     * Timeout read from the "timeout" query parameter, and 0 when the URL has none.
     */
    private var timeOut = 0L

    private var isTransparent = false

    private var isStatusBarLight = false

    /**
     * Holds the initial URL given to initWebViewSet. The path parameter of recursiveRequest
     * shadows it there.
     */
    private var path = ""

    /**
     * Set once the first SSL error dialog is shown. While it is true, later SSL errors are
     * cancelled without asking. initWebViewSet and resetValue clear it.
     */
    internal var showSSLDialog = false

    /**
     * Matches any header key that contains "Cookie", case-sensitively, so "Cookie" and
     * "Set-Cookie" match but "cookie" does not. A null map gives false. recursiveRequest uses this
     * to decide whether to follow a redirect itself.
     */
    private fun containCookie(headers: Map<String, String>?): Boolean {
        headers?.let {
            for (h in headers) {
                if (h.key?.contains("Cookie") == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Takes the second ";" segment and returns the text after its first "=". For example,
     * "text/html; charset=utf-8" gives "utf-8". Null input, a single segment, or a second segment
     * without "=" gives null.
     */
    internal fun getCharset(contentType: String?): String? {
        contentType?.apply {
            val params: Array<String> =
                this.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (params.size <= 1) return null
            val charset: String = params[1]
            if (!charset.contains("=")) return null
            return charset.substring(charset.indexOf("=") + 1);
        }
        return null
    }

    /**
     * Builds a percent-encoded query string with no leading "?". Each call stamps a new _mtime, so
     * no two calls return the same string.
     */
    private fun getCommonParams(): String {
        val builder = Uri.Builder()
        builder.appendQueryParameter("p", "android")
        builder.appendQueryParameter("v", CommonApp.versionCode.toString())
        builder.appendQueryParameter("c", ChannelLibrary.getCName())
        builder.appendQueryParameter(
            "l",
            CommonApp.localLanguage
        )
        builder.appendQueryParameter("vs", CommonApp.versionName)
        builder.appendQueryParameter("_uid", PreferenceManager.instance.userId.toString())
        builder.appendQueryParameter("uuid", CommonApp.ADID)
        builder.appendQueryParameter("smei_id", CommonApp.sMeiId)
        // Bar heights are sent in dp, converted from the pixel values ScreenUtil reports.
        builder.appendQueryParameter("status_bar_height", ScreenUtil.px2dp(ScreenUtil.statusBarHeight).toString())
        builder.appendQueryParameter("bottom_bar_height", ScreenUtil.px2dp(ScreenUtil.navBarHeight).toString())
        builder.appendQueryParameter("_mtime", System.currentTimeMillis().toString())
        val uri = builder.build()
        return uri.encodedQuery ?: ""
    }

    /**
     * Finds the current process by matching its pid against the running app processes. It returns
     * null when the pid is not in that list.
     */
    private fun getCurrProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.runningAppProcesses.forEach { processInfo ->
            Log.d("AAAA", "pid=${processInfo.pid}")
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return null
    }

    /**
     * Returns the part of a Content-Type before the first ";". For example, "text/html;
     * charset=utf-8" gives "text/html". A null content type gives null.
     */
    internal fun getMime(contentType: String?): String? {
         return  contentType?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0)
    }

    /**
     * Resets every flag and then sets only those present in the URL query. Any value other than
     * "1" counts as off, so show_title_bar=0 hides the title and the title parameter is then
     * ignored.
     */
    private fun handelUrlAction(url: String) {
        resetValue()
        val paramsMap: MutableMap<String, String> = OtherUtils.getMapParams(url)
        paramsMap["show_title_bar"]?.apply {
            showTitle = this == "1"
            if (this == "1") {
                paramsMap["title"]?.apply {
                    // The title arrives URL-encoded and is decoded as UTF-8 before it is shown.
                    titleValue = URLDecoder.decode(this, "UTF-8")
                }
            }
        }
        paramsMap["show_progress"]?.apply {
            showLoadAnim = this == "1"
        }
        paramsMap["enable_pull_to_refresh"]?.apply {
            showRefresh = this == "1"
        }
        paramsMap["error_close_page"]?.apply {
            errorClose = this == "1"
        }
        paramsMap["timeout"]?.apply {
            // Non-numeric text here throws NumberFormatException, which propagates out of
            // initWebViewSet.
            timeOut = this.toLong()
        }
        paramsMap["transparent"]?.apply {
            isTransparent = (this == "1")
        }
        paramsMap["status_bar_light"]?.apply {
            isStatusBarLight = (this == "1")
        }
        val zoomUrl = paramsMap["zoom"]
        // With zoom=1, the URL without its query string is registered with ActivityList.
        if (zoomUrl == "1") {
            ActivityList.addZoomUrl(url.split("?").firstOrNull() ?: "")
        }
        // An external page always gets an opaque background and the loading animation, whatever
        // its parameters say.
        if (OtherUtils.isExternalUrl(url)) {
            isTransparent = false
            showLoadAnim = true
        }
    }

    /**
     * Serves a cached copy of a static file for hosts in the white-domain list. For host h and
     * path /js/app.js, it looks for webFileDir/h/js/app.js. If the file exists and its MIME type
     * is known, the file is returned. Otherwise a background download into that folder starts and
     * null is returned, so the WebView loads this request from the network.
     */
    private fun handleLocalAsset(request: WebResourceRequest?): WebResourceResponse? {
        val host = request?.url?.host ?: ""
        if (host.isEmpty() || !PreferenceManager.instance.whiteDomain.contains(host)) {
            return null
        }
        val path = request?.url?.path
        if (request != null && path != null) {
            val fileName = OtherUtils.getFileName(request.url.toString())
            // Query strings, names without an extension, and .ico, .mp4 and .mov files are never
            // cached.
            if (fileName.contains("?") || !fileName.contains(".") || fileName.endsWith(".ico") || fileName.endsWith(".mp4") || fileName.endsWith(".mov")) return null
            val lastPathFile = File(FileDirs.webFileDir, "$host$path")
            // Canonical paths stop a path containing ".." from reaching a file outside the host's
            // own folder.
            if (!isInsideDir(lastPathFile, File(FileDirs.webFileDir, host))) return null
            if (lastPathFile.exists()) {
                try {
                    val mimeType = FileUtils.getLocalFileMimeType(lastPathFile)
                    return if (mimeType != null) {
                        Log.e(TAG, "替换本地文件${lastPathFile.path}，mimeType=${mimeType}")
                        WebResourceResponse(mimeType, "UTF-8", FileInputStream(lastPathFile))
                    } else {
                        null
                    }
                } catch (e: IOException) {

                }
            } else {
                val url = request.url ?: return null
                val parentFile = lastPathFile.parentFile ?: return null
                DownloadManager.download(
                    url.toString(),
                    parentFile
                ) { status, total, progress, file ->
                    if (status == DownloadManager.DownloadStatus.SUCCESS) {
                        CrashStatusLogHelper.writerLog("下载成功  $url ${file?.absoluteFile}")
                    }
                }
                return null
            }
        }
        return null
    }

    /**
     * Compares canonical paths. The separator suffix keeps a sibling such as "hostX" from passing
     * as inside "host". An IOException counts as outside.
     */
    private fun isInsideDir(file: File, dir: File): Boolean {
        return try {
            val base = dir.canonicalPath
            val target = file.canonicalPath
            target == base || target.startsWith(base + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Returns true when the URL was handed somewhere else: to the bridge for the app's custom
     * schemes, to the system browser for the payment host, or to another app for a non-http
     * scheme. For http(s), it loads the URL in the same view and returns false.
     */
    internal fun handleUrlLoading(
        context: Context,
        view: WebView,
        urls: String,
        closeCallback: () -> Unit
    ): Boolean {
        Log.e("zlj", "重定向url：$urls")
        CrashStatusLogHelper.writerLog("H5事件： url= $urls, handleUrlLoading", 0)
        if (urls.startsWith(CommonApp.iBridgeListener?.scheme ?: "")
            || urls.startsWith("lannevex://")
        ) {
            CrashStatusLogHelper.writerLog("H5事件： 拦截poppo://", 0)
            CommonApp.iBridgeListener?.routeUrl(context, urls)
            return true
        } else if (urls.startsWith("https://www.epay.com/")) {
            try {
                CrashStatusLogHelper.writerLog("跳转系统浏览器：$urls", 0)
                // Opens in an external activity. If no browser exists, the failure is only logged,
                // and true is still returned so the WebView does not load it.
                val startIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urls))
                context.startActivity(startIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                CrashStatusLogHelper.writerLog("没有找到默认浏览器：$urls", 0)
            }
            return true
        } else if (!urls.startsWith("http") && !urls.startsWith("https")) {
            return toLoadInnerApp(
                urls,
                context
            )
        }
        CrashStatusLogHelper.writerLog("添加参数后的地址：$urls", 0)
        view.loadUrl(urls)
        return false
    }

    /**
     * Image, audio and video MIME types count as binary. shouldInterceptRequest lets only these
     * through without a charset.
     */
    internal fun isBinaryRes(mime: String): Boolean {
        if (mime.startsWith("image") || mime.startsWith("audio") || mime.startsWith("video")) {
            return true
        }
        return false
    }


    /**
     * Also clears showSSLDialog, so every newly set-up page asks about its first SSL error again.
     */
    private fun resetValue() {
        titleValue = ""
        showTitle = true
        showLoadAnim = true
        showRefresh = false
        errorClose = false
        isTransparent = false
        isStatusBarLight = false
        showSSLDialog = false
        timeOut = 0
    }

    /**
     * Returns true only when an activity for the URL was started. Any failure returns false, so
     * the caller lets the WebView handle the URL.
     */
    private fun toLoadInnerApp(url: String, context: Context): Boolean {
        var shouldCallSuper = true
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
            shouldCallSuper = false
        } catch (e: Exception) {
            CrashStatusLogHelper.writerLog("拉起三方app异常：$url\n ${e.stackTrace}", 1)
        }
        return !shouldCallSuper
    }


    /**
     * The lock file lives in the data folder of this process's WebView data directory. If the lock
     * cannot be taken, for example because tryLock returns null while another process holds it and
     * the non-null assignment throws, the catch deletes the file and creates it again.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private fun tryLockOrRecreateFile(context: Context, suffix: String) {
        val lockFilePath =
            context.getDataDir().absolutePath + "/app_webview" + suffix + "/webview_data.lock"
        val lockFile = File(lockFilePath)
        if (lockFile.exists()) {
            try {
                RandomAccessFile(lockFile, "rw").use { raf ->
                    val channel = raf.channel
                    val lock: FileLock = channel.tryLock()
                    lock.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The result of the delete, which is false when the file was already gone, is
                // passed on as createFile's second argument.
                FileUtils.createFile(
                    lockFile,
                    if (lockFile.exists()) {
                        lockFile.delete()
                    } else {
                        false
                    }
                )
            }
        }
    }

    /**
     * Runs the page's global closePage() function through a javascript: URL.
     */
    fun closePage(webView: IWebViewPage) {
        webView.loadUrl("javascript:closePage()")
    }

    /**
     * Runs only on Android P and newer. A secondary process, for example one named "pkg:remote",
     * gets the data directory suffix "pkg:remote", so processes do not share one WebView data
     * directory. Any exception is swallowed.
     */
    fun handleWebViewDir(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        try {
            var suffix = ""
            val processName = getCurrProcessName(context);
            if (!TextUtils.equals(context.packageName, processName)) {//判断不等于默认进程名称
                val name = if (TextUtils.isEmpty(processName)) {
                    context.packageName
                } else {
                    processName ?: "_"
                }
                suffix = "_$name"
                WebView.setDataDirectorySuffix(name)
            }
            tryLockOrRecreateFile(context, suffix)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters: flags are parsed and reported before the first load, the blank document
     * clears old content, the clients and settings are installed, and only then is the final URL
     * loaded. The JavaScript interface is added only for app pages.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmOverloads
    fun initWebViewSet(
        url: String,
        webView: WebView,
        context: Context,
        isExternalUrl: Boolean,
        webViewPage: IWebViewPage,
        httpHeader: String?,
        webViewRoot: ViewGroup? = null,
        closeCallback: () -> Unit,
        progressCallBack: ((Int) -> Unit)? = null,
        errorCallback: (() -> Unit)? = null,
        loadFinishCallBack: (() -> Unit)? = null,
        urlActionCallBack: (
            showTitle: Boolean,
            title: String,
            showAnim: Boolean,
            showRefresh: Boolean,
            errorClose: Boolean,
            timeOut: Long,
            isTransparent: Boolean,
            isStatusLight: Boolean
        ) -> Unit
    ) {
        Log.e("zlj", "初始url：${url}")
        this.path = url
        CrashStatusLogHelper.writerLog("传递的地址：${url}", 0)
        showSSLDialog = false
        handelUrlAction(url)
        urlActionCallBack.invoke(
            showTitle,
            titleValue,
            showLoadAnim,
            showRefresh,
            errorClose,
            timeOut,
            isTransparent,
            isStatusBarLight
        )
        // Loads an empty document so the view shows nothing from a previous page while the real
        // URL loads.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.webChromeClient = object : WebChromeClient() {
            // Fullscreen view supplied by the page, such as video, and the callback used to give
            // it back. Both are null when nothing is fullscreen.
            private var mCustomView: View? = null
            private var mCustomViewCallback: CustomViewCallback? = null

            // Shows the WebView again, then removes the fullscreen view from webViewRoot and tells
            // the page that it has been hidden.
            override fun onHideCustomView() {
                webView.visibility = View.VISIBLE
                if (mCustomView == null) {
                    return
                }
                mCustomView?.visibility = View.GONE
                webViewRoot?.removeView(mCustomView)
                mCustomViewCallback?.onCustomViewHidden()
                mCustomView = null
                super.onHideCustomView()
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressCallBack?.invoke(newProgress)
                super.onProgressChanged(view, newProgress)
            }

            // Only one fullscreen view is kept. If one is already shown, the new request is
            // declined at once through its callback.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                if (mCustomView != null) {
                    callback?.onCustomViewHidden()
                    return
                }
                mCustomView = view
                webViewRoot?.addView(view)
                mCustomViewCallback = callback
                webView.visibility = View.GONE
            }

        }

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, pageUrl: String?) {
                super.onPageFinished(view, pageUrl)
                loadFinishCallBack?.invoke()
                Log.e("zlj", "${pageUrl} ${view?.title} ")
            }

            // Replaces the failed page with the blank document and logs the error code and URL.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                CrashStatusLogHelper.writerLog("加载失败：${errorCode} ${description} ${failingUrl}", 0)
            }

            // Only the first SSL error asks the user, and the button chosen decides whether that
            // load goes on. Once showSSLDialog is set, later errors are cancelled without a
            // dialog.
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                if (!showSSLDialog) {
                    SelectDialog.Builder(view.context)
                        .setTitle(TranslateResource.getStringResources("hint"))
                        .setMessage(
                            TranslateResource.getStringResources("dialog_msg_ssl_failed")
                        )
                        .setCancelable(false)
                        .setNegativeButtonText(
                            TranslateResource.getStringResources(
                                "cancel"
                            )
                        )
                        .setPositiveButtonText(
                            TranslateResource.getStringResources(
                                "text_continue"
                            )
                        )
                        .setListener { buttonId, _ ->
                            if (buttonId == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                                handler.proceed()
                            } else {
                                handler.cancel()
                            }
                        }
                        .build()
                        .show()
                    showSSLDialog = true
                } else {
                    handler.cancel()
                }
            }

            // The string overload adds nothing of its own. Request interception is done by the
            // WebResourceRequest overload below.
            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, url)
            }

            // This overload acts only on N and newer and the string overload only below N, so each
            // URL goes through handleUrlLoading once.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (handleUrlLoading(
                            context,
                            view,
                            request.url.toString(),
                            closeCallback = closeCallback
                        )
                    ) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                } else {
                    true
                }

            @Deprecated("Deprecated in Java")
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, urls: String): Boolean {
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if (handleUrlLoading(context, view, urls, closeCallback = closeCallback)) {
                        true
                    } else {
                        return super.shouldOverrideUrlLoading(view, urls)
                    }
                } else {
                    true
                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Interception is off when HTTPDNS is disabled or has failed five or more times,
                // and the WebView then fetches the request normally.
                if (!RtcRequestHelper.userDNS || RtcRequestHelper.userDNSErrorCount >= 5) {
                    return super.shouldInterceptRequest(view, request)
                }

                val scheme = request!!.url.scheme!!.trim()
                val method = request.method
                val headerMap = request.requestHeaders
                val urlString = request.url.toString()
                Log.e(TAG, "url:${urlString}")
                // Only GET requests over http(s) are fetched here. Every other request falls
                // through to the WebView.
                if ((scheme.equals("http", ignoreCase = true) || scheme.equals(
                        "https",
                        ignoreCase = true
                    ))
                    && method.equals("get", ignoreCase = true)
                ) {
                    try {
                        val conn = recursiveRequest(urlString, headerMap, null)
                        if (null == conn) {
                            Log.e(TAG, "connection null")
                            return super.shouldInterceptRequest(view, request)
                        }
                        val contentType = conn.contentType
                        val mime = getMime(contentType)
                        val charset = getCharset(contentType)
                        val httpConn = conn as HttpURLConnection
                        val statusCode = httpConn.responseCode
                        val reasonPhase = httpConn.responseMessage
                        val headerFileds = httpConn.headerFields.keys
                        Log.e(TAG, "code:${httpConn.responseCode}")
                        Log.e(TAG, "mime:$mime; charset:$charset")
                        // A response without a MIME type is dropped, and the WebView fetches the
                        // request again itself.
                        if (TextUtils.isEmpty(mime)) {
                            Log.e(TAG, "no MIME")
                            httpConn.disconnect()
                            return super.shouldInterceptRequest(view, request)
                        } else if (TextUtils.isEmpty(charset) && (mime.isNullOrEmpty() || !isBinaryRes(mime))
                        ) {
                            Log.e(TAG, "non binary resource for $mime")
                            httpConn.disconnect()
                            return super.shouldInterceptRequest(view, request)
                        } else {
                            val res = WebResourceResponse(mime, charset, httpConn.inputStream)
                            // setStatusCodeAndReasonPhrase does not accept an empty reason phrase,
                            // so the default status is kept when there is none.
                            if (!reasonPhase.isNullOrEmpty()) {
                                res.setStatusCodeAndReasonPhrase(statusCode, reasonPhase)
                            }
                            // Copies every response header, each reduced to its first value by
                            // getHeaderField.
                            val headers: MutableMap<String, String> = HashMap()
                            val headerKeys = headerFileds.iterator()
                            while (headerKeys.hasNext()) {
                                val key = headerKeys.next()
                                val value = httpConn.getHeaderField(key)
                                headers[key] = value
                            }
                            res.responseHeaders = headers
                            return res
                        }
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
        // Saves any page download into cacheDir/download and shows a toast when it starts and
        // again on success.
        webView.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimeType, contentLength ->
            ToastUtils.showToast(TranslateResource.getStringResources("start_download"))
            downloadUrl?.let {
                DownloadManager.download(downloadUrl, File(FileDirs.cacheDir, "download")) { status, total, progress, file ->
                    if (status == DownloadManager.DownloadStatus.SUCCESS) {
                        ToastUtils.showToast(
                            TranslateResource.getStringResources("download_success") +
                                    file?.absolutePath
                        )
                    }
                }
            }
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true

        // A fixed 100% text zoom keeps the system font size from rescaling pages.
        webView.settings.textZoom = 100
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // 不是外链
        val isInnerUrl = !OtherUtils.isExternalUrl(url)
        // An app URL gets the common parameters after "?", or after "&" when it already has a
        // query. For example, "page?a=1" becomes "page?a=1&p=android&...". An external URL is
        // encoded whole and passed to the API host's site/redirect endpoint with the user id.
        val endUrl = if (isInnerUrl) {
            var startLabel = "?"
            url.apply {
                when {
                    url?.contains("?") == true -> {
                        startLabel = "&"
                    }
                    else -> {
                    }
                }
            }
            url + startLabel + getCommonParams()
        } else {
            val encodeUrl: String = URLEncoder.encode(url, "utf-8")
            StringBuilder()
                .append(Apis.getApiHost())
                .append("site/redirect?_uid=")
                .append(PreferenceManager.instance.userId)
                .append("&url=")
                .append(encodeUrl)
                .toString()
        }
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        //支持多窗口
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Compatibility mode lets an https page load some http sub-resources.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        if (isInnerUrl) {
            webView.addJavascriptInterface(LKJSObject(context, webViewPage), "APPJs")
        }
        // httpHeader is sent as the Referer header of the first request only.
        if (httpHeader != null) {
            val extraHeaders = HashMap<String, String>()
            extraHeaders["Referer"] = httpHeader
            webView.loadUrl(endUrl, extraHeaders)
        } else {
            webView.loadUrl(endUrl)
        }
        CrashStatusLogHelper.writerLog("加载的地址：${endUrl}", 0)
    }

    /**
     * lifeCycle is one of the ON_* literals, so the script becomes, for example,
     * onAppPageCallback({action:'back'}).
     */
    fun onAppPageCallback(webView: IWebViewPage, lifeCycle: String) {
        webView.loadUrl("javascript:onAppPageCallback(${lifeCycle})")
    }

    /**
     * JavaScript object literals placed directly into the onAppPageCallback call.
     */
    const val ON_BACK = "{action:'back'}"
    const val ON_PAUSE = "{action:'pause'}"
    const val ON_RESUME = "{action:'resume'}"

    /**
     * Any 3xx status counts as a redirect.
     */
    private fun needRedirect(code: Int): Boolean {
        return code in 300..399
    }

    /**
     * Fetches path with its host swapped for the HTTPDNS IP. It keeps the original host in the
     * Host header, for SNI and for certificate checks. Redirects are followed by calling itself,
     * so each hop is resolved again. It returns the connection of the first non-3xx response, or
     * null when a request carrying cookies is redirected or any exception occurs.
     */
    fun recursiveRequest(
        path: String,
        headers: Map<String, String>?,
        reffer: String?
    ): URLConnection? {
        try {
            val url = URL(path)
            val ipTargetConn =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            val ipTargetHttpConn = ipTargetConn as HttpURLConnection
            val ip: String = HttpDnsService.getInstance().getIPV4ByHost(url.host)
            Log.d(
                TAG,
                "Get IP: $ip for host: " + url.host + " from HTTPDNS successfully!"
            )

            //通过 HTTPDNS 获取 IP 成功，进行URL替换和HOST头设置
            val newUrl: String = url.host.toRegex().replaceFirst(path, ip)
            val conn =
                FirebasePerfUrlConnection.instrument(URL(newUrl).openConnection()) as URLConnection
            val httpConn = conn as HttpURLConnection
            // 设置HTTP请求头Host域
            headers?.let {
                for (entry in it.entries) {
                    httpConn.setRequestProperty(entry.key, entry.value)
                }
            }
            // Set after the caller's headers, so it overrides any Host value they carry.
            httpConn.setRequestProperty("Host", url.host)
            httpConn.connectTimeout = 30 * 1000
            httpConn.readTimeout = 30 * 1000
            // Automatic redirects are off so that each Location is resolved through HTTPDNS by the
            // recursion below.
            httpConn.instanceFollowRedirects = false
            if (httpConn is HttpsURLConnection) {
                // 设置SNI配置，即验证时使用的域名
                val sslSocketFactory =
                    TlsSniSocketFactory(httpConn)
                httpConn.sslSocketFactory = sslSocketFactory

                httpConn.hostnameVerifier = HostnameVerifier { _, session ->
                    val host: String = httpConn.getRequestProperty("Host") ?: httpConn.url.host
                    // 匹配证书的Host值
                    HttpsURLConnection.getDefaultHostnameVerifier()
                        .verify(host, session)
                }
            }
            // Reading the response code opens the connection and sends the request.
            val code = httpConn.responseCode
            if (needRedirect(code)) {
                // A redirect on a request with cookies gives null, and the WebView fetches the
                // request itself.
                if (containCookie(headers)) {
                    httpConn.disconnect()
                    return null
                }
                var location = httpConn.getHeaderField("Location")
                if (null == location) {
                    location = httpConn.getHeaderField("location")
                }
                httpConn.disconnect()
                if (null != location) {
                    if (!location.startsWith("http://") && !location.startsWith("https://")) {
                        //某些时候会省略host，只返回后面的path，所以需要补全url

                        val originUrl = URL(path)
                        location = (originUrl.protocol + "://"
                                + originUrl.host + location)
                    }
                    Log.e(TAG, "code:$code; location:$location; path$path")
                    return recursiveRequest(location, headers, path)
                }
            } else {
                Log.e(TAG, "redirect finish")
                // redirect finish.
                return httpConn
            }
        } catch (e: MalformedURLException) {
            Log.w(TAG, "recursiveRequest MalformedURLException")
        } catch (e: IOException) {
            Log.w(TAG, "recursiveRequest IOException")
        } catch (e: Exception) {
            Log.w(TAG, "unknow exception")
        }
        return null
    }

    /**
     * Runs the page's global refreshPage() function through a javascript: URL.
     */
    fun refreshPage(webView: IWebViewPage) {
        webView.loadUrl("javascript:refreshPage()")
    }

    const val TAG = "WebViewUtils"

}
