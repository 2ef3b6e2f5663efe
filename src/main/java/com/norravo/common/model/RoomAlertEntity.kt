package com.norravo.common.model

import android.content.Context
import android.text.SpannableString

import com.norravo.common.ColorRes2

import org.json.JSONObject

/**
 * 房间里的系统警告（alert）：只显示 data.text，用系统公告的颜色
 */
class RoomAlertEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) :
    CommonChatEntity(uiType, "alert", roomId, data) {

    init {
        // A JSONException from malformed data is not caught here.
        val jsonObject = JSONObject(data)
        setContent(jsonObject.optJSONObject("data")?.optString("text") ?: "", true)
    }

    override fun getContentSpannableString(context: Context): SpannableString? {
        return SpannableString(content ?: "")
    }

    override fun getTextColor(): Int {
        return ColorRes2.room_sys_ann_content
    }
}
