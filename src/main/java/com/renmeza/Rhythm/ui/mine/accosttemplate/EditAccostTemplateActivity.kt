/*
 * Edits the text and optional single photo of a greeting template, either a new one or one passed
 * in as a parcelable extra. The text field and the list imageData, which holds at most one item,
 * are the state that every UI refresh reads. setPhotoUI switches between the add button and the
 * preview with delete, and setSubmitUI enables submit only for non-empty text that differs from
 * the loaded template. Typing, picking and deleting each end by calling these refreshes. Submit
 * hands the trimmed text, the resolved photo path and the loaded template to the view model, and
 * the activity finishes once it reports success.
 */
package com.renmeza.Rhythm.ui.mine.accosttemplate

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.draggable.library.ImagePreviewUtils
import com.luck.picture.lib.entity.LocalMedia
import com.renmeza.Rhythm.api.entity.AccostTemplateInfo
import com.renmeza.Rhythm.databinding.ActivityAccostTemplateEditBinding
import com.renmeza.Rhythm.ui.mine.accosttemplate.viewmodel.EditAccostTemplateViewModel
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.mvvm.PRhBaseMVVMActivity

class EditAccostTemplateActivity : PRhBaseMVVMActivity<ActivityAccostTemplateEditBinding, EditAccostTemplateViewModel>() {

    /**
     * Null when creating a new template; checkChange then always reports a change because no
     * stored content can match.
     */
    private var currentAccostTemplateInfo: AccostTemplateInfo? = null

    /**
     * Records whether the loaded template started with a photo, so that removing it counts as a
     * change even after img_url is cleared.
     */
    private var hasCurrentPhoto = false

    private val imageData by lazy { arrayListOf<LocalMedia>() }

    private val imagePickUtils by lazy { ImagePickUtils() }

    companion object {

        /**
         * The extra is only put when a template is given, so initView's hasExtra check tells
         * editing apart from creating.
         */
        fun jump(content: Context, accostTemplateInfo: AccostTemplateInfo? = null) {
            content.startActivity(Intent(content, EditAccostTemplateActivity::class.java).apply {
                accostTemplateInfo?.apply {
                    putExtra("accostTemplateInfo", accostTemplateInfo)
                }
            })
        }

    }

    override fun initView() {
        super.initView()
        binding.root.apply {
            // Pushes the root down by the status bar height; the cast assumes the root sits in a
            // FrameLayout.
            val params = layoutParams as FrameLayout.LayoutParams
            params.topMargin = ScreenUtil.getStatusBarHeight()
            layoutParams = params
        }
        binding.titleBar.tvTitle.setText(TranslateResource.getStringResources("greeting_editor"))
        binding.etContent.hint = TranslateResource.getStringResources("say_hello_hint")
        binding.etContent.typeface = FontsUtil.getDDINExpRegular()
        binding.titleBar.rightBtn.setVisible()
        binding.titleBar.tvRight.setVisible()
        binding.titleBar.tvRight.text = TranslateResource.getStringResources("submit")
        binding.titleBar.tvRight.setTextColor(Color.parseColor("#FF3167"))
        if (intent.hasExtra("accostTemplateInfo")) {
            currentAccostTemplateInfo = intent.getParcelableExtra<AccostTemplateInfo>("accostTemplateInfo")
            // Seeds the photo list with the stored URL as a plain path, so getPath falls back to
            // that path when the item has no compress or cut path.
            imageData.clear()
            if (!currentAccostTemplateInfo!!.img_url.isNullOrEmpty()) {
                imageData.add(LocalMedia().apply {
                    path = currentAccostTemplateInfo!!.img_url
                })
            }
            binding.etContent.setText(currentAccostTemplateInfo!!.content)
            hasCurrentPhoto = !currentAccostTemplateInfo!!.img_url.isNullOrEmpty()
        }
        setPhotoUI()
        setSubmitUI()
    }

    override fun initListener() {
        super.initListener()
        binding.titleBar.backBtn.clickEvent {
            finish()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setSubmitUI()
            }

        })

        binding.ivAdd.clickEvent {
            jumpToSelectPhoto()
        }

        binding.ivPhoto.clickEvent {
            jumpToPreviewImage()
        }

        binding.ivDelete.clickEvent {
            imageData.clear()
            // Clearing img_url makes getPath() equal it again; the hasCurrentPhoto clause in
            // checkChange is what still marks this as changed.
            currentAccostTemplateInfo?.apply {
                img_url = ""
            }
            setPhotoUI()
            setSubmitUI()
        }
        binding.titleBar.rightBtn.clickEvent {
            // Sends trimmed text, while setSubmitUI checks the untrimmed length, so text made only
            // of spaces can enable submit.
            viewModel.submit(binding.etContent.text.toString().trim(),
                    getPath(), currentAccostTemplateInfo)
        }
    }

    private fun checkChange(): Boolean {
        // Example: a template loaded with content "hi" and a photo, whose photo is then deleted:
        // the text matches and "" == "", but hasCurrentPhoto is true and the path is empty, so
        // result is false and a change is reported.
        var result = binding.etContent.text.toString() == currentAccostTemplateInfo?.content
                && getPath() == currentAccostTemplateInfo?.img_url
                && (!hasCurrentPhoto || getPath().isNotEmpty())
        return !result
    }

    override fun dataObserve() {
        super.dataObserve()
        viewModel.submitSuccessLiveData.observe(this, Observer {
            finish()
        })
    }

    private fun setSubmitUI() {
        // Both conditions must hold: any text at all, and something differing from the loaded
        // template.
        if (binding.etContent.length() > 0 && checkChange()) {
            binding.titleBar.rightBtn.isEnabled = true
            binding.titleBar.tvRight.alpha = 1f
        } else {
            binding.titleBar.rightBtn.isEnabled = false
            binding.titleBar.tvRight.alpha = 0.4f
        }
        // The counter shows the raw character count, including spaces.
        binding.tvCount.text = binding.etContent.length().toString()
    }

    private fun getPath(): String {
        // Prefers the compressed file, then the cropped one, then the original path, for the first
        // and only item.
        return if (imageData.isEmpty()) ""
        else {
            val info = imageData[0]
            if (!info.compressPath.isNullOrEmpty()) info.compressPath
            else if (!info.cutPath.isNullOrEmpty()) info.cutPath
            else info.path
        }
    }

    private fun jumpToSelectPhoto() {
        // Single selection with capture, compression and cropping; the current list is passed as
        // preselected.
        imagePickUtils.with(this)
                .showCapture(true)
                .compress(true)
                .type(1)
                .isEditCrop(true, -1f, -1f)
                .maxSelect(1)
                .isSelectNumberStyle(true)
                .selectedList(imageData)
                .selectLocalMedia { result ->
                    imageData.clear()
                    // The callback replaces the list, so an empty result removes the existing
                    // photo.
                    if (!result.isNullOrEmpty()) {
                        (result[0] as LocalMedia?)?.let { imageData.add(it) }
                    }
                    setPhotoUI()
                    setSubmitUI()
                }
    }

    private fun setPhotoUI() {
        if (imageData.isEmpty()) {
            binding.ivAdd.setVisible()
            binding.ivPhoto.setGone()
            binding.ivDelete.setGone()
        } else {
            binding.ivAdd.setGone()
            binding.ivPhoto.setVisible()
            binding.ivDelete.setVisible()
            val path = getPath()
            // Loads from the resolved path, which may be a local file or the template's stored
            // URL.
            ImageLoader.displayImage(context, path, binding.ivPhoto)
        }
    }


    private fun jumpToPreviewImage() {
        ImagePreviewUtils.getPreview().previewSingle(this, binding.ivPhoto, getPath())
    }


}
