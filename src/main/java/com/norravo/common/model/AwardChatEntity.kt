/*
 * Chat message for award events. The constructor extracts the award details from the raw JSON. The
 * text builder then receives the sender's and receiver's names and genders from those details and
 * renders the message in the gift colour.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString
import com.norravo.common.ColorRes
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.JSONUtil
import com.model.AwardModel
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class AwardChatEntity(
    uiType: CommonChatEntity.UIType, type: String, roomId: String, data: String
) : CommonChatEntity(uiType, type, roomId, data) {
    var awardModel: AwardModel? = null

    override fun getContentSpannableString(context: Context): SpannableString? {
        var customTextUtil = CustomTextUtil(jsonData)
        customTextUtil.userNickname = awardModel?.userNickname
        customTextUtil.userGender = awardModel?.userGender
        customTextUtil.toUserNickname = awardModel?.toUserNickname
        customTextUtil.toUserGender = awardModel?.toUserGender
        return customTextUtil.getSpannableString(context, ColorRes.room_msg_gift)
    }

    override fun getTextColor(): Int {
        return ColorRes.white
    }

    init {
        // The outer "data" object may hold its own "data" entry with the award JSON as text, e.g.
        // {"data":{"data":"[{...}]"}}. That text is parsed; otherwise the object itself is used. A
        // missing outer "data" key makes getJSONObject throw.
        val jsonValue = JSONTokener(JSONObject(data!!).getJSONObject("data").let{
            if (it.has("data")){
                it.optString("data")
            } else {
                it.toString()
            }
        }).nextValue()
        // An array gives its first element; an empty array or any other value leaves awardModel
        // null.
        val jsonObject = if (jsonValue is JSONObject){
            jsonValue
        }else if (jsonValue is JSONArray && jsonValue.length()>0){
            jsonValue.getJSONObject(0)
        }else {
            null
        }
        jsonObject?.let { awardModel =  JSONUtil.fromJSON(it, AwardModel::class.java)  }
    }
}
