/*
 * Chat entity of type "room_ann" that shows a room announcement. It takes the content and font
 * colour from a RoomAnnounceBean, clears the sender name and renders the content as an unstyled
 * spannable.
 */
package com.norravo.common.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.model.RoomAnnounceBean

class RoomAnnEntity(uiType: CommonChatEntity.UIType, roomAnnounce: RoomAnnounceBean) : CommonChatEntity(uiType, "room_ann") {
    private val fontColor= roomAnnounce.font_color

    init {
        senderName = ""
        content = roomAnnounce.content
    }

    /**
     * 显示公告文字颜色
     */
    override fun getAnnTextColor(): Int {
        // An empty or null font_color falls back to #3EF374; a malformed value makes
        // Color.parseColor throw IllegalArgumentException.
        return if (TextUtils.isEmpty(fontColor)) Color.parseColor("#3EF374") else Color.parseColor(fontColor)
    }

    override fun getSpannableString(context: Context): SpannableStringBuilder? {
        // User tags are cleared on every render, so none are shown with the announcement.
        chatMsgUserTagList.clear()
        // senderName is emptied in init, so result is just the content unless a name is set later,
        // e.g. "Bob" gives "Bob:" plus the content.
        val result = (if (senderName.isEmpty()) "" else "$senderName:")+ content
        val spannableString = SpannableString(result)
        return SpannableStringBuilder(spannableString)
    }

}
