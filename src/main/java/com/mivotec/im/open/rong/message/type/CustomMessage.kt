package com.mivotec.im.open.rong.message.type

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import io.rong.common.ParcelUtils
import io.rong.common.RLog
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.UserInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * 自定义消息: the chat message whose content is the JSON the app's ReceiveData reads. Stored and
 * counted as unread (flag 3).
 */
@MessageTag(value = "BT:TxtMsg", flag = 3)
class CustomMessage() : BaseSearchableWordMessage() {

    var localMsgId: String? = null

    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            if (!TextUtils.isEmpty(content)) {
                jsonObj.put("content", content)
            }
            if (!TextUtils.isEmpty(localMsgId)) {
                jsonObj.put("localMsgId", localMsgId)
            }
            if (!TextUtils.isEmpty(extra)) {
                jsonObj.put("extra", extra)
            }
            if (jsonUserInfo != null) {
                jsonObj.putOpt("user", jsonUserInfo)
            }
            if (jsonMentionInfo != null) {
                jsonObj.putOpt("mentionedInfo", jsonMentionInfo)
            }
        } catch (e: JSONException) {
            RLog.e("CustomMessage", "JSONException " + e.message)
        }
        return jsonObj.toString().toByteArray(Charsets.UTF_8)
    }

    override fun toString(): String {
        return "CustomMessage{content='$content', localMsgId='$localMsgId', extra='$extra'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, extra)
        ParcelUtils.writeToParcel(dest, content)
        ParcelUtils.writeToParcel(dest, localMsgId)
        ParcelUtils.writeToParcel(dest, getUserInfo())
        ParcelUtils.writeToParcel(dest, getMentionedInfo())
    }

    constructor(p: Parcel) : this() {
        extra = ParcelUtils.readFromParcel(p)
        content = ParcelUtils.readFromParcel(p)
        localMsgId = ParcelUtils.readFromParcel(p)
        setUserInfo(ParcelUtils.readFromParcel(p, UserInfo::class.java))
        setMentionedInfo(ParcelUtils.readFromParcel(p, MentionedInfo::class.java))
    }

    /**
     * Parses the JSON encode writes; null data leaves every field at its default.
     */
    constructor(data: ByteArray?) : this() {
        if (data == null) {
            RLog.e("CustomMessage", "data is null ")
            return
        }
        try {
            val jsonObj = JSONObject(String(data, Charsets.UTF_8))
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content")
            }
            if (jsonObj.has("localMsgId")) {
                localMsgId = jsonObj.optString("localMsgId")
            }
            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra")
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")))
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")))
            }
        } catch (e: JSONException) {
            RLog.e("CustomMessage", "JSONException " + e.message)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomMessage> {

        fun obtain(text: String): CustomMessage {
            val model = CustomMessage()
            model.content = text
            return model
        }

        override fun createFromParcel(p: Parcel): CustomMessage {
            return CustomMessage(p)
        }

        override fun newArray(size: Int): Array<CustomMessage?> {
            return arrayOfNulls(size)
        }
    }
}
