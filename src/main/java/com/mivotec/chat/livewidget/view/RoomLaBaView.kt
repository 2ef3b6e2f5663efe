/*
 * Shows one room horn entry: the sender's name and avatar (or an anonymous name and avatar), its
 * content as scrolling marquee text, and an animated horn icon. showHorn fills the view from a
 * chat entity and starts a coroutine that calls destroy when the entry's end_at passes. destroy
 * clears the text, the timer and the stored entity, and hides the view. The click listeners read
 * roomHornEntity only when clicked, so they act on the entry showHorn stored last and do nothing
 * after destroy.
 */
package com.mivotec.chat.livewidget.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ILiveWidgetInterface
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.ChatRoomLabaBinding
import com.belviria.CommonApp
import com.belviria.common.intface.ILiveBridge
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.norravo.common.model.CommonChatEntity
import com.norravo.common.model.RoomHornEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Uses MainScope as its coroutine scope, so launched work runs on the main thread. Detaching only
 * cancels the scope's children, so the scope can start new work after the view is attached again.
 */
class RoomLaBaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CoroutineScope by MainScope() {

    private val binding = ChatRoomLabaBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null means no horn is shown. Every click handler checks this field before acting.
     */
    private var roomHornEntity: RoomHornEntity? = null

    init {
        // Opens the sender's user card only for a non-anonymous entry, and only after
        // OtherUtils.appCompatActivityValid has accepted the clicked view's context.
        binding.chatRoomLabaNickname.setOnClickListener { v ->
            roomHornEntity?.let {
                if (it.anonymity == null) {
                    OtherUtils.appCompatActivityValid(v.context) { activity ->
                        CommonApp.liveBridge?.showUserCard(
                            activity,
                            it.uid.toString()
                        )
                    }
                }
            }
        }
        // If the context has no lifecycle owner, the click does nothing. Otherwise the dialog is
        // built inside the callback registered with addLocalMapCallback.
        binding.chatRoomLabaHorn.setOnClickListener { _ ->
            roomHornEntity?.let { entity ->
                context.getLifecycleOwner()?.let { lifecycleOwner ->
                    TranslateResource.addLocalMapCallback(lifecycleOwner) {
                        SelectDialog.Builder(context)
                            .setMessageGravity(Gravity.CENTER)
                            .setMessage(
                                TranslateResource.getStringResources(
                                    "speaker_go_to_live_room",
                                    arrayOf(
                                        entity.senderName
                                    )
                                )
                            )
                            .setListener { index, _ ->
                                if (index == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) entity.inRoom?.let {
                                    // Runs only on the positive button and only when inRoom is
                                    // non-null. It passes an empty string as the third argument.
                                    LiveWidgetApp.liveWidgetBridge?.watchLive(
                                        context,
                                        it,
                                        ""
                                    )
                                }
                            }
                            .build()
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Holds the hide timer. showHorn cancels it before starting a new one, so an older horn's
     * timer can never hide a newer horn.
     */
    var job: Job? = null

    /**
     * Each step also works on state that is already cleared, so repeated calls are harmless.
     */
    fun destroy() {
        if (binding.chatRoomLabaHorn.ellipsize != null) {
            binding.chatRoomLabaHorn.ellipsize = null
        }
        binding.chatRoomLabaHorn.text = ""
        // A marquee only scrolls while the view is selected, so clearing the selection stops the
        // scrolling.
        binding.chatRoomLabaHorn.isSelected = false
        job?.cancel()
        job = null
        if (roomHornEntity != null)
            roomHornEntity = null
        visibility = View.GONE
    }

    //并且要在退出的时候cancel方法
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
        // Cancels every coroutine launched from the MainScope that backs this view, including the
        // hide timer, while keeping the scope usable if the view is attached again.
        coroutineContext.cancelChildren()
    }

    @SuppressLint("SetTextI18n")
    fun showHorn(chatEntity: CommonChatEntity?) {
        // When the bridge reports "1", the call returns at once. The current horn and its timer
        // are left as they are.
        if (CommonApp.liveBridge?.roomHornOff == "1") {
            return
        }
        // The view is made visible before the type check. Input that is not a RoomHornEntity then
        // reaches destroy, which sets the view back to GONE.
        visibility = View.VISIBLE
        job?.cancel()
        roomHornEntity = chatEntity as? RoomHornEntity
        if (roomHornEntity == null) destroy()
        roomHornEntity?.let { entity ->
            if (entity.anonymity == null) {
                binding.chatRoomLabaNickname.text = entity.senderName
                context?.let {
                    val avatar = entity.avatar
                    ImageLoader.displayImage(it, avatar, binding.chatRoomLabaAvator, 168, 168, false)
                }
                // doJump checks anonymity again on the current entity, so a listener left over
                // from an earlier horn does nothing for an anonymous one.
                setOnClickListener {
                    // Requires the view's context to be an AppCompatActivity; any other context
                    // makes this cast throw.
                    doJump(context as AppCompatActivity)
                }
            } else {
                // The anonymous name is the "mystery_man" string followed by nameNumber.
                binding.chatRoomLabaNickname.text =
                    (TranslateResource.getStringResources(
                        "mystery_man",
                        *arrayOf<Any>()
                    ) + entity.anonymity!!.nameNumber)
                context?.let {
                    val avatar = entity.anonymity!!.avatar
                    ImageLoader.displayImage(it, avatar, binding.chatRoomLabaAvator, 168, 168, false)
                }
            }
            // When this returns null, the previous horn's text stays in place, because nothing
            // cleared it between calls.
            entity.getContentSpannableString(context)?.let {
                binding.chatRoomLabaHorn.text = it
            }
            binding.chatRoomLabaHorn.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.chatRoomLabaHorn.isSelected = true
            context?.let {
                ImageLoader.displayAnimatedWebp(
                    it,
                    DrawableResources.gif_room_horn,
                    binding.chatRoomLabaAnimation
                )
            }
            // Hide the horn when it expires, or after one minute if it already has
            job = launch(Dispatchers.Main) {
                // end_at is compared in seconds. If end_at is 30 s ahead, offset is 30 and the
                // delay is 30000 ms. If end_at is 10 s past, offset is -10 and the horn stays for
                // 60000 ms.
                val offset = entity.end_at - System.currentTimeMillis() / 1000
                if (offset > 0) {
                    val long = offset * 1000
                    delay(long)
                } else
                    delay(60000)
                destroy()
            }
        }
    }

    /**
     * Opens the user card only for a non-anonymous entry whose inRoom is non-null and differs from
     * the bridge's current roomId.
     */
    private fun doJump(activity: Activity) {
        OtherUtils.appCompatActivityValid(activity) { _ ->
            roomHornEntity?.let {
                if (it.anonymity == null) {
                    it.inRoom?.let { roomId ->
                        if (!TextUtils.equals(roomId, CommonApp.liveBridge?.roomId))
                            CommonApp.liveBridge?.showUserCard(
                                context as AppCompatActivity,
                                it.uid.toString()
                            )
                    }
                }
            }
        }
    }

}
