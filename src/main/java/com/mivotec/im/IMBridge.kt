/*
 * Implements IIMBridge so code outside the IM module can open chat screens, send or store messages
 * and read unread counts. Most methods delegate directly to IMHelper, MessageRepository or the
 * chat activities. The gift and Rong send methods first parse JSON into ReceiveData to get a
 * target id or a timestamp. sayHello fetches a greeting from the user API before it opens the
 * chat.
 */
package com.mivotec.im

import android.content.Context
import android.content.Intent
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.provider.convert.DataParseAdapter
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.mivotec.im.repository.MessageRepository
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.chat.ForwardActivity
import com.mivotec.im.ui.group.GroupChatActivity
import com.mivotec.im.vo.MessageAction
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.intface.IIMBridge
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.JSONUtil
import com.model.GiftList
import com.model.ReceiveData
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.json.JSONException
import org.json.JSONObject

class IMBridge : IIMBridge {

    override fun getRongLogZip(): String {
        return IMHelper.getLogFile()
    }

    override fun toForward(context: Context, list: ArrayList<String>) {
        // The list goes to ForwardActivity as a String ArrayList extra under the key textContent.
        context.startActivity(Intent(context, ForwardActivity::class.java).putExtra("textContent", list))
    }

    override fun inGroupActivity(context: Context): Boolean {
        // Checks the runtime type of the context itself, so an application context or a wrapper
        // around the activity returns false.
        return context is GroupChatActivity
    }

    override fun toGroupChat(context: Context, uid: String, nickName: String) {
        GroupChatActivity.toChat(context, uid, nickName)
    }

    override fun toChat(context: Context, uid: String) {
        ChatActivity.toChat(context, uid)
    }

    override fun sentRongMessage(message: String, isGroup: Boolean) {
        val receiveData = JSONUtil.fromJSON(message, ReceiveData::class.java)
        // Group messages are addressed by to.club_group_id and private ones by to.uid. If to or
        // that field is null, the message is dropped without notice.
        val key: String? = if (isGroup) receiveData.to?.club_group_id else receiveData.to?.uid
        if (key == null) return
        // The raw JSON string is sent as content, not the parsed object, and the conversation type
        // follows isGroup.
        MessageRepository.getInstance().sendRongMessage(key, message, if (isGroup) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE)
    }

    override fun sentGiftMessage(uid: String, data: String, type: Int) {

        // Mode 1 stores a gift message and passes a gift item to MessageRepository. Mode 2 only
        // stores the raw data as a custom private message. Mode 3 only passes a gift item and
        // stores nothing. Any other value does nothing.
        when (type) {
            1 -> {
                val receiveData: ReceiveData? =
                    if (data.isNotEmpty()) JSONUtil.fromJSON(data, ReceiveData::class.java) else null
                if (receiveData == null) return
                // A zero s_t_ms is replaced with the device clock in milliseconds, so the saved
                // message never gets time zero.
                if (receiveData.s_t_ms == 0L) {
                    receiveData.s_t_ms = System.currentTimeMillis()
                }
                val giftItem = DataParseAdapter.messageAdapterGiftItem(receiveData)
                //消息入库
                val message = DataParseAdapter.giftAdapterEMessage(uid, receiveData)
                IMHelper.saveMessage(message, receiveData.s_t_ms)
                // Only the fifth slot, the gift item, is filled, and every other MessageAction
                // field stays null.
                val messageAction = MessageAction(null, null, null, null, giftItem, null, null)
                MessageRepository.getInstance().setMessageAction(messageAction)
            }

            2 -> {
                val receiveData: ReceiveData? =
                    if (data.isNotEmpty()) JSONUtil.fromJSON(data, ReceiveData::class.java) else null
                if (receiveData == null) return
                if (receiveData.s_t_ms == 0L) {
                    receiveData.s_t_ms = System.currentTimeMillis()
                }
                LoggUtil.logDebug("sendDamandGiftMessage: $data", "sendText")

                //消息入库
                val message =
                    Message.obtain(uid, Conversation.ConversationType.PRIVATE, CustomMessage.obtain(data))
                IMHelper.saveMessage(message, receiveData.s_t_ms)
            }

            3 -> {
                //对于单聊送礼仅显示需要插入礼物item到消息中，不需要与服务端交互
                val giftItem: GiftList.GiftItem? = JSONUtil.fromJSON(data, GiftList.GiftItem::class.java)
                val messageAction = MessageAction(null, null, null, null, giftItem, null, null)
                MessageRepository.getInstance().setMessageAction(messageAction)
            }
        }
    }

    override fun sayHello(uid: String, username: String, avatar: String, popId: String) {
        getAccostContentThenSend(uid, username, avatar, popId)
    }


    override fun getTotalUnread(callback: (unReadTotal: Int) -> Unit) {
        // Passes IMHelper's total unread count to the caller unchanged.
        IMHelper.getTotalUnread {
            callback(it)
        }
    }

    /**
     * 在聊天界面获取打招呼语句后，进入聊天界面时直接携带一条招呼语打入到聊天界面
     */
    private fun getAccostContentThenSend(uid: String, username: String, avatar: String, popId: String) {
        // Requests only the accost_msg_content field, and the callback gets the result as a JSON
        // string.
        val provider = UserApiProvider(null)
        val param = mapOf("infos" to "accost_msg_content")
        provider.getUserInfoByInfos(param, onResultCallback = {
            try {
                val dataObj = JSONObject(it)
                //携带招呼语进入聊天界面，并设置已发送过打招呼语句
                ChatActivity.toChatWithHello(
                    ActivityList.getTopActivity()!!,
                    uid,
                    username,
                    avatar,
                    dataObj.optString("accost_msg_content"),
                    "",
                    popId
                )
                // The hello flag for this uid is cleared only after the chat is started, and on a
                // JSON error it stays as it was.
                PreferenceManager.getInstance().setCanSayHello(false, uid)
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
        })
    }

}
