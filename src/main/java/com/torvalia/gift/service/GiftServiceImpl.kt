/*
 * Sends gifts through the repository from GiftProvider.bridge and opens or closes gift dialogs
 * through GiftManager. Both send methods share one coroutine job, so starting either send cancels
 * the previous collection and only the latest request reports back. Results go to the caller's
 * Observer. A chat send reports only a successful, non-null chat result. A video send reports the
 * data on success and an empty string on failure.
 */
package com.torvalia.gift.service

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.base.BaseGiftFragmentDialog
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.repository.GiftRepository
import com.torvalia.gift.ui.LuckyGiftDialog
import com.torvalia.gift.ui.picker.GiftPickerCommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class GiftServiceImpl :IGiftService{
    /**
     * Resolved on first access without locking, so it relies on being first used from one thread.
     */
    private val repository: GiftRepository by lazy(LazyThreadSafetyMode.NONE) { GiftProvider.bridge.repository }

    private var coroutineJob: Job? = null

    override fun dialogDismiss() {
        GiftManager.requestDialog()?.dismiss()
    }

    override fun sendChatGift(
        scope: CoroutineScope,
        uid: String,
        giftId: String,
        result: Observer<String>
    ) {
        // Cancelling first stops an earlier, slower request from calling its observer after a
        // newer send has started.
        coroutineJob?.cancel()
        val flow = repository.sendChatGift(uid, 1, giftId,"")
        coroutineJob = scope.launch {
            flow.collect {
                // Failed and other results are ignored, so the observer is not called when a chat
                // send fails.
                if(it is NetworkResult.SuccessResult){
                    // Exceptions thrown while handing over the result are logged, and collection
                    // goes on.
                    try{
                        it.data.chatResult?.let { r ->
                            result.onChanged(r)
                        }
                    }catch (e:Throwable){
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
            }
        }
    }

    override fun sendVideoGift(
        scope: CoroutineScope,
        videoId: String,
        uid: String,
        giftId: String,
        result: Observer<String>
    ) {
        coroutineJob?.cancel()
        val flow = repository.sendVideoGift(videoId, uid, 1, giftId)
        coroutineJob = scope.launch {
            flow.collect {
                if(it is NetworkResult.SuccessResult){
                    try{
                        // If data is not a String the cast throws, which is logged, and the
                        // observer is not called.
                        result.onChanged(it.data as String)
                    }catch (e:Throwable){
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
                if(it is NetworkResult.FailedResult){
                    val error = it.throwable
                    result.onChanged("")
                }
            }
        }
    }

    override fun showAwardInfo(money: Long, type: Int) {
        GiftManager.requestDialog()?.showAwardInfo(money,type)
    }

    override fun showChat(uid: Long, avatar: String) {
        dialogDismiss()
        GiftManager.showGift(GiftProvider.bridge.topActivity, "private_chat",uid,avatar)
    }

    override fun showVideo(uid: Long, avatar: String) {
        dialogDismiss()
        GiftManager.showGift(GiftProvider.bridge.topActivity, "video_chat",uid,avatar)
    }

    override fun showLive(activity: FragmentActivity?, uid: Long, avatar: String) {
        GiftManager.showGift(activity, "live_room",uid,avatar)
    }

    /**
     * Does nothing when no activity is on top; otherwise the lucky dialog is shown before the
     * current gift dialog is dismissed.
     */
    override fun showLucky(giftId: String, roomId: String) {
        GiftProvider.bridge.topActivity?.run {
            LuckyGiftDialog.show(this, giftId, roomId)
            dialogDismiss()
        }

    }

}
