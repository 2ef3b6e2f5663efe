/*
 * Lets the user set an auto-reply greeting made of text and an optional picture, then saves it. On
 * start it loads the stored greeting, shows its image and text, and keeps the image URL; a newly
 * picked picture is kept as a local file instead. Saving uploads that file first, when present, to
 * get a URL before the greeting request is sent; otherwise the known URL, or an empty one, is sent
 * directly. The save button is enabled only while a picture exists and the text is non-empty.
 */
package com.renmeza.Rhythm.ui.profile

import android.annotation.SuppressLint
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UploadFileUtil
import com.belviria.common.utils.resToColor
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.provider.SayHelloApiProvider
import com.renmeza.Rhythm.databinding.FragmentSetSayHelloBinding

import java.io.File

class PRhSetSayHelloFragment : BaseBindingFragment<FragmentSetSayHelloBinding>() {
    private val imagePickUtils: ImagePickUtils by lazy { ImagePickUtils() }
    private val apiProvider: SayHelloApiProvider by lazy { SayHelloApiProvider(this) }

    /**
     * Picked image not yet uploaded; it takes priority over picUrl when saving.
     */
    private var picFile: File? = null
    /**
     * Server URL of the greeting image, set by query or by a successful upload.
     */
    private var picUrl: String? = null

    private fun choosePic() {
        activity?.let {
            imagePickUtils.with(it).isJumpCapture(true, 1).isCrop(true)
                .singleSelect { path ->
                    if (path != null) {
                        // Keep the picked image so that saving uploads it
                        picFile = File(path)
                        binding?.ivHello?.visibility = View.VISIBLE
                        binding?.ivHello?.setImageURI(Uri.parse(path))
                        setBtnEnabled()
                    }
                }
        }

    }

    private fun request(content: String) {
        // With no uploaded image, the request carries an empty URL.
        val uploadUrl = picUrl ?: ""
        apiProvider.doAutoReply(content, uploadUrl, {
            activity?.finish()
        }) {
            // A failed save closes the upload's loading popup, so the user can try again.
            PopLoading.hide()
        }
    }

    private fun save(file: File, content: String) {
        PopLoading.setText(TranslateResource.getStringResources("pop_is_uploading"))
            .isColours(false)
            .show(context)
        UploadFileUtil.newUploadTask().addFile(file).start { result ->
            // When the upload fails or returns no URL, no request is sent and the loading popup
            // closes; only the first returned URL is used.
            if (result != null && result.data?.isNotEmpty() == true) {
                // Clearing picFile after upload means a retry after a failed request reuses picUrl
                // instead of uploading again.
                file.delete()
                picFile = null
                picUrl = result.data[0]
                request(content)
            } else {
                PopLoading.hide()
            }
        }
    }

    private fun setBtnEnabled() {
        binding?.tvBtnSave?.apply {
            // Both a picture and text are needed; for example, picUrl from query plus text "hi"
            // enables the button, and deleting the text disables it again.
            var enable = (picFile != null || picUrl != null)
            if (enable) {
                enable = binding?.etHello?.text.toString().isNotEmpty()
            }
            isEnabled = enable
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding?.etHello?.hint = TranslateResource.getStringResources("say_hello_hint")
        binding?.tvSendPicHint?.text = TranslateResource.getStringResources("add_photo")
        binding?.tvBtnSave?.text = TranslateResource.getStringResources("save")
        binding?.vAddPic?.onClick {
            choosePic()
        }
        binding?.tvBtnSave?.onClick {
            if (picFile != null) {
                // A picked file is uploaded first, and save then sends the request itself.
                save(picFile!!, binding?.etHello?.text.toString())
            } else {
                request(binding?.etHello?.text.toString())
            }
        }
        binding?.ivHello?.onClick {
            choosePic()
        }

        binding?.etHello?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                setBtnEnabled()
                // The counter shows the current length, coloured blue when there is text and gray
                // when empty.
                val length = text?.length ?: 0
                binding?.tvNumber?.setTextColor(
                    (if (length > 0) R.color.color_blue_5259F7 else R.color.gray_9).resToColor()
                )
                binding?.tvNumber?.text = "$length"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Runs after the text listener is registered, so the setText in query also updates the
        // counter and the button state.
        query()
    }

    private fun query() {
        apiProvider.getSayHelloData({
            try {
                binding?.ivHello?.visibility = View.VISIBLE
                activity?.let { fragmentActivity ->
                    binding?.ivHello?.let { iv ->
                        ImageLoader.displayImage(
                            fragmentActivity,
                            it.img_url,
                            iv,
                            ScreenUtil.dp2px(200),
                            ScreenUtil.dp2px(200)
                        )
                    }
                }
                // Storing the URL lets the greeting be saved again without picking a new picture.
                picUrl = it.img_url
                binding?.etHello?.setText(it.content)
                // In state "1" the button reads "checking" and the text field and image are
                // disabled, so neither can be edited.
                if (it.state == "1") {
                    binding?.tvBtnSave?.text = TranslateResource.getStringResources("checking")
                    binding?.etHello?.isEnabled = false
                    binding?.ivHello?.isEnabled = false
                }
            } catch (e: Exception) {
                // Any failure while filling the views is only printed, and the steps after it are
                // skipped.
                e.printStackTrace()
            }
        })
    }
}
