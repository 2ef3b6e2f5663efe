/*
 * Applies the same reset as applyMessageClickStyle, branch for branch. Text and audio bubbles
 * regain their default backgrounds, and picture and video items hide the mask. Unmatched types do
 * nothing.
 */
package com.mivotec.im.ui.group

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import com.mivotec.im.ui.chat.viewholder.BaseMessageViewHolder
import com.mivotec.im.vo.DataType
import com.model.UIMessage
import kotlin.jvm.internal.Ref

fun GroupChatActivity.applyMessageClickStyleSecond(
    message: UIMessage,
    viewHolder: RecyclerView.ViewHolder,
    vMask: Ref.ObjectRef<View?>
){
    when(message.data_type) {
        DataType.TEXT.value, DataType.AUDIO.value -> {
            // Text and audio holders must be BaseMessageViewHolder, or the cast throws.
            val binding = (viewHolder as BaseMessageViewHolder).binding
            binding.leftMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_other)
            binding.rightMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_my)
        }
        DataType.PICTURE.value, DataType.VIDEO.value -> {
            vMask.element?.setVisibility(View.GONE)

        }
    }
}
