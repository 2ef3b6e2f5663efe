/*
 * Shows a sliding banner whenever a firework reward message arrives for the room currently being
 * watched. handleCustomMsg parses the payload on the IO dispatcher and checks the room, the user
 * info and a positive award. It then calls defaultViewAnimation on the main thread. That method
 * highlights the award number, slides the banner in from the screen edge and schedules hide, which
 * slides it back out and sets the view to GONE.
 */
package com.mivotec.chat.livewidget.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.databinding.LayoutFireworksViewBinding
import com.mivotec.chat.livewidget.model.Status
import com.belviria.CommonApp
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.ReceiveData
import com.norravo.common.model.ChatEntityFactory
import com.norravo.common.model.RoomFireworkEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FireworksView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    BaseLiveView(context, attributeSet, defStyle) {
    /**
     * Inflated into this view at construction; its root is the element that both animations move.
     */
    val binding = LayoutFireworksViewBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("RestrictedApi")
    @Synchronized
    private fun defaultViewAnimation(it: RoomFireworkEntity) {

        // Resets a banner that is still showing so the new one starts from the hidden state.
        if (isVisible) visibility = View.GONE

        it.userInfo ?: return

        val str = TranslateResource.getStringResources("fireworks_reward_coins", it.getAward())
        val content = SpannableString(str)

        // Finds the award's plain decimal text inside the translated sentence so only those digits
        // get coloured. For example, an award of 500 colours the three characters starting at that
        // index. If the sentence renders the number differently, no span is set.
        val index = str.indexOf(it.getAward().toString())
        if (index > -1) {
            content.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, ColorRes2.room_msg_gift)),
                index, index + it.getAward().toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvContent.text = content
        // The off-screen start side follows layout direction: +screen width in right-to-left
        // layouts, -screen width otherwise.
        if (OtherUtils.isRtl) {
            binding.root.translationX = ScreenUtil.getScreenWidth().toFloat()
        } else {
            binding.root.translationX = -ScreenUtil.getScreenWidth().toFloat()
        }
        visibility = View.VISIBLE
        binding.root.animate().translationX(0f).setDuration(1000)
            .withEndAction {
                // Selecting the text view is what lets a marquee-ellipsized label start scrolling
                // once the slide-in ends.
                binding.tvContent.isSelected = true
                // The banner stays still for 5000 ms after the 1000 ms slide-in. It then leaves
                // over another 1000 ms.
                postDelayed({ hide(binding.root) }, 5000)
            }
            .start()

    }

    private fun hide(view: View?) {
        if (view == null) return
        // Slides out toward the same edge it came in from, using the same sign rule as the entry,
        // and only sets GONE after the movement ends.
        view.animate()
            .translationX(ScreenUtil.getScreenWidth().toFloat() * (if (OtherUtils.isRtl) 1 else -1)).setDuration(1000)
            .withEndAction {
                visibility = View.GONE
            }
            .start()
    }

    /**
     * Live state changes do not affect this banner.
     */
    override fun onLiveStateChange(status: Status) {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running slide and hides the view so it is not left half on screen when
        // detached.
        binding.root.clearAnimation()
        visibility = View.GONE
    }

    override fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {
        launch(Dispatchers.IO) {
            // Messages without a target room get an empty room id before parsing.
            val roomId = data.to?.room_id ?: ""
            val chatEntity = ChatEntityFactory.getChatEntity(type, roomId, msg)
            if (chatEntity is RoomFireworkEntity) {
                val liveRoomId = CommonApp.liveBridge?.roomId
                // Only firework entities whose room matches the room currently open in the live
                // bridge are shown.
                if (liveRoomId == chatEntity.roomId) {
                    if (chatEntity.userInfo == null) return@launch
                    if (chatEntity.getAward() > 0) {
                        withContext(Dispatchers.Main) {
                            defaultViewAnimation(chatEntity)
                        }
                    }

                }
            }
        }
    }

    /**
     * Subscribes this view to the single message type it handles.
     */
    override fun listenerMessageType(): ArrayList<String> {
        return arrayListOf(
            "firework_data"
        )
    }
}
