/*
 * Chat entity whose look depends on uid. Above 10000 it is shown in white, as plain content or as
 * custom clickable markup. At or below 10000 it uses the system-announcement colour and clickable
 * CustomTextUtil spans. The constructor reads sender, language, text and recipient from the JSON,
 * and both getters branch on the same uid test.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString
import com.belviria.common.utils.CustomTextUtil
import com.norravo.common.ColorRes2
import org.json.JSONObject

class HostCleanRoomMessageEntity(uiType: CommonChatEntity.UIType, type: String, roomId: String, data: String) :
    CommonChatEntity(uiType, type, roomId, data) {
    var lang: String? = null

    init {
        val jsonObject = JSONObject(data)
        if (jsonObject.has("from")) {
            val objectItem = jsonObject.getJSONObject("from")
            // lang is read from the top-level object, not from "from", and only when "from"
            // exists.
            lang = jsonObject.optString("lang")
            // opt returns null only for an absent key, so any present uid is stored as its string
            // form.
            if (objectItem.opt("uid") != null) {
                fromUid = objectItem.optString("uid")
            }
            // The second setContent argument is true only at or below 10000, e.g. uid 10000 passes
            // true and 10001 passes false; a missing "data" object makes getJSONObject throw.
            if (uid > 10000L) {
                setContent(jsonObject.getJSONObject("data").optString("text"), false)
            } else {
                setContent(jsonObject.getJSONObject("data").optString("text"), true)
            }
        }
        if (jsonObject.has("to")) {
            toUid = jsonObject.getJSONObject("to").optString("uid")
        }
    }

    override fun getTextColor(): Int {
        val color: Int
        if (uid > 10000L) {
            color = ColorRes2.white
        } else {
            color = ColorRes2.room_sys_ann_content
        }
        return color
    }


    override fun getContentSpannableString(context: Context): SpannableString? {
        val spannableString: SpannableString?
        if (uid > 10000L) {
            // jsonData is parsed again on each call; e.g. uid 20000 without data.custom yields
            // just the content as plain text.
            spannableString = if (JSONObject(jsonData).getJSONObject("data").has("custom")) {
                val customTextUtil = CustomTextUtil(jsonData)
                customTextUtil.getSpannableString(context, ColorRes2.room_sys_ann_content) {
                    spanClick = true
                }
            } else {
                SpannableString(content)
            }
        } else {
            // Messages at or below uid 10000 always render through CustomTextUtil with clickable
            // spans.
            val customTextUtil = CustomTextUtil(jsonData)
            spannableString = customTextUtil.getSpannableString(context, ColorRes2.room_sys_ann_content) {
                spanClick = true
            }
        }
        return spannableString
    }

}
