/*
 * Renders an end-talk chat message by passing the raw payload held in jsonData to CustomTextUtil,
 * which builds a white spannable; callers get the same white as the text color.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString

import com.belviria.common.utils.CustomTextUtil

import com.norravo.common.ColorRes

class RoomEndTalkEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) :
    CommonChatEntity(uiType, "end_talk", roomId, data) {

    override fun getContentSpannableString(context: Context): SpannableString? {
        val util = CustomTextUtil(jsonData)
        return util.getSpannableString(context, ColorRes.white)
    }




    public override fun getTextColor(): Int {
        return ColorRes.white
    }

}
