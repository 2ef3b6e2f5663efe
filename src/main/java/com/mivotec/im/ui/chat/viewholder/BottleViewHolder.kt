/*
 * Renders a drift-bottle message as a card on the left or right, depending on message direction.
 * onBind and onBindPayloads route by direct, and setLeft or setRight shows one panel and adds a
 * card built by getView. getView translates the whole content. Then parseCustomData reads the
 * custom JSON into actionList, and doRegex fills the "[##]" placeholders and records the inserted
 * ranges in indexList. newContent carries the text between these steps, and direction also picks
 * the text colours, images and title string.
 */
package com.mivotec.im.ui.chat.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.DrawableIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.ItemRemindMessageBinding
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.vo.Direct
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage
import org.json.JSONArray

class BottleViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((itemView: View, uiMessage: UIMessage, action: Int) -> Unit)?
) : BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context),
    parent, false), messageLongClickCallBack) {

    /**
     * Working text for one getView call, reset from message.content each time.
     */
    private var newContent: String? = null
    private val translateResMap = TranslateResource.map
    private var actionList = mutableListOf<Action>()
    private var indexList = mutableListOf<RegexIndex>()

    /**
     * One element of the custom JSON array; only title is used here, as placeholder text.
     */
    data class Action(
        var action: String = "",
        var title: String = ""
    )

    /**
     * Start is inclusive and end exclusive, both as offsets into newContent after that
     * replacement.
     */
    class RegexIndex {
        var start = 0
        var end = 0
    }


    // Replaces each "[##]" placeholder in the content with the (translated) title of the matching action
    private fun doRegex() {
        for (i in actionList.indices) {
            // Each pass searches from the start, so the i-th action fills the first placeholder
            // that remains. Surplus actions are skipped, and surplus placeholders stay visible.
            val index = newContent?.indexOf("[##]") ?: -1
            if (index != -1) {
                val textContent = actionList[i].title
                val replaceContent = translateResMap[textContent] ?: textContent
                RegexIndex().apply {
                    start = index
                    // For "Open [##]" with title "Chat", start is 5 and end is 9.
                    end = start + replaceContent.length
                    indexList.add(this)
                }
                // index + 4 skips the four-character "[##]", turning the example into "Open Chat".
                newContent =
                    newContent?.substring(0, index) + replaceContent + newContent?.substring(index + 4)

            }
        }

    }

    private fun getView(): View {
        val bottleTipsBinding = ItemRemindMessageBinding.inflate(LayoutInflater.from(parent.context), null, false)
        val rawContent = message.content
        newContent = rawContent
        // TextUtils.isEmpty is true for both null and "". In that case the text is hidden and no
        // custom data is parsed.
        if (TextUtils.isEmpty(rawContent)) {
            bottleTipsBinding.tvContent.visibility = View.GONE
        } else {
            bottleTipsBinding.tvContent.visibility = View.VISIBLE
            if (translateResMap.containsKey(rawContent)) {
                newContent = translateResMap[rawContent]
            }
            // This runs after the whole-text translation, so the placeholders are filled in the
            // translated string.
            parseCustomData()
            bottleTipsBinding.tvContent.text = newContent
        }
        // Only RIGHT gets white text and the "_to" images; every other direction keeps the
        // layout's default text colour.
        if (message.direct == Direct.RIGHT.value) {
            bottleTipsBinding.tvContent.setTextColor(Color.WHITE)
            bottleTipsBinding.tvTitleText.setTextColor(Color.WHITE)
            bottleTipsBinding.ivWatermark.setImageResource(DrawableIds.icon_msg_drift_bottle_watermark_to)
            bottleTipsBinding.ivTag.setImageResource(DrawableIds.icon_msg_drift_bottle_tag_to)
            bottleTipsBinding.tvTitleText.text = TranslateResource.getStringResources("he_got_my_bottle")
        } else {
            bottleTipsBinding.ivWatermark.setImageResource(DrawableIds.icon_msg_drift_bottle_watermark)
            bottleTipsBinding.ivTag.setImageResource(DrawableIds.icon_msg_drift_bottle_tag)
            bottleTipsBinding.tvTitleText.text = TranslateResource.getStringResources("i_got_his_bottle")
        }

        return bottleTipsBinding.root
    }

    private fun parseCustomData() {
        // Both lists are cleared so that data from an earlier bind of this holder does not mix in.
        actionList.clear()
        indexList.clear()
        val customStr = message.messageData?.data?.custom
        if (customStr != null && customStr.isNotEmpty()) {
            val jsonArray = JSONArray(customStr)
            for (i in 0 until jsonArray.length()) {
                val custom = Action()
                val jsonObject = jsonArray.getJSONObject(i)
                // getString throws JSONException when a key is missing, so every element needs
                // both "action" and "title".
                val action = jsonObject.getString("action")
                val title = jsonObject.getString("title")
                custom.action = action
                custom.title = title
                actionList.add(custom)
            }
            doRegex()
        }
    }

    override fun onBind(
        messageList: MutableList<UIMessage>,
        uiMessage: UIMessage,
        position: Int,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String,
        isGroupMessage: Boolean
    ) {
        super.onBind(
            messageList,
            uiMessage,
            position,
            avatar,
            leftVipLevel,
            rightVipLevel,
            isGroupMessage,
        )
        // Any value other than Direct.RIGHT.value, including unknown ones, is drawn on the left.
        when(uiMessage.direct){
            Direct.RIGHT.value -> setRight()
            else -> setLeft()
        }
    }

    override fun onBindPayloads(
        message: UIMessage,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String
    ) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
        // Payload updates use the same direction split but call the payload variants of the
        // setters.
        when(message.direct){
            Direct.RIGHT.value -> setRightPayloads()
            else -> setLeftPayloads()
        }
    }

    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        setLeftMessageBackground()
        binding.leftMessage.setPadding(0,0,0,0)
        binding.leftMessage.addView(getView())
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // The right side shows Login.avatar, not the avatar argument passed to onBind.
        ImageLoader.displayImage(
            binding.rightAvatar.context,
            Login.avatar,
            binding.rightAvatar,
            168,
            168
        )
        setRightMessageBackground()
        binding.rightMessage.setPadding(0,0,0,0)
        // Each call adds a newly built card to rightMessage.
        binding.rightMessage.addView(getView())
    }

}
