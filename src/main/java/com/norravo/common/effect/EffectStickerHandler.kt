/*
 * Fetches the sticker catalogue and makes sure a chosen sticker is installed on disk.
 * getStickerList requests the list through RetrofitManager and hands back the data or null.
 * downloadSticker checks the local folder, downloads the archive into the cache dir when needed,
 * unzips it on an IO thread and reports the result on the main thread. The low-end device test
 * picks both the local folder and, when set, a lighter archive URL.
 */
package com.norravo.common.effect

import androidx.lifecycle.Lifecycle
import com.belviria.common.constants.FileDirs
import com.belviria.common.net.Apis
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.DownloadManager
import com.belviria.common.utils.DownloadManager.DownloadStatus
import com.belviria.common.utils.OtherUtils
import com.bytedance.labcv.BytedEffect
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import java.io.File

class EffectStickerHandler {


    fun downloadSticker(
        bean: EffectStickerBean,
        callback: (Boolean)-> Unit
    ) {
        // A sticker without a file URL needs no download, so it is reported ready at once.
        if (bean.file == null) {
            callback(true)
            return
        }

        val stickerDownloadPath = if (BytedEffect.isLowDevice()) {
            FileDirs.getStickerLowPath()
        } else {
            FileDirs.getStickerPath()
        }

        val stickerFullDir = File(stickerDownloadPath, bean.name)
        // A folder counts as installed only if it also holds license.licbag, so a folder without
        // that file is downloaded again.
        if (!stickerFullDir.exists() || !File(stickerFullDir, "license.licbag").exists()) {
            // Low-end devices use lowResourcePath when it is non-empty and fall back to the normal
            // file URL otherwise.
            val stickerUrl: String? = if (BytedEffect.isLowDevice() && bean.lowResourcePath != null && bean.lowResourcePath!!.isNotEmpty()) {
                bean.lowResourcePath
            } else {
                bean.file
            }
            if (stickerUrl == null) {
                return
            }

            val stickerParentDir = stickerDownloadPath

            // unzip on the IO thread, then report the result on the main thread
            DownloadManager.download(Apis.getAssetsFullUrl(stickerUrl),
                FileDirs.getCacheDir()) { status, _, _, file ->
                    if (status == DownloadStatus.SUCCESS) {
                        if (file != null) {
                            AsyncTaskUtil.executeIOIntensiveTask {
                                // Unzips into the parent sticker directory, not into
                                // stickerFullDir; the success callback is posted only after
                                // unzipping has finished.
                                OtherUtils.unzipFile(file, stickerParentDir!!)
                                AsyncTaskUtil.executeMainIntensiveTask {
                                    callback(true)
                                }
                            }
                        }

                    } else if (status == DownloadStatus.FAILED || status == DownloadStatus.CANCELLED) {
                        // Failed or cancelled downloads report false on the main thread; any other
                        // status produces no callback.
                        AsyncTaskUtil.executeMainIntensiveTask {
                            callback(false)
                        }
                    }

                }

        } else {
            callback(true)
        }
    }



    fun getStickerList(callback: (List<EffectStickerBean>?) -> Unit) {
        RetrofitManager.getService(EffectApiService::class.java)?.let {
            RetrofitManager.performRequest(
                it.getSticker(),
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        // The subscriber is typed Any, so the response is cast back to its list
                        // form before its data is passed on.
                        val stickerResponse = t as BaseResponse<List<EffectStickerBean>>
                        callback(stickerResponse.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // After the base error handling, errors are reported as a null list.
                        callback(null)
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Folder name for the current device class, chosen by the same low-end test that
     * downloadSticker uses.
     */
    val stickersParent: String
        get() = if (BytedEffect.isLowDevice()) {
            "stickers-low"
        } else {
            "stickers"
        }
}
