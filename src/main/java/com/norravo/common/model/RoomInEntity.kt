/*
 * Models a room-entry message. The constructor reads a font color, a text label and the
 * room_show_in flag from optional keys, and it swallows any parse error, so a bad payload still
 * yields an entity with default fields. Rendering delegates to CustomTextUtil with ColorRes2.white
 * and a null third argument, and the content is paired with a shadow span in the room-in shadow
 * color.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString

import com.belviria.common.utils.CustomTextUtil
import com.norravo.common.ColorRes2

import org.json.JSONObject

class RoomInEntity constructor(uiType: CommonChatEntity.UIType, roomId: String, data: String) :
    CommonChatEntity(uiType, "room_in", roomId, data) {

    private var fontColor: String? = null
    /**
     * Taken from data.data.text; stays null when any level is missing or not an object, because
     * optJSONObject returns null there.
     */
    var textLabel: String? = null
    var room_show_in = 0


    init {
        try {
            val obj = JSONObject(data)
            if (obj.has("font_color")) {

                fontColor = obj.getString("font_color")
            }
            if (obj.has("data")) {
                val dataObj = obj.optJSONObject("data")
                dataObj?.let {
                    if (dataObj.has("data")) {
                        val dataDatatObj = dataObj.optJSONObject("data")
                        dataDatatObj?.let {
                            if (dataDatatObj.has("text")) {
                                textLabel = dataDatatObj.getString("text")
                            }
                        }
                    }
                }
            }
            if (obj.has("from")) {
                val from = obj.getJSONObject("from")
                // Defaults to 0 when the key is absent. "from" must be an object, or getJSONObject
                // throws into the catch below.
                room_show_in = from.optInt("room_show_in", 0)
            }

        } catch (e: Exception) {
            // An error partway through keeps the fields read before it and leaves the later ones
            // at their defaults.
            e.printStackTrace()
        }
    }

    override fun getContentShadowColorSpan(context: Context): ShadowColorSpan {
        val span: ShadowColorSpan
        if (isShowWardLevel()) {
            span = ShadowColorSpan()
            span.setShadowLayer(
                2.0f, 0.0f, 2.0f,
                context.resources.getColor(ColorRes2.room_msg_text_room_in_shadow)
            )
        } else {
            span = ShadowColorSpan()
            span.setShadowLayer(
                2.0f, 0.0f, 2.0f,
                context.resources.getColor(ColorRes2.room_msg_text_room_in_shadow)
            )
        }
        return span
    }


    override fun getContentSpannableString(context: Context): SpannableString? {
        val util = CustomTextUtil(jsonData)
        return util.getSpannableString(
            context,
            ColorRes2.white, null
        )
    }

    public override fun getTextColor(): Int {
        return ColorRes2.white
    }
}
