/*
 * Chat entity of type "gift". The constructor maps the "extra" object to a GiftExtra and its
 * nested GiftLog, and reads recipients from data.to_id. Rendering feeds the GiftLog's sender and
 * recipient names and genders into CustomTextUtil.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.JSONUtil
import com.model.GiftExtra
import com.model.GiftLog
import com.norravo.common.ColorRes2
import org.json.JSONObject

class GiftChatEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) : CommonChatEntity(uiType, "gift", roomId, data) {
    /**
     * Holds the raw to_id string as sent; it is not split here.
     */
    var toUids = ""
    var extra: GiftExtra? = null
    var giftLog: GiftLog? = null

    init {
        // This local shadows the property and is copied back at the end, so toUids is "" when data
        // or to_id is missing.
        var toUids = ""
        val jo = JSONObject(data)
        val extraJO = jo.optJSONObject("extra")
        if (extraJO != null) {
            extra = JSONUtil.fromJSON<GiftExtra>(extraJO, GiftExtra::class.java)
            // giftLog stays null when extra is absent or does not map to a GiftExtra.
            giftLog = if (extra == null) null else extra!!.gift
        }
        val jdJo = jo.optJSONObject("data")
        if (jdJo != null) {
            toUids = jdJo.optString("to_id", "")
        }
        this.toUids = toUids
    }

    override fun getTextColor(): Int {
        return ColorRes2.white
    }


    override fun getContentSpannableString(context: Context): SpannableString? {
        val customTextUtil = CustomTextUtil(jsonData)
        // Each name and gender is null when no GiftLog was parsed.
        customTextUtil.userNickname = if (giftLog == null) null else giftLog!!.userNickname
        customTextUtil.userGender = if (giftLog == null) null else giftLog!!.userGender
        customTextUtil.toUserNickname = if (giftLog == null) null else giftLog!!.toUserNickname
        customTextUtil.toUserGender = if (giftLog == null) null else giftLog!!.toUserGender
        return customTextUtil.getSpannableString(context, ColorRes2.room_msg_gift)
    }
}
