/*
 * When the timer fires, toggles the highlight of a clicked chat message. Text and audio rows
 * switch both bubbles between their normal drawables and the click drawable. Picture and video
 * rows show or hide a mask view. The flag and the mask are Ref holders shared with the caller, so
 * each run reads and writes the state the caller sees. Other data types change nothing.
 */
package com.mivotec.im.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import com.mivotec.im.ui.chat.viewholder.BaseMessageViewHolder
import com.mivotec.im.vo.DataType
import com.belviria.common.utils.AsyncTaskUtil
import com.model.UIMessage
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class MessageClickTimerTask(
    private val activity: ChatActivity,
    private val message: UIMessage,
    private val flag: Ref.BooleanRef,
    private val viewHolder: RecyclerView.ViewHolder,
    private val vMask: Ref.ObjectRef<View?>,
) :
    TimerTask() {
    // Toggles the highlight of the clicked message on the main thread.
    override fun run() {
        AsyncTaskUtil.executeMainIntensiveTask(activity) {
            when (message.data_type) {
                DataType.TEXT.value, DataType.AUDIO.value -> {
                    (viewHolder as BaseMessageViewHolder).binding.apply {
                        // True means the row is highlighted now. This branch restores the normal
                        // bubbles and clears the flag, and the other branch applies the click
                        // drawable to both sides and sets it.
                        if (flag.element) {
                            leftMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_other)
                            rightMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_my)

                            flag.element = false
                        } else {
                            leftMessage.setBackgroundResource(DrawableIds.bg_chat_messageclick)
                            rightMessage.setBackgroundResource(DrawableIds.bg_chat_messageclick)
                            flag.element = true

                        }


                    }
                }

                DataType.PICTURE.value, DataType.VIDEO.value -> {
                    if (flag.element) {
                        // With no mask captured, the safe call skips the view, but the flag still
                        // flips.
                        vMask.element?.visibility = View.GONE
                        flag.element = false
                    } else {
                        vMask.element?.visibility = View.VISIBLE

                        flag.element = true

                    }
                }
            }
        }

    }
}
