/*
 * Submits an accost template's text and optional image, either as a new template or as an edit of
 * an existing one. A coroutine on the IO dispatcher first resolves the image path, by uploading a
 * new local file or keeping the current URL. It then switches to the main thread to call the
 * matching API. On success that call shows a review toast and sets submitSuccessLiveData to true,
 * while loading is hidden on either outcome.
 */
package com.renmeza.Rhythm.ui.mine.accosttemplate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belviria.common.base.BaseViewModel
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UploadFileUtil
import com.renmeza.Rhythm.api.entity.AccostTemplateInfo
import com.renmeza.Rhythm.api.provider.SayHelloApiProvider

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditAccostTemplateViewModel : BaseViewModel() {
    private val apiProvider by lazy { SayHelloApiProvider(null) }
    val submitSuccessLiveData by lazy { MutableLiveData<Boolean>() }

    fun submit(content: String, path: String, currentAccostTemplateInfo: AccostTemplateInfo?) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Stays empty when no path is given or the upload returns no URLs, so the template is
            // then sent without an image.
            var imagPath = ""
            // Upload the image only when it differs from the template's current one
            if (path.isNotEmpty() && currentAccostTemplateInfo?.img_url != path) {
                val arrayList = arrayListOf<String>().apply {
                    add(path)
                }
                val task = UploadFileUtil.newUploadTask()
                task.addFilesPathList(arrayList)

                // Suspends until the upload task's callback delivers its result; only the first
                // returned URL is used.
                val result =
                    suspendCoroutine<UploadFileUtil.UploadTaskResult?> { continuation ->
                        task.start {
                            continuation.resume(it)
                        }
                    }
                if (!result?.data.isNullOrEmpty()) {
                    imagPath = result!!.data!![0]
                }
            }

            if (path.isNotEmpty() && currentAccostTemplateInfo?.img_url == path) {
                imagPath = path
            }

            // API calls and LiveData value writes run on the main thread, which setting value
            // requires.
            withContext(Dispatchers.Main) {
                if (currentAccostTemplateInfo == null) {
                    apiProvider.doAutoReply(content, imagPath, onResultCallback = {
                        hideLoading()
                        sendShowToast(TranslateResource.getStringResources("submit_review"))
                        submitSuccessLiveData.value = true
                    }, onCallBackError = {
                        hideLoading()
                    })
                } else {
                    // A template whose id is null is edited with an empty id string.
                    apiProvider.editAccostTemplate(currentAccostTemplateInfo.id ?: "", content, imagPath, onResultCallback = {
                        hideLoading()
                        sendShowToast(TranslateResource.getStringResources("submit_review"))
                        submitSuccessLiveData.value = true
                    }, onCallBackError = {
                        hideLoading()
                    })
                }
            }
        }
    }
}
