/*
 * Performs the same reset as updateMessageBackground. Text and audio rows get their normal left
 * and right bubble drawables back, and picture and video rows have their mask hidden. Other data
 * types match no branch and change nothing.
 */
package com.mivotec.im.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import com.mivotec.im.ui.chat.viewholder.BaseMessageViewHolder
import com.mivotec.im.vo.DataType
import com.model.UIMessage
import kotlin.jvm.internal.Ref

private suspend fun updateMessageBackgroundCopy(message: UIMessage, viewHolder: RecyclerView.ViewHolder, vMask: Ref.ObjectRef<View?>) {
    when (message.data_type) {
        DataType.TEXT.value, DataType.AUDIO.value -> {
            (viewHolder as BaseMessageViewHolder).binding.apply {
                leftMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_other)
                rightMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_my)

            }
        }
        DataType.PICTURE.value, DataType.VIDEO.value -> {
            // A null mask reference leaves every visibility untouched.
            vMask.element?.visibility = View.GONE
        }
    }
}
