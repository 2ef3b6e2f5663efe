/*
 * Resets a message row to its unhighlighted look, undoing what the click timer task applies. It
 * picks the view to change from the message's data type and leaves any highlight flag for the
 * caller to manage.
 */
package com.mivotec.im.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import com.mivotec.im.ui.chat.viewholder.BaseMessageViewHolder
import com.mivotec.im.vo.DataType
import com.model.UIMessage
import kotlin.jvm.internal.Ref

// Restores the normal bubble backgrounds for text/audio messages, or hides the mask for picture/video messages.
private suspend fun updateMessageBackground(message: UIMessage, viewHolder: RecyclerView.ViewHolder, vMask: Ref.ObjectRef<View?>) {
    when (message.data_type) {
        // Text and audio rows are cast to BaseMessageViewHolder, and any other holder type throws
        // ClassCastException here.
        DataType.TEXT.value, DataType.AUDIO.value -> {
            (viewHolder as BaseMessageViewHolder).binding.apply {
                leftMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_other)
                rightMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_my)

            }
        }
        DataType.PICTURE.value,DataType.VIDEO.value -> {
            // Nothing happens when no mask view was captured.
            vMask.element?.visibility = View.GONE
        }
        else -> {

        }
    }
}
