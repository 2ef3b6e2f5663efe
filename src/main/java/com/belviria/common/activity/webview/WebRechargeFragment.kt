/*
 * Hosts a web page in a dialog fragment and connects it to native pickers and uploads.
 * `initWebView` builds the URL from the arguments and hands the WebView to
 * `WebViewUtils.initWebViewSet`, with this fragment as its `IWebViewPage`. Its callbacks show or
 * hide loading, enable pull-to-refresh and schedule a timeout `errorRunnable`. `isPageLoaded`
 * links the two paths: `onPageLoaded` sets it and cancels the timeout, and `errorVisible` swaps in
 * the error layout only while it is still false. Image, video and log uploads all end in
 * `uploadFile`, which reports back through the page's `onActionResult` JavaScript function.
 */
package com.belviria.common.activity.webview

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatDialogFragment
import com.mivotec.common.databinding.FragmentWebviewBinding
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.constants.FileDirs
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

class WebRechargeFragment : AppCompatDialogFragment(), IWebViewPage {
    //  close 回调
    var closeCallback: (() -> Unit)? = null

    /**
     * 上传参数set本地下一步处理
     */
    var uploadImageParams: MyWebActivity.UploadImageParams? = null
    /**
     * Set by `onPageLoaded` and not reset by retry or refresh, so after one successful load, later
     * error callbacks and timeouts no longer show the error layout.
     */
    private var isPageLoaded = false
    /**
     * Overwritten on every `urlActionCallBack`; when true, showing the error layout also finishes
     * the host activity.
     */
    private var isErrorClose = false
    /**
     * Used as a page-load timeout; any exception thrown by `errorVisible` is swallowed here.
     */
    private val errorRunnable = Runnable {
        try {
            errorVisible()
        } catch (e: Exception) {
        }
    }

    private fun errorVisible() {
        // The `isInitialized` check keeps this from throwing when it runs without a created view.
        if (this::binding.isInitialized && !isPageLoaded) {
            binding.errorLayout.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
            hideProgress()
            if (isErrorClose) {
                activity?.finish()
            }
        }
    }

    //支付渠道页面地址
    private val hwUrl =
        "https://h5.pay-service.example/pay/"
    /**
     * Assigned only in `onCreateView`; `onPause` and `onDestroy` catch
     * `UninitializedPropertyAccessException` for the case where no view was created.
     */
    private lateinit var binding: FragmentWebviewBinding
    private var created_in: String = ""
    private fun initView() {
        // Retry restores the WebView and runs `initWebView` again, which rebuilds the URL and
        // reloads it.
        binding.retryBtn.setOnClickListener {
            binding.errorLayout.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            initWebView()
        }
        binding.srlRefresh.setOnRefreshListener {
            initWebView()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        created_in = arguments?.getString("created_in") ?: ""
        //页面一打进来直接显示支付渠道
        var url = arguments?.getString("url") ?: ""
        // The literal argument "channel" is replaced by `hwUrl` before the `created_in` suffix is
        // added.
        if (url=="channel"){
            url=hwUrl
        }
        if (created_in.isNotEmpty()) {
            val suffix = if (url.contains("?")) {
                "&created_in=${created_in}"
            } else {
                "?created_in=${created_in}"
            }
            url = "$url$suffix"
        }
        val isExternalUrl = arguments?.getBoolean("is_external_url", false) ?: false
        // Nothing is set up if the fragment has no context.
        context?.let {
            WebViewUtils.initWebViewSet(
                url,
                binding.webView,
                it,
                isExternalUrl,
                this,
                httpHeader = null,
                closeCallback = {
                    closeCallback?.invoke() ?: run {
                        activity?.finish()
                    }

                },
                progressCallBack = { progress ->
                    if (progress == 100) {
                        hideProgress()
                    }
                },
                errorCallback = {
                    if (!isPageLoaded) {
                        errorVisible()
                    }

                },
                urlActionCallBack = { _, titleValue, isLoading, enabled, isErrorClose, time, payCallType, isUploadLog ->
                    if (isLoading) {
                        // Showing the loading pop-up is queued on the root view's message queue
                        // instead of being called directly.
                        binding.root.post {
                            PopLoading.show(binding.webView)
                        }
                    }
                    binding.srlRefresh.isEnabled = enabled
                    this@WebRechargeFragment.isErrorClose = isErrorClose
                    //支付页面跳转超时后显示错误页面
                    if (time > 0) {
                        // `postDelayed` takes milliseconds. If `onPageLoaded` runs first it
                        // removes every pending copy; otherwise `errorVisible` shows the error
                        // layout.
                        binding.webView.postDelayed(errorRunnable, time)
                    }
                },
            )
        }
        // Stops the refresh spinner as soon as the load has been started, not when it finishes.
        binding.srlRefresh.isRefreshing = false

    }

    /**
     * Same handling as request code 4 in `onActivityResult`, for results delivered through the
     * Activity Result API. A `CountryCodeEntity` under "resultData" is serialized to JSON and
     * passed to `select_area_callback`; a missing or mistyped extra does nothing.
     */
    fun activityResult(result: ActivityResult) {
        val areaData = result.data?.getSerializableExtra("resultData") as? CountryCodeEntity
        //回上个页面，通过调用js的函数回调
        if (areaData != null) {
            loadUrl("javascript:select_area_callback(${JSONUtil.toJSON(areaData)})")
        }
    }

    override fun close() {
        // View.post runs the close on the UI thread whichever thread calls this.
        binding.webView.post {
            closeCallback?.invoke() ?: run {
                activity?.finish()
            }
        }
    }




    override fun hideProgress() {
        binding.webView.post {
            PopLoading.hide()
        }
    }

    /**
     * Does nothing before the view exists. The posted check also drops the load if the activity is
     * gone or finishing by the time it runs.
     */
    override fun loadUrl(url: String) {
        if (this::binding.isInitialized) {
            binding.webView.post {
                if (activity != null && !activity!!.isFinishing) {
                    binding.webView.loadUrl(url)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 4 is handled; other results are ignored.
        if (requestCode == 4) {
            val areaData = data?.getSerializableExtra("resultData") as? CountryCodeEntity
            //回上个页面，通过调用js的函数回调
            if (areaData != null) {
                loadUrl("javascript:select_area_callback(${JSONUtil.toJSON(areaData)})")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned first, because both init methods read `binding`.
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        initView()
        initWebView()
        return binding.root
    }

    override fun onDestroy() {
        try {
            closeCallback = null
            // The pending timeout is removed before the WebView is destroyed so it cannot run
            // against a destroyed view; a missing binding is caught and `super.onDestroy` still
            // runs.
            binding.webView.removeCallbacks(errorRunnable)
            binding.webView.destroy()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * The outer post only defers `hideProgress`, which posts again itself.
     */
    override fun onPageLoaded() {
        isPageLoaded = true
        //页面加载成功
        binding.webView.post {
            hideProgress()
        }
        binding.webView.removeCallbacks(errorRunnable)
    }

    override fun onPause() {
        super.onPause()
        try {
            binding.webView.onPause()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
        // The page is told about the pause even when the binding was missing.
        WebViewUtils.onAppPageCallback(this, "{action:'pause'}")
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        WebViewUtils.onAppPageCallback(this, "{action:'resume'}")
        // Keeps the screen on only while `CommonApp.liveBridge` reports a live activity; this flag
        // is not cleared here.
        if (CommonApp.liveBridge?.isLiveActivity() == true){
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * 客户端上传图片
     */

    fun uploadImage(params: String) {
        // Parses params on the UI thread and stores them in `uploadImageParams`. With crop 0 it
        // picks up to `maxNum` images and compresses large ones; otherwise it picks one cropped
        // image. A null parse or a missing activity does nothing.
        activity?.run {
            runOnUiThread {
                val imageParams = JSONUtil.fromJSON(params, MyWebActivity.UploadImageParams::class.java)
                uploadImageParams = imageParams
                if (imageParams != null) {
                    if (imageParams.crop == 0) {
                        ImagePickUtils().with(this)
                            .showCapture(imageParams.showCamera != 0)
                            .compress(false)
                            .type(1)
                            .maxSelect(imageParams.maxNum)
                            .select {
                                // A cancelled or empty selection uploads nothing.
                                if (it.isNullOrEmpty()) {
                                    return@select
                                }
                                val tempList = arrayListOf<String>()
                                it.forEach { imagePath ->
                                    try {
                                        val imageFile =
                                            File(imagePath)
                                        // Files larger than 1,048,576 bytes are compressed into a
                                        // new cache file, and that path is uploaded instead of the
                                        // original.
                                        if (imageFile.length() > 1024 * 1024) {
                                            // The type is the text after the last dot; with no
                                            // dot, `lastIndexOf` gives -1 and the whole path
                                            // becomes the type.
                                            val imageType = imagePath.substring(imagePath.lastIndexOf(".") + 1)
                                            val tempImagePath =
                                                FileDirs.cacheDir.absolutePath + "/temp_upload_image" + System.currentTimeMillis() + "." + imageType
                                            ImageTools.compressAndGenImage(
                                                imagePath,
                                                tempImagePath,
                                                1024,
                                                false
                                            )
                                            tempList.add(tempImagePath)
                                        } else {
                                            tempList.add(imagePath)
                                        }

                                    } catch (_: Exception) {
                                    }

                                }
                                if (tempList.isNotEmpty()) {
                                    uploadFile(
                                        tempList,
                                        Clickable.ClickType.UPLOAD_IMAGE.action,
                                        imageParams.isTemp == 1
                                    )
                                }
                            }
                    } else {
                        ImagePickUtils().with(this)
                            .showCapture(imageParams.showCamera != 0)
                            .compress(false)
                            .type(1)
                            .maxSelect(1)
                            .isCrop(true)
                            .singleSelect {
                                // The cropped pick always uploads exactly one path.
                                uploadFile(
                                    arrayListOf(it),
                                    Clickable.ClickType.UPLOAD_IMAGE.action,
                                    imageParams.isTemp == 1
                                )
                            }
                    }

                }
            }
        }
    }

    fun uploadLog() {
        // The zip path arrives through a callback and is always uploaded as temporary.
        UploadLogFileHelper.getUploadLogZipPath {
            //上传用户日志
            uploadFile(
                files = arrayListOf(it),
                action = Clickable.ClickType.UPLOAD_LOG.action,
                isTemp = true
            )
        }
    }

    fun uploadVideo() {
        activity?.run {
            runOnUiThread {
                // Type 2 with `maxSelect` 1 picks a single video, and the camera is not offered.
                ImagePickUtils().with(this)
                    .showCapture(false)
                    .compress(false)
                    .type(2)
                    .maxSelect(1)
                    .singleSelect { it ->
                        val retriever = MediaMetadataRetriever()
                        retriever.setDataSource(it) //视频文件的路径
                        // Duration metadata is in milliseconds. "305000" becomes 305.0 seconds,
                        // which exceeds 300 and is rejected; missing metadata counts as 0.
                        val videoLength =
                            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?: "0").toFloat() / 1000
                        val wtr =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        val htr =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        val videoWidth = wtr ?: "0"
                        val videoHeight = htr ?: "0"
                        val videoType =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                                ?: "0"
                        val isVerticalVideo = videoType == "90"
                        // Released right after reading, before any toast or upload.
                        retriever.release()
                        // Both the length check and the size check show the same translated
                        // message.
                        if (videoLength > 300) {
                            runOnUiThread {
                                ToastUtils.showToast(TranslateResource.getStringResources("longest_fifteensecond"))
                            }
                        } else if (File(it).length() / (1024 * 1024) > 50) {
                            runOnUiThread {
                                ToastUtils.showToast(TranslateResource.getStringResources("longest_fifteensecond"))
                            }
                        } else {
                            // 上传视频
                            uploadFile(
                                arrayListOf(it), Clickable.ClickType.UPLOAD_VIDEO.action, true
                            )
                        }
                    }
            }
        }
    }

    override fun gamePage(json: JSONObject?) {

    }
    data class UploadImageParams(
        @SerializedName("crop") val crop: Int = 0,
        @SerializedName("max_num") val maxNum: Int = 1,
        @SerializedName("show_camera") val showCamera: Int = 1,
        @SerializedName("is_temp") val isTemp: Int = 0,
        @SerializedName("crop_size") val cropSize: Int = 300
    )

    private fun uploadFile(files: List<String>, action: String, isTemp: Boolean) {
        /**
         * The loading pop-up cannot be dismissed by an outside touch; it is hidden once the upload
         * callback runs, whether it succeeded or not.
         */
        PopLoading.outsideTouchable(false).show(context)
        UploadFileUtil.newUploadTask(isTemp).addFilesPathList(files)
            .start {
                // On success each item's `toString()` goes into a "data" array, plus "action" and,
                // when non-empty, "vcodec". Example: {"data":["…"],"action":"…"}.
                if (it != null) {
                    val json = JSONObject()
                    val array = JSONArray()
                    it.data.forEach {
                        val itemData = it.toString()
                        array.put(itemData)
                    }
                    json.put("data", array)
                    json.put("action", action)
                    if (it.vcodec.isNotEmpty()) {
                        json.put("vcodec", it.vcodec)
                    }
                    // Calls the WebView directly, without the initialization and finishing checks
                    // in `loadUrl`.
                    binding.webView.loadUrl("javascript:onActionResult(${json})")
                } else {
                    // A null result is reported to the page only for log uploads, as an object
                    // holding just the action.
                    if (action == Clickable.ClickType.UPLOAD_LOG.action) {
                        val json = JSONObject()
                        json.put("action", action)
                        binding.webView.loadUrl("javascript:onActionResult(${json})")
                    }
                }
                PopLoading.hide()
            }
    }
}
