/*
 * Puts a clicked message back to its normal look. Text and audio bubbles get their default left
 * and right backgrounds, and picture and video items hide their mask. Any other data type is left
 * unchanged.
 */
package com.mivotec.im.ui.group

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import com.mivotec.im.ui.chat.viewholder.BaseMessageViewHolder
import com.mivotec.im.vo.DataType
import com.model.UIMessage
import kotlin.jvm.internal.Ref

fun GroupChatActivity.applyMessageClickStyle(
    message:UIMessage,
    viewHolder: RecyclerView.ViewHolder,
    vMask:Ref.ObjectRef<View?>
){
    when(message.data_type){
        DataType.TEXT.value,DataType.AUDIO.value ->{
            // If a text or audio item's holder is not a BaseMessageViewHolder, this cast throws
            // ClassCastException.
            val binding = (viewHolder as BaseMessageViewHolder).binding
            binding.leftMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_other)
            binding.rightMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_my)
        }
        DataType.PICTURE.value,DataType.VIDEO.value ->{
            // When the mask ref holds null, nothing is hidden.
            vMask.element?.setVisibility(View.GONE)
        }
    }
}
