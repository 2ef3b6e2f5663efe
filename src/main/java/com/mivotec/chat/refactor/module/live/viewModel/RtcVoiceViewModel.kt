/*
 * Loads a list of RTC voice items from the server into observable state, downloads each item's
 * audio into a local directory, and passes the local paths to the live room service for
 * preloading. getVoiceList publishes the list. preloadVoiceList starts that request and, when
 * given an owner, observes the list so that every list it emits starts downloads. downloadRtcVoice
 * reports a local path, or an empty string when there is no audio.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.base.BaseViewModel
import com.belviria.common.constants.FileDirs
import com.belviria.common.net.Apis
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.DownloadManager
import com.belviria.common.utils.OtherUtils
import com.model.RtcVoiceEntity
import com.model.RtcVoiceItem
import java.io.File

class RtcVoiceViewModel : BaseViewModel() {

    private val voiceListData: MutableLiveData<MutableList<RtcVoiceItem>> = MutableLiveData()
    val voiceListLiveData: LiveData<MutableList<RtcVoiceItem>> get() = voiceListData

    /**
     * The callback gets an empty string when path is null or the download fails or is cancelled.
     * The failure path goes through AsyncTaskUtil, while the success and cache-hit paths call back
     * directly.
     */
    fun downloadRtcVoice(path: String?, callback: (audio: String) -> Unit) {
        if (path == null) {
            callback("")
            return
        }
        // Reuse a previously downloaded copy if present
        val file = File(FileDirs.rtcVoiceFile, OtherUtils.getFileName(path))
        // The cache key is only the file name taken from path, so two paths with the same file
        // name share one local file.
        if (file.exists()) {
            callback(file.absolutePath)
            return
        }

        DownloadManager.download(Apis.getAssetsFullUrl(path), FileDirs.rtcVoiceFile) { status, progress, msg, file ->
            if (status == DownloadManager.DownloadStatus.SUCCESS) {
                file?.let { file ->
                    callback(file.absolutePath)
                }
            } else if (status == DownloadManager.DownloadStatus.FAILED
                || status == DownloadManager.DownloadStatus.CANCELLED
            ) {
                AsyncTaskUtil.executeMainIntensiveTask {
                    callback("")
                }
            }
        }
    }

    fun getVoiceList(owner: LifecycleOwner? = null) {
        RetrofitManager.performRequest(
            apiService.getRtcVoiceList(),
            object : NetSubscriber<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(t: Any) {
                    (t as BaseResponse<RtcVoiceEntity>).data?.list?.let {
                        // Only a non-null list replaces the value. A response without data keeps
                        // the previous list.
                        voiceListData.value = it.toMutableList()
                    }
                }

            },
            true,
            owner,
            Lifecycle.Event.ON_DESTROY
        )
    }

    fun preloadVoiceList(owner: LifecycleOwner? = null) {
        getVoiceList()
        if (owner != null) {
            // LiveData gives a new observer its latest value, so a list that arrives before or
            // after this call is still handled. Each later list starts downloads again, and files
            // already on disk are reused.
            voiceListLiveData.observe(
                owner
            ) { list ->
                list?.forEach { item ->
                    downloadRtcVoice(
                        item.audio
                    ) { audio: String ->
                        if (audio.isNotEmpty() && item.id != null) {
                            // Only items that have both a local audio path and an id are
                            // preloaded.
                            LiveRoomManager.liveRoomService?.preloadRTCVoice(
                                item.id!!,
                                audio
                            )
                        }
                    }
                }
            }
        }
    }
}
