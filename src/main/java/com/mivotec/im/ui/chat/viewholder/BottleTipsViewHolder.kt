/*
 * Renders a left-side tip message whose text may hold "[##]" placeholders and whose optional
 * button runs an action. setLeft adds a fresh view from getView. getView translates the whole
 * content, parseCustom reads the custom JSON into actionList, doRegex fills the placeholders and
 * parseCustomButton styles and wires the button. newContent is shared between these steps, so
 * getView must set it before parseCustom runs.
 */
package com.mivotec.im.ui.chat.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivotec.im.databinding.ItemBottleTipsMessageBinding
import com.mivotec.im.databinding.MessageItemBinding
import com.belviria.common.activity.webview.Clickable
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage
import org.json.JSONArray
import org.json.JSONObject

class BottleTipsViewHolder(parent: ViewGroup,) : BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context),parent,false) ,null ) {

    /**
     * Working copy of the message text; getView resets it and doRegex rewrites it.
     */
    private var newContent: String? = null
    private val translateResMap = TranslateResource.map
    private var actionList: MutableList<Custom> = mutableListOf<Custom>()
    /**
     * Offsets of each inserted title within newContent, appended by doRegex.
     */
    private var indexList: MutableList<RegexIndex> = mutableListOf<RegexIndex>()

    // Replaces each "[##]" placeholder in the content with the (translated) title of the matching action
    private fun doRegex(){
        for (i in actionList.indices) {
            // The search restarts at position 0 on each pass, so action i fills the first
            // placeholder still left, and a null text counts as having none. Extra actions add
            // nothing, and extra placeholders stay in the text.
            val index = newContent?.indexOf("[##]") ?: -1
            if (index != -1) {
                val textContent = actionList[i].title!!
                val replaceContent = translateResMap[textContent]?:textContent
                RegexIndex().apply {
                    start = index
                    // The end is exclusive: for "Tap [##] now" and title "Open", start is 4 and
                    // end is 8.
                    end = start + replaceContent.length
                    indexList.add(this)
                }
                // Skipping index + 4 drops exactly the four characters of "[##]", giving "Tap Open
                // now" in that example.
                newContent = newContent?.substring(0,index) + replaceContent + newContent?.substring(index + 4)

            }
        }

    }

    private fun getView(): View {
        val customBinding = ItemBottleTipsMessageBinding.inflate(LayoutInflater.from(parent.context), null, false)
        val rawContent = message.content
        newContent = rawContent
        // A whole-text translation applies only when the raw content is itself a key of the map.
        if (translateResMap.containsKey(rawContent)){
            newContent = translateResMap[rawContent]
        }
        parseCustom(customBinding)
        parseCustomButton(customBinding)
        return customBinding.root
    }

    /**
     * Missing "action" or "title" keys become empty strings through optString. A malformed array
     * makes JSONArray throw out of this method.
     */
    private fun parseCustom(customBinding: ItemBottleTipsMessageBinding){
        val customStr = message.messageData?.data?.custom
        actionList.clear()
        if (customStr != null && customStr.isNotEmpty()){
            val jsonArray = JSONArray(customStr)
            for (i in 0 until jsonArray.length()){
                val custom = Custom()
                val jsonObject = jsonArray.getJSONObject(i)
                val action = jsonObject.optString("action")
                val title = jsonObject.optString("title")
                custom.action = action
                custom.title = title
                actionList.add(custom)
            }
            doRegex()
        }
        // This runs even with no custom data, so the translated or raw content is still shown.
        customBinding.tvContent.text = newContent
    }

    private fun parseCustomButton(customBinding: ItemBottleTipsMessageBinding){
        val customButton = message.messageData?.data?.custom_button
        val custom = customButton?.let {
             getCustom(it)
        }
        // With no custom_button, the button's text, colour and click handler are left as they are.
        custom?.apply {
            if (translateResMap.containsKey(this.title)){
                customBinding.tvBtn.text = translateResMap[this.title]
            }else{
                customBinding.tvBtn.text = this.title
            }
            // Expects the button background to be a GradientDrawable and color to be a string that
            // Color.parseColor accepts; otherwise this throws.
            val background: GradientDrawable = customBinding.tvBtn.background as GradientDrawable
            background.setColor(Color.parseColor(this.color))
            customBinding.tvBtn.background = background
            customBinding.tvBtn.onClick {
                // Params that are not a JSON object become null instead of stopping the click.
                val params = try {
                    JSONObject(this.params)
                }catch (_:Throwable){
                    null
                }
                Clickable(this.action.orEmpty(), this.title.orEmpty(), params, 0).performClick(parent.context)
            }
        }
    }

    /**
     * Always lays out on the left, whatever the message direction.
     */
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
        setLeft()
    }

    override fun onBindPayloads(
        message: UIMessage,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String
    ) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
    }

    /**
     * Each call inflates a new content view and adds it to leftMessage.
     */
    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        setLeftMessageBackground()
        binding.leftMessage.addView(getView())
    }

}
