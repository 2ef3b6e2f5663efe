/*
 * Hosts a WebView page whose URL, header and flags come from intent extras, and shows a loading
 * popup, an error layout and an optional load timeout until the page reports it is loaded. Page
 * requests for images, videos, logs, area selection and face auth end in native pickers or
 * activity results, and their results go back to the page as `javascript:` calls such as
 * `onActionResult(json)`. Window dragging and collapsing and RTC calls go to the two delegates
 * through Kotlin interface delegation. The base URL is added to ActivityList in onCreate and
 * removed in onDestroy, and toWebView checks ActivityList before it starts a page.
 */
package com.belviria.common.activity.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.mivotec.common.databinding.ActivityMyWebBinding
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseActivity
import com.belviria.common.base.RootActivity
import com.belviria.common.constants.FileDirs
import com.belviria.common.handle.ProxyTaskHelper
import com.belviria.common.net.uploadlog.UploadLogFileHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UploadFileUtil
import com.google.gson.annotations.SerializedName
import com.model.CountryCodeEntity
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance builds its own WebViewWindowDelegate and WebViewRTCDelegate when it is
 * constructed, so window and RTC state belong to this one page.
 */
open class MyWebActivity : BaseActivity(), IWebViewPage, IWebViewWindow by WebViewWindowDelegate(), IWebViewRTC by WebViewRTCDelegate() {

    companion object {

        /**
         * Request code handled in onActivityResult, which reads the recorded file from the
         * "local_path" extra or else the "path" extra.
         */
        const val VIDEO_RECORDER = 110

        const val URL = "url"
        const val TITLE = "title"
        const val HEADER = "http_header"
        const val IS_EXTERNAL_URL = "is_external_url"

        /**
         * The same string is added to ActivityList in onCreate and removed in onDestroy.
         */
        const val BASE_URL = "baseUrl"

        /**
         * @param baseUrl 用于检查页面是否已打开
         * @param lock 为false时保持屏幕常亮
         */
        @JvmStatic
        fun toWebView(context: Context, baseUrl: String, url: String, isExternalUrl: Boolean = false, lock: Boolean = true) {
            // When ActivityList.isExistsZoomWebPage returns true for this base URL, no activity is
            // started.
            if (ActivityList.isExistsZoomWebPage(baseUrl)) return
            context.startActivity(Intent(context, MyWebActivity::class.java).apply {
                putExtra(IS_EXTERNAL_URL, isExternalUrl)
                putExtra(BASE_URL, baseUrl)//url前缀
                putExtra(URL, url)
                // Read in onCreate with a default of true; only false adds FLAG_KEEP_SCREEN_ON.
                putExtra("lock", lock)
            })
        }
    }

    private lateinit var binding: ActivityMyWebBinding

    /**
     * Set to true only by onPageLoaded and never set back to false here; it stops errorVisible
     * from acting and sends the back key to the page.
     */
    private var isPageLoaded = false//记录是否加载完页面

    /**
     * Set from the page-config callback in initWebView; when true, errorVisible also closes the
     * activity.
     */
    private var isErrorClose = false //加载失败或超时是否要关闭

    /**
     * Posted on the WebView with the configured timeout; any exception from errorVisible is caught
     * so a late run cannot crash.
     */
    private val errorRunnable = Runnable {
        try {
            errorVisible()
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing before binding exists or after the page has loaded, so a timeout that fires
     * late has no effect.
     */
    private fun errorVisible() {
        if (::binding.isInitialized && !isPageLoaded) {
            binding.errorLayout.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
            hideProgress()
            // super.onBackPressed skips this class's override, which would otherwise send a 'back'
            // action to the page.
            if (isErrorClose) super.onBackPressed()
        }
    }

    private fun initView() {
        binding.includeTitle.backBtn.setOnClickListener {
            // Steps back through WebView history first; when there is none it closes without
            // sending the page callback.
            if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
        }
        val topBarRightBtnImg = binding.includeTitle.topBarRightBtnImg
        topBarRightBtnImg.visibility = View.GONE
        binding.includeTitle.title.text = intent.getStringExtra(TITLE)

        // Retry runs the whole WebView setup again with the same intent extras.
        binding.retryBtn.setOnClickListener {
            binding.errorLayout.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            initWebView()
        }

        // initWebView ends by clearing the refreshing indicator, so a pull always stops its
        // spinner.
        binding.srlRefresh.setOnRefreshListener {
            initWebView()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val header = intent.getStringExtra(HEADER)
        val url = intent.getStringExtra(URL)
        val isExternalUrl = intent.getBooleanExtra(IS_EXTERNAL_URL, false)
        // With no URL extra, WebViewUtils is not called and only the refresh indicator is reset.
        url?.let {
            // Callbacks in order: close, progress (the popup is hidden at 100), load failure
            // (error layout only while not loaded), page title, and page config.
            WebViewUtils.initWebViewSet(
                it,
                binding.webView,
                this,
                isExternalUrl,
                this,
                header,
                binding.webViewRoot,
                { super.onBackPressed() },
                { progress -> if (progress == 100) hideProgress() },//加载进度
                { if (!isPageLoaded) errorVisible() },//加载失败
                {
                    // The page's own title is used only when the title view is shown and still
                    // empty, so a TITLE extra or a config title takes priority.
                    binding.webView.title?.let {
                        if (binding.includeTitle.title.isShown && binding.includeTitle.title.text.isEmpty()) setTitle(it)
                    }
                },//标题
                { showToolBarVisibility, title, progressVisibility, refreshEnable, errorClose, errorTimeout, dark, autohScreen ->
                    binding.includeTitle.root.visibility = if (showToolBarVisibility) View.VISIBLE else View.GONE
                    // The config title replaces any title set earlier.
                    setTitle(title)
                    // The loading popup appears after a 100 ms delay.
                    if (progressVisibility) binding.root.postDelayed({ PopLoading.show(this) }, 100)
                    binding.srlRefresh.isEnabled = refreshEnable
                    isErrorClose = errorClose
                    // errorTimeout is in milliseconds; with 8000 the error layout appears after 8
                    // s unless onPageLoaded removes the runnable first. A value of zero or less
                    // sets no timeout.
                    if (errorTimeout > 0) binding.webView.postDelayed(errorRunnable, errorTimeout)
                    if (autohScreen) setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.LIGHT)
                })
        }
        binding.srlRefresh.isRefreshing = false
    }

    /**
     * Shows a loading popup that outside touches cannot dismiss. On success it sends {data,
     * action, vcodec?} to onActionResult; on failure only the UPLOAD_LOG action gets a callback,
     * which holds just the action. The popup is hidden in both cases.
     */
    private fun uploadFile(filePaths: List<String>, action: String, isTemp: Boolean) {
        PopLoading.outsideTouchable(false).show(this)
        UploadFileUtil.newUploadTask(isTemp).addFilesPathList(filePaths).start {
            if (it != null) {//上传成功
                val json = JSONObject()
                val data = JSONArray()
                // map is used only for its side effect of filling the JSON array.
                it.data.map {
                    data.put(it)
                }
                json.put("data", data)
                json.put("action", action)
                // The vcodec key is added only when the result has a non-empty value.
                if(it.vcodec.isNotEmpty())json.put("vcodec", it.vcodec)
                binding.webView.loadUrl("javascript:onActionResult($json)")
            } else {
                // 上传失败时只回调日志上传
                if (action == Clickable.ClickType.UPLOAD_LOG.action) {
                    val json = JSONObject()
                    json.put("action", action)
                    binding.webView.loadUrl("javascript:onActionResult($json)")
                }
            }
            PopLoading.hide()
        }
    }

    /**
     * A String overload of setTitle that writes to the custom title bar instead of the activity
     * title.
     */
    fun setTitle(title: String) {
        binding.includeTitle.title.text = title
    }

    /**
     * Calls made before binding exists are dropped. Posting lets any thread call this, and the
     * load is skipped once the activity is finishing.
     */
    override fun loadUrl(url: String) {
        if (::binding.isInitialized) binding.webView.post { if (!isFinishing) binding.webView.loadUrl(url) }
    }

    /**
     * Closes without sending the 'back' callback, unlike onBackPressed.
     */
    override fun close() {
        binding.webView.post { super.onBackPressed() }
    }

    override fun gameRtc(params: String?) {
        handleRtcAction(this, params)
    }

    /**
     * The json argument is not read; FLAG_SECURE stops screenshots and screen recording of this
     * window.
     */
    override fun gamePage(json: JSONObject?) {
        binding.webView.post { window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }

    /**
     * Marks the page loaded, hides the status bar when the toolbar is hidden, and cancels any
     * pending timeout.
     */
    override fun onPageLoaded() {
        isPageLoaded = true
        binding.webView.post {
            if (!binding.includeTitle.root.isShown) hideStatusBar()
            hideProgress()
        }
        binding.webView.removeCallbacks(errorRunnable)
    }

    /**
     * Posted so that callbacks arriving off the main thread can hide the popup.
     */
    override fun hideProgress() {
        binding.webView.post { PopLoading.hide() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSwipeBackEnable(false)
        // binding must be assigned before initView and initWebView, which both use it.
        binding = ActivityMyWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initWebView()
        // The "lock" extra defaults to true, so the screen stays on only when a caller passes
        // false.
        if (!intent.getBooleanExtra("lock", true)) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        intent.getStringExtra(BASE_URL)?.let { ActivityList.addUrl(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // rtcDestroy runs here and also in onPause when the activity is finishing.
        rtcDestroy()
        intent.getStringExtra(BASE_URL)?.let { ActivityList.removeUrl(it) }
        ProxyTaskHelper.webFinish()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Tells the page through WebViewUtils that it has resumed.
        WebViewUtils.onAppPageCallback(this,"{action:'resume'}")
        // With no liveBridge set, the keep-screen-on flag is not added here.
        if (CommonApp.liveBridge?.isLiveActivity() == true) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // binding may not be set yet if onCreate did not finish, so this exception is caught.
        try {
            binding.webView.onPause()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
        // Finishing is already known in onPause, so RTC is torn down before onDestroy.
        if (isFinishing) rtcDestroy()
        WebViewUtils.onAppPageCallback(this,"{action:'pause'}")
    }

    override fun finish() {
        // Removes the timeout runnable and destroys the WebView before super.finish; the exception
        // is caught for the same reason as in onPause.
        try {
            binding.webView.removeCallbacks(errorRunnable)
            binding.webView.destroy()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
        super.finish()
        // isCollapse comes from the window delegate; a collapsed page closes with no exit
        // animation.
        if (isCollapse) overridePendingTransition(0, 0)//去除退出动画
    }

    override fun onBackPressed() {
        // Before load, back closes the activity; after load, it only sends a 'back' action to the
        // page and does not close.
        if (isPageLoaded) WebViewUtils.onAppPageCallback(this,"{action:'back'}") else super.onBackPressed()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The window delegate sees every touch before normal dispatch, and its result does not
        // change what is returned.
        windowDragEvent(window, ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun collapsePage(width: Int, height: Int) = windowCollapse(binding.webView, width, height)

    override fun expandPage() = windowExpand(binding.webView)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without extras are ignored for all request codes.
        data?.let {
            if (it.extras != null)
                when (requestCode) {
                    VIDEO_RECORDER -> {
                        // "local_path" is used first and "path" is the fallback; if both are empty
                        // nothing is uploaded.
                        val path = data.extras!!.getString("local_path")
                        if (!path.isNullOrEmpty()) {
                            uploadFile(arrayListOf(path), Clickable.ClickType.UPLOAD_VIDEO.action, true)
                        } else {
                            val path2 = data.extras!!.getString("path")
                            if (!path2.isNullOrEmpty())
                                uploadFile(arrayListOf(path2), Clickable.ClickType.UPLOAD_VIDEO.action, true)
                        }
                    }
                    // Sends the chosen CountryCodeEntity as JSON to select_area_callback through
                    // loadUrl, which posts the call and skips it while finishing.
                    4 -> {
                        val area = data.getSerializableExtra("resultData") as CountryCodeEntity
                        loadUrl("javascript:select_area_callback(${JSONUtil.toJSON(area)})")
                    }
                    // When mimiSameFace is set, the raw result string goes to mimiAuthResult;
                    // otherwise only a result of exactly "1" calls authSuccess, and any other
                    // result does nothing.
                    104 -> {
                        val webViewCallback = data.getStringExtra("result") ?: ""
                        val isMimiSameFace = data.getBooleanExtra("mimiSameFace", false)
                        if (isMimiSameFace) {
                            binding.webView.loadUrl("javascript:mimiAuthResult($webViewCallback)")
                        } else if (TextUtils.equals(data.getStringExtra("result"), "1")) {
                            binding.webView.loadUrl("javascript:authSuccess()")
                        }
                    }
                }
        }
    }


    /**
     * The zip path from UploadLogFileHelper is uploaded as a temp file under UPLOAD_LOG, so the
     * page hears back even if the upload fails.
     */
    fun uploadLog() {
        UploadLogFileHelper.getUploadLogZipPath {
            uploadFile(arrayListOf(it), Clickable.ClickType.UPLOAD_LOG.action, true)
        }
    }

    /**
     * 上传图片
     */
    fun uploadImage(params: String) = runOnUiThread {
        // The parsed params are stored before let runs, so a failed parse stores null and nothing
        // opens. With crop 0, up to maxNum images are picked with no compression; any other value
        // allows one image with compression and cropping.
        JSONUtil.fromJSON(params, UploadImageParams::class.java).also { uploadImageParams = it }?.let { imageParams ->
            if (imageParams.crop == 0) ImagePickUtils()
                .with(this)
                .showCapture(imageParams.showCamera != 0)
                .compress(false)
                .type(1)
                .maxSelect(imageParams.maxNum)
                .select {
                    if (!it.isNullOrEmpty()) {
                        val filePaths = arrayListOf<String>()
                        it.forEach {
                            try {
                                // Files larger than 1 MiB (1,048,576 bytes) are compressed into
                                // the cache dir under a timestamped name that keeps the extension;
                                // for example, a 3 MB photo.jpg becomes
                                // temp_upload_image<millis>.jpg.
                                if (File(it).length() > 1024 * 1024) {//压缩
                                    // The extension is the text after the last dot; with no dot,
                                    // the index is -1 + 1 = 0, so the whole path is used.
                                    val toStrings = it.substring(it.lastIndexOf(".") + 1)
                                    val outPath = FileDirs.getCacheDir().absolutePath + "/temp_upload_image" + System.currentTimeMillis() + "." + toStrings
                                    ImageTools.compressAndGenImage(it, outPath, 1024, false)
                                    filePaths.add(outPath)
                                } else filePaths.add(it)
                            } catch (e: Exception) {
                            }
                        }
                        // A file that throws is skipped without notice, and nothing is uploaded if
                        // every file fails.
                        if (filePaths.isNotEmpty()) uploadFile(filePaths, Clickable.ClickType.UPLOAD_IMAGE.action, imageParams.isTemp == 1)
                    }
                }
            else
                ImagePickUtils()
                    .with(this)
                    .showCapture(imageParams.showCamera != 0)
                    .compress(true)
                    .type(1)
                    .maxSelect(1)
                    .isCrop(true)
                    .setFreeStyleCropEnabled(false)
                    .singleSelect { uploadFile(arrayListOf(it), Clickable.ClickType.UPLOAD_IMAGE.action, imageParams.isTemp == 1) }
        }
    }

    /**
     * Holds the params from the last uploadImage call.
     */
    var uploadImageParams: UploadImageParams? = null

    fun uploadVideo() =
        runOnUiThread {
            // The video picker allows one file with no compression and no camera entry.
            ImagePickUtils()
                .with(this)
                .showCapture(false)
                .compress(false)
                .type(2)
                .maxSelect(1)
                .singleSelect {
                    //选择完视频后有可能会选择限制之外的视频,要做好全面防护
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(it)
                    val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)//时间长,毫秒为单位
                    // Missing duration metadata counts as 0 ms, so the length check passes.
                    val tvDuration = duration ?: "0"
                    val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    retriever.release()
                    // Elvis binds tighter than ==, so this is true only when the rotation is
                    // exactly "90".
                    val verticalVideo = rotation ?: "0" == "90"

                    // 不超过300秒
                    if (tvDuration.toFloat() / 1000 > 300) {
                        // A duration of 301000 ms gives 301 s, which is over 300, so the toast is
                        // shown and nothing is uploaded.
                        runOnUiThread { ToastUtils.showToast(TranslateResource.getStringResources("longest_fifteensecond")) }
                        return@singleSelect
                    }

                    //大小不能超过 50M
                    val length = File(it).length(); // 目标 文件 长度
                    // Integer division rounds down to whole MiB, so a 50.9 MiB file counts as 50
                    // and passes, while 51 MiB is rejected.
                    val size: Long = length / (1024 * 1024)

                    if (size > 50) {
                        runOnUiThread { ToastUtils.showToast(TranslateResource.getStringResources("longest_fifteensecond")) }
                        return@singleSelect
                    }
                    // Videos that pass both checks are always uploaded as temp files.
                    uploadFile(arrayListOf(it), Clickable.ClickType.UPLOAD_VIDEO.action, true)
                }
        }

    /**
     * Fields are ints used as flags: crop 0 means multi-select, showCamera 0 hides the camera, and
     * only isTemp 1 counts as temp. cropSize is not read in this class.
     */
    data class UploadImageParams(
            /**
             * 是否需要裁剪，0为不裁剪 1为裁剪
             */
            @SerializedName("crop")
            val crop: Int = 0,

            /**
             * 最大选择张数
             */
            @SerializedName("max_num")
            val maxNum: Int = 1,

            /**
             * 是否显示拍照入口
             */
            @SerializedName("show_camera")
            val showCamera: Int = 1,

            //上传file是否为临时的，默认false
            @SerializedName("is_temp")
            val isTemp: Int = 0,

            /**
             * 裁剪尺寸
             */
            @SerializedName("crop_size")
            val cropSize: Int = 300
    )
}
