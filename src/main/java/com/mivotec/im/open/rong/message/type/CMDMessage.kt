package com.mivotec.im.open.rong.message.type

import android.os.Parcel
import android.os.Parcelable
import io.rong.common.ParcelUtils
import io.rong.common.RLog
import io.rong.imlib.MessageTag
import org.json.JSONException
import org.json.JSONObject

/**
 * 指令消息: not stored (flag 0). Its content is either a notification the chat list keeps
 * (follow, visitor, start live, advertise) or a real-time command handed to MsgCenter.
 */
@MessageTag(value = "BT:CMD", flag = 0)
class CMDMessage() : BaseSearchableWordMessage() {

    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            content?.let { jsonObj.put("content", it) }
            extra?.let { jsonObj.put("extra", it) }
        } catch (e: JSONException) {
            RLog.e("CMDMessage", "JSONException " + e.message)
        }
        return jsonObj.toString().toByteArray(Charsets.UTF_8)
    }

    override fun toString(): String {
        return "CMDMessage{content='$content', extra='$extra'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, extra)
        ParcelUtils.writeToParcel(dest, content)
    }

    constructor(p: Parcel) : this() {
        extra = ParcelUtils.readFromParcel(p)
        content = ParcelUtils.readFromParcel(p)
    }

    constructor(data: ByteArray?) : this() {
        if (data == null) return
        try {
            val jsonObj = JSONObject(String(data, Charsets.UTF_8))
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content")
            }
            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra")
            }
        } catch (e: JSONException) {
            RLog.e("CMDMessage", "JSONException " + e.message)
        }
    }

    companion object CREATOR : Parcelable.Creator<CMDMessage> {
        fun obtain(text: String): CMDMessage {
            val model = CMDMessage()
            model.content = text
            return model
        }

        override fun createFromParcel(p: Parcel): CMDMessage {
            return CMDMessage(p)
        }

        override fun newArray(size: Int): Array<CMDMessage?> {
            return arrayOfNulls(size)
        }
    }
}
