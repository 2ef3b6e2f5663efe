/*
 * Defines a text message type that converts to and from three forms: a UTF-8 JSON payload through
 * encode and the ByteArray constructor, a Parcel through writeToParcel and the Parcel constructor,
 * and plain text through obtain or the String constructor. Before encoding, getEmotion replaces
 * the bracketed hex markers in content and s_t_ms with the real Unicode characters, while decoding
 * reads the text back as it is. The Parcel writer and reader share one fixed field order, so a
 * field added to one must be added at the same place in the other.
 */
package com.mivotec.im.open.rong.message.type

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import io.rong.common.ParcelUtils
import io.rong.common.RLog
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.UserInfo
import java.io.UnsupportedEncodingException
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * 自定义深加工消息
 */
@MessageTag(value = "BT:TxtMsgSilent", flag = 1)
class SilentMessage() : BaseSearchableWordMessage() {

    /**
     * Sent in JSON under the key "s_t_ms" and, like content, passed through getEmotion on encode.
     */
    var s_t_ms: String? = null
    var localMsgId: String? = null

    /**
     * 识别文本中是否含有表情 + 已有表情图文混排
     * @param content String 需要处理的文本
     * @return String 处理后的文本
     */
    private fun getEmotion(content: String): String {
        // 1 创建正则模式对象
        val p = Pattern.compile("\\[/u([0-9A-Fa-f]+)]")
        //2 创建匹配器对象
        val m = p.matcher(content)
        // 3 创建StringBuffer对象
        val sb = StringBuffer()
        // 4 遍历找到表情符合
        while (m.find()) {
            // 获取emoji对应的16进制字符串
            val group = m.group(1)
            //当找到匹配项后，将后面的16位编码转换成10进制，并转换为CharSequence
            val codePoint = group?.toIntOrNull(16) ?: -1
            // A code point that fails to parse or lies beyond U+10FFFF is kept as the literal
            // marker, so "[/u110000]" stays unchanged. A hex run too long for Int makes
            // toIntOrNull return null, which becomes -1 and gives the same result.
            // quoteReplacement keeps any $ or \ in the text from being read as a group reference.
            if (!Character.isValidCodePoint(codePoint)) {
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group()))
                continue
            }
            // toChars returns a surrogate pair above U+FFFF, so "hi[/u1F600]" becomes "hi"
            // followed by the two chars of U+1F600.
            val char = Character.toChars(codePoint)
            //4.4 (核心操作)，把普通字符串转换成emoji表情，并替换substr到sb中
            m.appendReplacement(sb, Matcher.quoteReplacement(String(char)))
        }
        //全部找完后，3.4 完成最后一次匹配，并结束
        m.appendTail(sb)
        // 输出sb
        return sb.toString()
    }

    /**
     * Only non-empty string fields are written, so a receiver sees missing keys rather than empty
     * strings; the burn flag and duration are always written.
     */
    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            if (!TextUtils.isEmpty(content)) {
                content?.let { jsonObj.put("content", getEmotion(it)) }

            }
            if (!TextUtils.isEmpty(s_t_ms)) {
                jsonObj.put("s_t_ms", getEmotion(s_t_ms?:""))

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
            jsonObj.put("isBurnAfterRead", isDestruct);
            jsonObj.put("burnDuration", destructTime);

        } catch (e: JSONException) {
            // A JSONException stops the remaining puts, but the partly filled object is still
            // serialized below.
            RLog.e("SilentMessage", "JSONException " + e.message)
        }
        return try {
            // Returns null only when UTF-8 encoding fails.
            jsonObj.toString().toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            RLog.e("SilentMessage", "UnsupportedEncodingException ", e)
            null
        }
    }


    override fun toString(): String {
        return "SilentMessage{" +
                "content='" + content + '\''.toString() +
                ", localMsgId='" + localMsgId + '\''.toString() +
                ", extra='" + extra + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the Parcel constructor exactly: extra, content, s_t_ms,
     * localMsgId, user, mentioned info, the burn flag as an Int, then the duration.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, extra)
        ParcelUtils.writeToParcel(dest, content)
        ParcelUtils.writeToParcel(dest, s_t_ms)
        ParcelUtils.writeToParcel(dest, localMsgId)
        ParcelUtils.writeToParcel(dest, getUserInfo())
        ParcelUtils.writeToParcel(dest, getMentionedInfo())
        // Written as Int 1 or 0 because the reader turns only 1 back into true.
        ParcelUtils.writeToParcel(dest, if (isDestruct) 1 else 0)
        ParcelUtils.writeToParcel(dest, destructTime)
    }

    /**
     * 初始化上下文信息和消息数据。
     * @param p 将消息数据通过 Parcel 对象传入。
     */
    constructor(p: Parcel) : this() {
        extra = ParcelUtils.readFromParcel(p)
        content = ParcelUtils.readFromParcel(p)
        try {
            // A failed read of s_t_ms or localMsgId is swallowed and leaves the field null, and
            // reading continues from the Parcel's current position.
            s_t_ms = ParcelUtils.readFromParcel(p)
        } catch (e: Exception) {

        }
        try {
            localMsgId = ParcelUtils.readFromParcel(p)
        } catch (e: Exception) {

        }
        setUserInfo(ParcelUtils.readFromParcel(p, UserInfo::class.java))
        setMentionedInfo(ParcelUtils.readFromParcel(p, MentionedInfo::class.java))

        val flag = ParcelUtils.readIntFromParcel(p)
        // True only when the flag read is exactly 1, so null or 0 gives false.
        isDestruct = !(flag == null || flag != 1)
        destructTime = ParcelUtils.readLongFromParcel(p)!!
    }

    /**
     * 构造函数。
     *
     * @param content 消息包含的内容。
     */
    constructor(content: String) : this() {
        this.content = content
    }

    /**
     * Builds the message from the payload made by encode; with null data or undecodable text every
     * field keeps its default.
     */
    constructor(data: ByteArray?) : this() {
        var jsonStr: String? = null
        try {
            if (data == null) {
                RLog.e("SilentMessage", "data is null ")
                return
            }
            // An oversized payload is only logged, and parsing still goes ahead.
            if (data.size >= 1024 * 40) {
                RLog.e("SilentMessage", "SilentMessage length is larger than 40KB, length :" + data.size)
            }
            jsonStr = String(data, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            RLog.e("SilentMessage", "UnsupportedEncodingException ", e)
        }
        if (jsonStr == null) {
            RLog.e("SilentMessage", "jsonStr is null ")
            return
        }
        try {
            val jsonObj = JSONObject(jsonStr)
            // Each key is optional and overwrites its field only when present.
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content")
            }
			if (jsonObj.has("s_t_ms")) {
                s_t_ms = jsonObj.optString("s_t_ms")
            }
			if (jsonObj.has("localMsgId")) {
                localMsgId = jsonObj.optString("localMsgId")
            }
            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra")
            }
            if (jsonObj.has("user")) {
                // getJSONObject throws when the value is not an object; the catch below then skips
                // the remaining keys but keeps those already set.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")))
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")))
            }
            if (jsonObj.has("isBurnAfterRead")) {
                isDestruct = jsonObj.getBoolean("isBurnAfterRead")
            }
            if (jsonObj.has("burnDuration")) {
                destructTime = jsonObj.getLong("burnDuration")
            }
        } catch (e: JSONException) {
            RLog.e("SilentMessage", "JSONException " + e.message)
        }


    }

    /**
     * Serves as the Parcelable creator and also offers obtain, a factory that sets only content.
     */
    companion object CREATOR: Parcelable.Creator<SilentMessage> {

        /**
         * 构造函数。
         *
         * @param text 消息包含的内容。
         * @return SilentMessage 对象。
         */
        fun obtain(text: String): SilentMessage {
            val model = SilentMessage()
            model.content = text
            return model
        }

        override fun createFromParcel(p: Parcel): SilentMessage {
            return SilentMessage(p)

        }

        override fun newArray(size: Int): Array<SilentMessage?> {
            return arrayOfNulls(size)
        }
    }


}
