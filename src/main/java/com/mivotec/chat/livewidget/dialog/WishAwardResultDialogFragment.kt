/*
 * Shows a full-screen dialog that plays a wish-draw result animation described by a JSON string,
 * then closes itself after a delay. The JSON travels through the fragment arguments, is parsed in
 * onViewCreated and handed to loadData. loadData fetches the PAG file from cache or by download,
 * swaps in images and texts from the JSON, and plays the animation once. When the animation ends,
 * or the asset cannot be loaded, playEnd starts a timer that dismisses the dialog. onDestroyView
 * cancels that timer.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.databinding.LayoutWishAwardResultBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.constants.FileDirs
import com.belviria.common.net.Apis
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.DownloadManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import java.io.File
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGImage
import org.libpag.PAGView

/**
 * 许愿抽奖的抽奖结果
 */
class WishAwardResultDialogFragment : BaseBindingDialogFragment<LayoutWishAwardResultBinding>() {
    /**
     * Raw JSON copied from the arguments in onViewCreated and parsed there.
     */
    private var jsonString: String? = null

    /**
     * Seconds the dialog stays open once playEnd runs; loadData resets it to 3 before reading the
     * JSON, and playEnd also falls back to 3 when it is zero or negative.
     */
    private var duration: Long = 3
    /**
     * The single pending dismissal timer; playEnd replaces it and onDestroyView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun newInstance(jsonString: String): WishAwardResultDialogFragment {
            return WishAwardResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("jsonString", jsonString)
                }
            }
        }
    }

    private fun loadAssets(name: String, block: ((result: Boolean, file: File?) -> Unit)) {
        // The cache file name comes from OtherUtils.getFileName, so a name downloaded earlier is
        // found here and no new download is made.
        val file = File(FileDirs.getCacheDir(), OtherUtils.getFileName(name))
        if (file.exists()) {
            AsyncTaskUtil.executeMainIntensiveTask(this) {
                block.invoke(true, file)
            }
        } else {
            // Only SUCCESS, FAILED and CANCELLED call block; any other status reported by the
            // download does nothing, so the caller hears back at most once per terminal status.
            DownloadManager.download(Apis.getAssetsFullUrl(name), FileDirs.getCacheDir()) { status, _, _, localPath ->
                if (status == DownloadManager.DownloadStatus.SUCCESS) {
                    AsyncTaskUtil.executeMainIntensiveTask(this) {
                        block.invoke(true, localPath)
                    }
                } else if (status == DownloadManager.DownloadStatus.FAILED || status == DownloadManager.DownloadStatus.CANCELLED) {
                    AsyncTaskUtil.executeMainIntensiveTask(this) {
                        block.invoke(false, null)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadData(obj: JSONObject) {
        duration = 3
        // optLong gives 0 for a non-numeric value, which playEnd then turns into 3 seconds.
        if (obj.has("duration")) {
            duration = obj.optLong("duration")
        }
        var resourceFileName = ""
        if (obj.has("master_effect")) {
            resourceFileName = obj.optString("master_effect")
        }
        binding.pagResult.visibility = View.VISIBLE
        // Only onAnimationEnd is used: when the single play finishes, the countdown to dismissal
        // begins.
        binding.pagResult.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView) {
            }

            override fun onAnimationEnd(view: PAGView) {
                playEnd()
            }

            override fun onAnimationCancel(view: PAGView) {
            }

            override fun onAnimationRepeat(view: PAGView) {
            }

            override fun onAnimationUpdate(view: PAGView) {

            }
        })
        loadAssets(resourceFileName) { result, file ->
            if (result && file != null && file.exists()) {
                // The asset callback can arrive after the view is destroyed, so all work on the
                // binding is skipped when bindingValue is null.
                if (bindingValue != null) {
                    val pagFile = PAGFile.Load(file.absolutePath)
                    if (pagFile != null) {
                        if (obj.has("img_text_list")) {
                            val imgTextList = obj.getJSONObject("img_text_list")
                            if (imgTextList.has("img_list")) {
                                val array = imgTextList.getJSONArray("img_list")
                                val size = array.length()
                                for (index in 0 until size) {
                                    val item = array.getJSONObject(index)
                                    // optInt yields 0 when pag_img_index is missing, so such an
                                    // item targets the first image slot.
                                    val pagIndex = item.optInt("pag_img_index")
                                    val url = item.optString("img")
                                    // Each image loads asynchronously, so a replacement may land
                                    // after the composition is already playing.
                                    ImageLoader.loadImage(binding.root.context, url) { drawable ->
                                        if (drawable != null) {
                                            // Out-of-range indexes are skipped; with 3 image
                                            // slots, pag_img_index 3 is ignored.
                                            if (pagFile.numImages() > pagIndex) {
                                                pagFile.replaceImage(
                                                    pagIndex,
                                                    PAGImage.FromBitmap((drawable as BitmapDrawable).bitmap)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            if (imgTextList.has("text_list")) {
                                val array = imgTextList.getJSONArray("text_list")
                                val size = array.length()
                                for (index in 0 until size) {
                                    val item = array.getJSONObject(index)
                                    val pagImageIndex = item.optInt("pag_img_index")
                                    val pagTextIndex = item.optInt("pag_text_index")
                                    val customTextUtil = CustomTextUtil(
                                        item.toString()
                                    )
                                    // The spannable is turned into a plain string, so styling from
                                    // CustomTextUtil is not passed to the PAG layer; an empty
                                    // result skips the item.
                                    val content = "${customTextUtil.getCustomDataSpannableString(binding.root.context, ColorRes2.white)}"
                                    if (content.isNotEmpty()) {
                                        // In RTL layouts the text is drawn into a bitmap using the
                                        // text layer's font size, fill colour and family, and that
                                        // bitmap replaces the image slot pag_img_index. Both
                                        // indexes must be in range.
                                        if (OtherUtils.isRtl()) {
                                            if (pagFile.numTexts() > pagTextIndex && pagFile.numImages() > pagImageIndex) {
                                                val textData = pagFile.getTextData(pagTextIndex)
                                                pagFile.replaceImage(
                                                    pagImageIndex,
                                                    PAGImage.FromBitmap(
                                                        ImageTools.generateBitmap(
                                                            content,
                                                            textData.fontSize,
                                                            textData.fillColor,
                                                            textData.fontFamily
                                                        )
                                                    )
                                                )
                                            }
                                        } else {
                                            // Outside RTL, six bundled fonts are registered with
                                            // PAGFont before the text layer's content is replaced.
                                            // The original textData keeps its styling and only its
                                            // text changes.
                                            if (pagFile.numTexts() > pagTextIndex) {
                                                val textData = pagFile.getTextData(pagTextIndex)
                                                PAGFont.RegisterFont(
                                                    binding.root.context.assets, "fonts/DDINExp.otf"
                                                )
                                                PAGFont.RegisterFont(
                                                    binding.root.context.assets, "fonts/DDINExpBold.otf"
                                                )
                                                PAGFont.RegisterFont(
                                                    binding.root.context.assets, "fonts/CenturyGothicBold.ttf"
                                                )
                                                PAGFont.RegisterFont(
                                                    binding.root.context.assets, "fonts/DINCondensedBold.woff.ttf"
                                                )
                                                PAGFont.RegisterFont(
                                                    binding.root.context.assets, "fonts/futura_condensed_extrabold.ttf"
                                                )
                                                PAGFont.RegisterFont(
                                                    binding.root.context.assets, "fonts/Montserrat-BlackItalic.ttf"
                                                )
                                                textData.text = content
                                                pagFile.replaceText(pagTextIndex, textData)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Playback starts at progress 0 with a repeat count of 1. It plays once,
                        // so onAnimationEnd fires and leads to playEnd.
                        binding.pagResult.composition = pagFile
                        binding.pagResult.setProgress(0.0)
                        binding.pagResult.setRepeatCount(1)
                        binding.pagResult.play()
                    }
                }
            } else {
                // If the asset is missing or the download fails, nothing is shown and the dialog
                // still closes after duration seconds.
                playEnd()
            }
        }
    }

    private fun playEnd() {
        // Cancelling first keeps only one pending dismissal if playEnd is reached twice.
        countDownTimer?.cancel()
        if (duration <= 0) {
            duration = 3
        }
        // Duration is in seconds; for example, 5 gives a 5000 ms timer that ticks every 1000 ms,
        // and only onFinish acts.
        countDownTimer = object : CountDownTimer(duration * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The view may already be destroyed when the timer finishes, so the binding is
                // touched only while bindingValue exists.
                if (bindingValue != null) {
                    binding.pagResult.visibility = View.GONE
                }
                dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        // Stops the timer so onFinish cannot hide the view or dismiss after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        binding.pagResult.visibility = View.GONE
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            jsonString = it.getString("jsonString")
        }
        // A local copy allows the null check to smart-cast before parsing.
        val jsonString = jsonString
        if (jsonString != null) {
            loadData(JSONObject(jsonString))
        }
    }

    /**
     * Together with the overrides below, this makes the dialog fill the screen, centered, with
     * background transparency 0, and lets a touch outside cancel it.
     */
    override fun setDialogHeight(): Int {
        return ScreenUtil.getScreenHeight()
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun getBackgroundTransparency(): Float {
        return 0f
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Left empty; all setup happens in onViewCreated once the arguments are read.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
    }
}
