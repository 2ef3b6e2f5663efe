package listener

import com.model.EmotionList

/**
 * 聊天输入栏的事件, implemented by the chat screens.
 */
interface ChatEventListener {
    fun sendText()
    fun sendGift()
    fun sendPhoto()
    fun sendAVChatVideo()
    fun sendStaffVideo()
    fun sendStaffPhoto()
    fun sendEmotion(emotion: EmotionList.Data.DataList)
    fun startSendVoice()
    fun cancelSendVoice()
    fun endSendVoice()
    fun selectedBG(selected: Boolean)
    fun actionJumpToCoinConvert(type: String?)
    fun scrollToBttom()
    fun sending()
}
