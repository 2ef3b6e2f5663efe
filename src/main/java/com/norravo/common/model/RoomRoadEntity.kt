/*
 * Models a room road chat message. The constructor copies optional fields from the object at
 * data.data into this entity and its inherited fields. getContentSpannableString renders the raw
 * JSON and caches the jump target that doJump later routes to, so calls must run in that order;
 * doJump does nothing while opera_type is null. getSpannableString returns only that content text.
 */
package com.norravo.common.model

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.belviria.CommonApp
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.JSONUtil
import com.model.Anonymity
import com.model.UserInfo
import com.norravo.common.ColorRes2

import org.json.JSONException
import org.json.JSONObject

class RoomRoadEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) : CommonChatEntity(uiType, "room_road", roomId, data) {

    /**
     * Set only by getContentSpannableString from CustomTextUtil; null until the content has been
     * rendered.
     */
    private var opera_type: String? = null

    var award_room: String? = null
    var imgUrl: String? = null
    var road_track: String? = null

    var userInfo: UserInfo? = null


    init {
        // The nested "data" must be a real object here, not a JSON string; a JSONException is
        // printed, and fields already assigned keep their values.
        try {
            val jsonObject = JSONObject(data).getJSONObject("data")
            if (jsonObject.has("data")) {
                val object1 = jsonObject.getJSONObject("data")
                if (object1.has("anonymity")) {
                    anonymity = JSONUtil.fromJSON<Anonymity>(object1.optString("anonymity"), Anonymity::class.java)
                }
                if (object1.has("room_road_type")) {
                    roomRoadType = object1.optString("room_road_type")
                }
                if (object1.has("award_room")) {
                    award_room = object1.optString("award_room")
                }
                // An absent road_type falls back to 1, while a present but non-numeric one gives
                // optInt's 0.
                roadType = if (object1.has("road_type")) object1.optInt("road_type") else 1
                if (object1.has("time")) {
                    time = object1.optInt("time")
                }
                if (object1.has("room_road_icon")) {
                    imgUrl = object1.optString("room_road_icon")
                }
                if (object1.has("road_track_small")) {
                    road_track = object1.optString("road_track_small")
                }
                if (object1.has("user")) {
                    userInfo = JSONUtil.fromJSON<UserInfo>(object1.optString("user"), UserInfo::class.java)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    fun doJump(context: Activity?) {
        if (opera_type != null) {
            val iBridgeListener = CommonApp.iBridgeListener
            // Both the listener and the context are force-unwrapped, so a null in either throws
            // NullPointerException.
            iBridgeListener!!.routeUrl(context!!, opera_type!!)
        }
    }

    override fun getContentSpannableString(context: Context): SpannableString? {
        val customTextUtil = CustomTextUtil(jsonData)
        val spannableString = customTextUtil.getSpannableString(context, ColorRes2.room_msg_gift, null)
        opera_type = customTextUtil.opera_type
        return spannableString
    }

    override fun getSpannableString(context: Context): SpannableStringBuilder {
        // The tag list is cleared and no user part is added, so the result holds just the content,
        // or is empty when that is null.
        chatMsgUserTagList.clear()
        val stringBuilder = SpannableStringBuilder()
        val spannableString = getContentSpannableString(context)
        spannableString?.let { stringBuilder.append(it) }
        return stringBuilder
    }

    override fun getTextColor(): Int {
        return ColorRes2.white
    }


}
