/*
 * Each run flips a message item between its normal and highlighted look. It reads and writes the
 * shared flag, so repeated calls alternate. Text and audio items swap bubble backgrounds, and
 * picture and video items show or hide the mask. Other types leave the flag unchanged.
 */
package com.mivotec.im.ui.group

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import com.mivotec.im.ui.chat.viewholder.BaseMessageViewHolder
import com.mivotec.im.vo.DataType
import com.model.UIMessage
import kotlin.jvm.internal.Ref

// Switches the clicked message between its normal and highlighted look; flag holds the current state.
fun toggleMessageClickStyle(
    message: UIMessage,
    flag: Ref.BooleanRef,
    viewHolder: RecyclerView.ViewHolder,
    vMask: Ref.ObjectRef<View?>
){
    when(message.data_type){
        DataType.TEXT.value, DataType.AUDIO.value -> {
            val binding = (viewHolder as BaseMessageViewHolder).binding
            // Example: with the flag false, a call gives both bubbles the click background and
            // sets the flag true. The next call restores the left and right defaults and sets it
            // false.
            flag.element = if(flag.element){
                binding.leftMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_other)
                binding.rightMessage.setBackgroundResource(DrawableIds.bg_chat_bubbles_my)
                false
            }else{
                binding.leftMessage.setBackgroundResource(DrawableIds.bg_chat_messageclick)
                binding.rightMessage.setBackgroundResource(DrawableIds.bg_chat_messageclick)
                true
            }
        }
        DataType.PICTURE.value, DataType.VIDEO.value -> {
            // The flag flips even when vMask holds null, so the state can change with no visible
            // effect.
            flag.element = if(flag.element){
                vMask.element?.setVisibility(View.GONE)
                false
            }else{
                vMask.element?.setVisibility(View.VISIBLE)
                true
            }
        }
    }
}
