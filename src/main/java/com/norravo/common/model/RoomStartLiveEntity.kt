/*
 * Represents a start-live chat message whose announcement color comes from an optional top-level
 * font_color key, falling back to a fixed default. Content is rendered through CustomTextUtil in
 * white.
 */
package com.norravo.common.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils

import com.belviria.common.utils.CustomTextUtil
import com.norravo.common.ColorRes2

import org.json.JSONObject

class RoomStartLiveEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) : CommonChatEntity(uiType, "start_live", roomId, data) {

    private var textColor: String? = null

    init {
        try {
            val jsonObject = JSONObject(data)
            if (jsonObject.has("font_color")) {
                textColor = jsonObject.getString("font_color")
            }
        } catch (e: Exception) {
            // Any parse failure is printed and leaves textColor null, so the default color
            // applies.
            e.printStackTrace()
        }

    }

    override fun getAnnTextColor(): Int {
        // Color.parseColor throws IllegalArgumentException if font_color is set but is not a
        // recognized color string.
        return if (TextUtils.isEmpty(textColor)) Color.parseColor("#81E6E0") else Color.parseColor(textColor)
    }

    override fun getContentSpannableString(context: Context): SpannableString? {
        return CustomTextUtil(jsonData).getSpannableString(context, ColorRes2.white, null)
    }
}
