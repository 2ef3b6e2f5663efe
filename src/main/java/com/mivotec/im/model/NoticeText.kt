package com.mivotec.im.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.belviria.common.activity.webview.Clickable
import com.belviria.common.utils.TranslateResource
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * 系统提示文案: a translated text whose {key} placeholders are filled from "custom" nodes (each a
 * text, optionally clickable with an action and params), an optional leading image (img_url) and
 * the buttons of "actions". The JSON may be the message data itself or hold it under "data".
 */
class NoticeText(json: String) {

    /** the text with every placeholder filled */
    var formatString: String? = null

    var imgUrl: String = ""

    /** 按钮, each a NoticeText.Action */
    val actionList: ArrayList<Any> = ArrayList()

    /** the filled-in parts that are shown in colour, clickable when they carry an action */
    private val parts = ArrayList<Part>()

    class Action(
        var title: String? = null,
        var color: String? = null,
        var button_color: String? = null,
        var action: String? = null,
        var params: JSONObject? = null
    )

    private class Part(val text: String, val action: String?, val params: JSONObject?, val color: String?, val start: Int)

    init {
        try {
            var obj = JSONObject(json)
            if (!obj.has("text") && obj.optJSONObject("data") != null) {
                obj = obj.getJSONObject("data")
            }
            imgUrl = obj.optString("img_url")
            var text = TranslateResource.getStringResources(obj.optString("text"))
            if (text.isEmpty()) text = obj.optString("text")
            val custom = obj.optJSONObject("custom")
            val matcher = Pattern.compile("\\{([^}]*)\\}").matcher(text)
            val keys = ArrayList<String>()
            while (matcher.find()) {
                matcher.group(1)?.let { keys.add(it) }
            }
            var pos = 0
            for (key in keys) {
                val node = custom?.optJSONObject(key) ?: continue
                var value = node.optString("text")
                if (node.optInt("trans") == 1) {
                    value = TranslateResource.getStringResources(value)
                }
                val start = text.indexOf("{$key}", pos)
                if (start < 0) continue
                text = text.substring(0, start) + value + text.substring(start + key.length + 2)
                pos = start + value.length
                parts.add(Part(value, node.optString("action").ifEmpty { null }, node.optJSONObject("params"), node.optString("color").ifEmpty { null }, start))
            }
            formatString = text
            val actions = obj.optJSONArray("actions")
            if (actions != null) {
                for (i in 0 until actions.length()) {
                    val item = actions.optJSONObject(i) ?: continue
                    actionList.add(
                        Action(
                            TranslateResource.getStringResources(item.optString("title")).ifEmpty { item.optString("title") },
                            item.optString("color"),
                            item.optString("button_color"),
                            item.optString("action"),
                            item.optJSONObject("params")
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The text with its filled-in parts coloured (colorRes unless the node names a colour) and
     * clickable where they carry an action, after the image when one is given; null when the JSON
     * had no text.
     */
    fun getSpannableString(context: Context, image: Drawable?, colorRes: Int): SpannableString? {
        val text = formatString ?: return null
        val builder = SpannableStringBuilder()
        if (image != null) {
            val size = (context.resources.displayMetrics.density * 16).toInt()
            image.setBounds(0, 0, size, size)
            builder.append(" ")
            builder.setSpan(ImageSpan(image), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
        }
        val offset = builder.length
        builder.append(text)
        val defaultColor = ContextCompat.getColor(context, colorRes)
        for (part in parts) {
            if (part.text.isEmpty()) continue
            val start = part.start
            val end = start + part.text.length
            val color = try {
                if (part.color.isNullOrEmpty()) defaultColor else android.graphics.Color.parseColor(part.color)
            } catch (e: Exception) {
                defaultColor
            }
            if (part.action != null) {
                builder.setSpan(Clickable(part.action, part.text, part.params, color), offset + start, offset + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.setSpan(ForegroundColorSpan(color), offset + start, offset + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannableString(builder)
    }
}
