/*
 * Lists voice clips and plays one per tap. A click hands the item to clickCallback and highlights
 * its row with an animated icon for the clip's duration, then restores the static icon. isPlaying,
 * selectIndex and job are shared between the click handler, convert and detach.
 */
package com.mivotec.chat.refactor.module.live.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.refactor.LayoutIds
import com.mivotec.chat.refactor.ViewIds
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.ToastUtils
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.RtcVoiceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RTCVoiceAdapter : BaseQuickAdapter<RtcVoiceItem, BaseViewHolder>(LayoutIds.item_rtc_voice) {

    init {
        setOnItemClickListener { _, _, position ->
            if (LiveRoomManager.micOff){
                // While the microphone is off, a tap only shows a toast and starts nothing.
                ToastUtils.showToast(TranslateResource.getStringResources("microphone_off"))
                return@setOnItemClickListener
            }
            // Taps during playback are ignored, so only one highlight runs at a time.
            if (!isPlaying){
                isPlaying=true
                clickCallback?.invoke(data.getOrNull(position))
                job?.cancel()
                // Highlight the item while its audio plays, then reset it
                job= CoroutineScope(Dispatchers.Main).launch {
                    select(position)
                    // Waits audioDuration milliseconds, or 2000 when it is null, before the reset
                    // below.
                    delay(data[position].audioDuration ?:2000)
                    selectIndex=-1
                    isPlaying=false
                    notifyItemChanged(position)
                }
            }

        }
    }
    var clickCallback:((audioEntity: RtcVoiceItem?)->Unit)? =null

    private fun select(position: Int){
        if (position!=selectIndex){
            selectIndex=position
            notifyItemChanged(position)
        }
    }
    private var job: Job? = null
    private var selectIndex = -1
    private var isPlaying=false

    /**
     * Cancelling the job stops a pending reset from running after detach. Clearing the playing
     * flag lets taps work again after the adapter is reattached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        job?.cancel()
        job=null
        selectIndex=-1
        isPlaying=false
    }

    override fun convert(holder: BaseViewHolder, item: RtcVoiceItem) {
        val iv = holder.getView<ImageView>(ViewIds.iv_img)
        // A null icon skips loading for that state.
        if (selectIndex==holder.adapterPosition) {
            item.dynamicIcon?.let {
                ImageLoader.displayAnimatedWebp(iv,it,iv)
            }
        } else {
            item.staticIcon?.let {
                ImageLoader.displayImage(iv,it,iv)
            }
        }

    }


}
