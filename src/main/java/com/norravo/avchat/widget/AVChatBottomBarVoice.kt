/*
 * Shows the in-call control bar for a voice chat and ties its buttons to shared call state held in
 * AVChatManager. Once attached to a window, it observes call status, room data, mic and speaker
 * LiveData through the hosting activity's lifecycle. The status decides the bar's visibility and
 * installs the click handlers. Mic and speaker toggles write to LiveData, and the matching
 * observers write back into the toggles, so both sides stay in step. Detaching removes press
 * effects and observers, then resets both toggles.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.model.RoomDatingIn
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.R
import com.norravo.avchat.databinding.LayoutAvchatBottomBarVoiceBinding

class AVChatBottomBarVoice @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Tag handed to the gift picker dialog that the gift button opens.
         */
        const val GIFT_PICK_FRAGMENT_TAG = "AVChatGiftPickerDialogFragment"

    }

    private val binding: LayoutAvchatBottomBarVoiceBinding

    init {
        val inflater = LayoutInflater.from(context)

        // attachToParent is true, so the inflated layout is added as a child of this
        // ConstraintLayout.
        binding = LayoutAvchatBottomBarVoiceBinding.inflate(inflater, this, true)
    }

    /**
     * Runs on each CHATTING status update rather than at construction, so the buttons have no
     * handlers before a call is in progress.
     */
    private fun initClickListener() {


        binding.audioRechargeButton.onClick {

            // Nothing happens when AVChatManager holds no current activity.
            AVChatManager.currentActivityInstance?.let{
                CommonApp.iBridgeListener?.showRechargeDialog(it)
            }

        }

        // When the toggle is flipped, its value goes to shared state and micObserve echoes it
        // back; CompoundButton calls this listener only when the checked state actually changes,
        // so the echo does not trigger it again.
        binding.audioMic.setOnCheckedChangeListener { buttonView, isChecked ->
            AVChatManager.avChatAudioMicLiveData.value = isChecked
        }

        binding.audioLoudspeaker.setOnCheckedChangeListener { buttonView, isChecked ->
            AVChatManager.avChatSpeakerLiveData.value = isChecked
        }


        binding.audioGiftLayout.onClick {

            // Uses the last non-null room data; before any arrives, the values come from a default
            // RoomDatingIn.
            CommonApp.avChatBridge?.showGiftPickDialog(
                GIFT_PICK_FRAGMENT_TAG,
                AVChatManager.remoteUid,
                roomData.nickname,
                roomData.avatar
            )

        }




        binding.audioHangUp.onClick {

            val activity  = OtherUtils.findContextTargetActivity(context)

           // Hang up acts only when the host activity is an AVChatNewActivity; any other host
           // ignores the tap.
           if (activity is AVChatNewActivity){
               activity.actionCloseClick()
           }

        }


    }



    /**
     * 房间数据
     * */
    private var roomData = RoomDatingIn()

    /**
     * 监听房间数据
     * */
    private val roomDatingInObserver = Observer<RoomDatingIn?> { roomData = it ?: return@Observer }

    /**
     * 监听房间状态
     * */
    private val statusObserver = Observer<AVChatManager.Status> {
        // INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden.
        val visibility = if (it == AVChatManager.Status.CHATTING) {
            initClickListener()
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        setVisibility(visibility)
    }



    private val micObserve = Observer<Boolean> { isChecked ->
        binding.audioMic.isChecked = isChecked
    }

    private val speakerObserve = Observer<Boolean> { isChecked ->
        binding.audioLoudspeaker.isChecked = isChecked
    }

    private fun initSendGiftIcon(){

        ImageLoader.displayAnimatedWebp(
            context,
            R.drawable.gif_maker,
            binding.audioGiftIv
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        PressEffectUtil.addPressEffect(
            binding.audioRechargeButton,
            binding.audioGiftLayout,
            binding.audioMic,
            binding.audioLoudspeaker,
            binding.audioHangUp
        )

        // Runs before the context check below, which reads this view's context.
        OtherUtils.replaceViewContext(
            this,
            AVChatManager.currentActivityInstance
        )

        (context as? AppCompatActivity)?.apply {
            // If the context is not an AppCompatActivity, none of the four observers is
            // registered, so the bar keeps its inflated visibility and gets no click handlers.
            AVChatManager.avChatStatusLiveData.observe(this, statusObserver)
            AVChatManager.roomDatingInLiveData.observe(this, roomDatingInObserver)

            AVChatManager.avChatAudioMicLiveData.observe(this, micObserve)
            AVChatManager.avChatSpeakerLiveData.observe(this, speakerObserve)
        }

        initSendGiftIcon()

        // A clickable view consumes touches, so taps on the bar's empty areas do not reach views
        // behind it.
        isFocusable = true
        isClickable = true

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()


        PressEffectUtil.removePressEffect(
            binding.audioRechargeButton,
            binding.audioGiftLayout,
            binding.audioMic,
            binding.audioLoudspeaker,
            binding.audioHangUp
        )


        AVChatManager.apply {
            // Removal works because the same observer instances that were registered are held in
            // fields.
            avChatStatusLiveData.removeObserver(statusObserver)
            roomDatingInLiveData.removeObserver(roomDatingInObserver)
            avChatAudioMicLiveData.removeObserver(micObserve)
            avChatSpeakerLiveData.removeObserver(speakerObserve)
        }

        // The change listeners are cleared first so unchecking here leaves the LiveData untouched;
        // the next CHATTING update attaches them again.
        binding.audioMic.setOnCheckedChangeListener(null)
        binding.audioLoudspeaker.setOnCheckedChangeListener(null)
        binding.audioMic.isChecked = false
        binding.audioLoudspeaker.isChecked = false

    }
}
