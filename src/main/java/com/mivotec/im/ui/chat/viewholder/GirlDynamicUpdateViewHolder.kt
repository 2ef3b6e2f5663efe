/*
 * Renders a chat message that announces a posted dynamic as a card. onBind lets the base holder
 * bind first, then setView parses the message's JSON item into Item, inflates the card layout into
 * the custom area and fills in the tip, a preview image, the text and the publish time. Tapping
 * the card passes the item id to the app bridge. Both chat bubble panels are hidden so only the
 * card shows, and any parse or format error is logged and swallowed.
 */
package com.mivotec.im.ui.chat.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.belviria.CommonApp
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 动态
 */
class GirlDynamicUpdateViewHolder(parent: ViewGroup) : BaseMessageViewHolder(parent,
                                                                             MessageItemBinding.inflate(
                                                                                 LayoutInflater.from(
                                                                                     parent.context),
                                                                                 parent,
                                                                                 false
                                                                             )) {
    /**
     * JSON shape of the message's item payload. Timestamps are strings, and public_at must hold
     * whole seconds, because it is parsed with toLong.
     */
    data class Item(val id: String,
                    val uid: String,
                    val content: String,
                    // 宽
                    val width: String,
                    // 高
                    val height: String,
                    val public_at: String,
                    val like_at: String,
                    val photo_list: List<Data>,
                    val video_list: List<Data>)

    /**
     * One media entry. For videos the cover is shown, and for photos the filename is used as the
     * image source.
     */
    data class Data(val cover: String, val filename: String)

    /**
     * Builds the card from the current message. It bails out before inflating anything when the
     * item payload is missing.
     */
    private fun setView() {
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.GONE

        /**
         * With a null payload the method returns with both panels already hidden, so the row shows
         * no content.
         */
        val dataJsonString = message.messageData?.data?.item ?: return
        try {
            Log.w("动态消息", " ${dataJsonString}")
            // A malformed payload throws here and lands in the catch below, before any layout is
            // inflated.
            val item = JSONUtil.fromJSON(dataJsonString, Item::class.java)
            // With a root given, the layout is attached to customLayout, and the returned root is
            // what the findViewById calls below search.
            View.inflate(this@GirlDynamicUpdateViewHolder.parent.context,
                    LayoutIds.item_dynamic_message,
                    binding.customLayout).apply {
                findViewById<View>(ViewIds.dynamicLayout).setOnClickListener {
                    // Does nothing when no bridge listener is registered.
                    CommonApp.iBridgeListener?.toDynamicDetail(this@GirlDynamicUpdateViewHolder.parent.context, item.id)
                }
                val dynamicTip = findViewById<TextView>(ViewIds.dynamicTip)
                // The sender's own messages skip the tip, and everyone else's show the translated
                // tip text.
                if (message.uid == Login.uid) {
                    // 自己 - 隐藏动态提示文字
                    dynamicTip.visibility = View.GONE
                } else {
                    // 对方 - 显示动态提示文字
                    dynamicTip.visibility = View.VISIBLE
                    dynamicTip.text = TranslateResource.getStringResources("posted_a_dynamic")
                }
                val dynamicPic: ImageFilterView = findViewById(ViewIds.dynamicPic)
                val dynamicVideoIcon: View = findViewById(ViewIds.dynamicVideoIcon)
                // Video takes priority over photos, so a dynamic with both previews the first
                // video's cover. Both previews are requested at 360 by 360.
                if (item.video_list.isNotEmpty()) {
                    dynamicPic.visibility = View.VISIBLE
                    // 视频封面
                    ImageLoader.displayImage(dynamicPic.context, item.video_list[0].cover, dynamicPic, 360, 360)
                } else if (item.photo_list.isNotEmpty()) {
                    dynamicPic.visibility = View.VISIBLE
                    dynamicVideoIcon.visibility = View.GONE
                    // 图片
                    ImageLoader.displayImage(dynamicPic.context,
                                             item.photo_list[0].filename,
                                             dynamicPic,
                                             360,
                                             360)
                } else {
                    dynamicPic.visibility = View.GONE
                    dynamicVideoIcon.visibility = View.GONE
                }
                // Treats both null and an empty string as missing, and falls back to the
                // translated prompt text.
                val content = if (TextUtils.isEmpty(item.content)) {
                    TranslateResource.getStringResources("go_and_watch")
                } else item.content
                findViewById<TextView>(ViewIds.dynamicContent).text = content
                // The value is converted from seconds to milliseconds, so "90" becomes 90000 ms.
                // It is formatted in the device's default time zone. A non-numeric value throws
                // after the card is inflated, which leaves it partly filled.
                val texts = SimpleDateFormat("MM.dd HH:mm", Locale.CHINA).format(Date(item.public_at.toLong() * 1000))
                findViewById<TextView>(ViewIds.dynamicTime).text = texts
            }
        } catch (e: Exception) {
            // Errors are only logged, so a bad item never crashes the list.
            e.printStackTrace()
            Log.e("动态消息", e.message.toString())
        }
    }

    override fun onBind(messageList: MutableList<UIMessage>,
                        uiMessage: UIMessage,
                        position: Int,
                        avatar: String,
                        leftVipLevel: String,
                        rightVipLevel: String,
                        isGroupMessage: Boolean) {
        // The base binding runs first. setView then reads message and binding, which come from the
        // base class.
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)
        setView()
    }
}
