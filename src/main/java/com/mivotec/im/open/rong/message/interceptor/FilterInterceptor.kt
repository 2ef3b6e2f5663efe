/*
 * Decides whether an incoming chat message should be dropped or acted on before it is shown, and
 * returns true when it has been consumed. `intercept` passes the SDK message to `filterMsg`. That
 * method first drops consecutive repeats, then sends known data types to their handlers and
 * deletes messages whose type is missing or not listed in `DataType`. The handlers delete messages
 * through `IMHelper`, may remove conversations, and for recall notices mark an earlier history
 * message as recalled. The only state is the last seen `msg_id`, which every non-null message
 * overwrites.
 */
package com.mivotec.im.open.rong.message.interceptor

import app.resources.ColorRes2
import com.mivotec.im.model.ShutUpData
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.provider.convert.UIMessageFactory
import com.mivotec.im.open.rong.message.interceptor.base.MessageChain
import com.mivotec.im.open.rong.message.interceptor.base.MessageInterceptor
import com.mivotec.im.open.rong.message.type.BaseSearchableWordMessage
import com.mivotec.im.open.util.IMLog
import com.mivotec.im.ui.group.GroupChatActivity
import com.mivotec.im.vo.DataType
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.config.ShowGameSwitcher
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.JSONUtil
import com.model.ReceiveData
import com.model.UIMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import org.json.JSONObject

class FilterInterceptor : MessageInterceptor {

    /**
     * Holds the `msg_id` of the previous message, as text. It starts at "-1" so the first message
     * can never match it.
     */
    private var lastMessageId = "-1"

    /**
     * 过滤消息
     */
    private fun filterMsg(message: Message, chain: MessageChain): Boolean {
        val receiveData: ReceiveData? = chain.uiMessage.messageData
        // The duplicate check runs before the type check, so a repeated message is deleted even if
        // its type is unknown.
        if (handleDuplicateMessage(message, receiveData)) return true
        // "group_dismiss" and "fans_tip" reach the `when` only if `DataType` also lists them as
        // values. Otherwise they fall into the unknown branch and are deleted.
        return if (receiveData != null && hasType(receiveData.type ?: "")) {
            when (receiveData.type) {
                "group_dismiss" -> {
                    //解散
                    groupDismiss(message, receiveData)
                    return true
                }
                "fans_tip" -> {
                    //禁言
                    fansTip(message, receiveData)
                }
                // A game message is kept (false) while the game switch is on. When the switch is
                // off, the message is deleted and the result is true.
                DataType.GAME_DRAWLOG.value -> {
                    //游戏消息
                    if (!ShowGameSwitcher.getSwitch()) {
                        IMLog.writerLog("开始删除消息-游戏消息")
                        deleteMessage(message);return true
                    }
                    return false
                }
                else -> false
            }
        } else {
            IMLog.writerLog("开始删除消息-未知消息")
            deleteMessage(message)
            true
        }
    }

    private fun groupDismiss(message: Message, receiveData: ReceiveData) {
        //群聊界面被解散
        val topActivity = ActivityList.getTopActivity()
        // The toast is shown and the screen closed only when the group chat screen is on top. The
        // message and the group conversation are removed either way.
        if (topActivity != null && topActivity is GroupChatActivity) {
            val content: BaseSearchableWordMessage =
                    message.content as BaseSearchableWordMessage
            val string =
                    CustomTextUtil(content.content ?: "").getSpannableString(
                            topActivity,
                            ColorRes2.blue
                    )
            topActivity.runOnUiThread {
                ToastUtils.showToast(string.toString())
                topActivity.finish()
            }
        }
        IMLog.writerLog("开始删除消息-群聊解散")
        IMHelper.deleteMessage(message.messageId) {
        }
        // An empty string is used as the target when the dismiss data carries no `club_group_id`.
        IMHelper.removeOneConversation(
                receiveData.to?.club_group_id ?: "",
                Conversation.ConversationType.GROUP
        )
    }

    private fun fansTip(message: Message, receiveData: ReceiveData): Boolean {
        // The payload is read twice: the `data` object inside the serialised `ReceiveData`, then a
        // `data` string inside that object, which is parsed as `ShutUpData`.
        val data: JSONObject =
                JSONObject(JSONUtil.toJSON(receiveData)).optJSONObject("data")
                        ?: return false
        val data_str = data.optString("data") ?: return false
        val shutUp: ShutUpData = JSONUtil.fromJSON(data_str, ShutUpData::class.java)
        // A non-empty `recall_msg_id` means this message is a recall notice. The earlier message
        // is marked recalled and the notice itself is deleted.
        if (shutUp.recall_msg_id?.isNotEmpty() == true) {
            //撤回消息
            handleWebRecall(message, shutUp.recall_msg_id ?: "");IMHelper.deleteMessage(message.messageId) {
            }
            return true
        }
        if (data.optString("action") == "fans_tip" && shutUp.quit_id?.isNotEmpty() == true && shutUp.notice_ids?.isNotEmpty() == true) {
            val notice =
                    shutUp.notice_ids?.firstOrNull { it == PreferenceManager.getInstance().userId.toString() }
            // The notice is hidden unless the current user is the `quit_id` or appears in
            // `notice_ids`. For example, with user 7, `quit_id` "3" and `notice_ids` ["4"], the
            // message is deleted. With `notice_ids` ["7"], it is kept.
            if (shutUp.quit_id != PreferenceManager.getInstance().userId.toString() && notice == null) {
                IMHelper.deleteMessage(message.messageId)
                return true
            }
        }
        return false
    }

    private fun handleDuplicateMessage(
            message: Message?,
            receiveData: ReceiveData?
    ): Boolean {
        return if (message == null) {
            false
        } else if (newMessageId(receiveData) == lastMessageId && lastMessageId.isNotEmpty()) {
            try {
                IMLog.writerLog("开始删除消息-重复消息")
                IMHelper.deleteMessage(message.messageId)
            } catch (e: Throwable) {
            }
            lastMessageId = newMessageId(receiveData)
            true
        } else false.also { lastMessageId = newMessageId(receiveData) }
    }

    /**
     * Yields "" when there is no data or no `msg_id`.
     */
    private fun newMessageId(data: ReceiveData?): String {
        return if (data?.msg_id != null) data.msg_id.toString() else ""
    }

    private fun handleWebRecall(message: Message, messageUId: String) {
        IMHelper.getHistory(
                message.conversationType,
                message.targetId ?: "",
                0
        ) { list ->
            if (list == null) return@getHistory
            // Finds the recalled message by matching its `msg_id` against the recall id. Its
            // `sdk_msg_id` then locates the matching SDK message in the same history list.
            val msg: UIMessage? =
                    UIMessageFactory.convert(list).firstOrNull { it.messageData?.msg_id == messageUId }
            val msgSdk =
                    list.firstOrNull { msg != null && it.messageId == msg.sdk_msg_id }
                            ?: return@getHistory
            // A message that has already been replaced by a recall notification is left untouched.
            if (msgSdk.content is RecallNotificationMessage
            ) {
                return@getHistory
            }
            msg?.isRecallMessage = true
            // The stored JSON is built from the incoming notice's own `messageJson`, with
            // `data.isRecallMessage` set to true. It is then written onto the recalled SDK
            // message.
            val messageJson: JSONObject =
                    JSONObject(UIMessageFactory.convert(message).messageJson ?: "")
            messageJson.optJSONObject("data")?.put("isRecallMessage", true)
            IMHelper.updateRecallMsg(
                    msgSdk.messageId,
                    messageJson.toString(),
                    msgSdk.targetId
            )
            IMHelper.setMessageRead(msgSdk.messageId) {
                // If marking the message read fails, all unread messages of that target are
                // cleared instead. The refresh event is posted in both cases.
                if (!it) {
                    IMHelper.clearMessagesUnread(msgSdk.targetId, msgSdk.conversationType)
                }
                LiveDataBus.get().with("message_receive")
                        .postValue(MsgEvent.create("message_receive", MsgEvent.TYPE.MESSAGE))
            }
        }
    }

    private fun deleteMessage(message: Message) {
        IMHelper.deleteMessage(message.messageId) {
            // The conversation is looked up only after the delete completes, so a conversation
            // left with no latest message is removed rather than shown empty.
            IMHelper.getConversation(
                    message.conversationType,
                    message.targetId
            ) {
                if (it == null || it.latestMessage == null) {
                    IMHelper.removeOneConversation(message.targetId)
                }
            }
        }
    }

    private fun hasType(chatType: String): Boolean {
        val index = try {
            val types = DataType.values()
            val typeList = types.filter { it.value == chatType }
            // A chat type that matches no `DataType` value maps to `UNKNOWN`, and then `hasType`
            // returns false.
            if (typeList.isNotEmpty()) typeList[0].index else DataType.UNKNOWN.index
        } catch (e: Exception) {
            DataType.UNKNOWN.index
        }
        return index != DataType.UNKNOWN.index
    }

    override fun intercept(chain: MessageChain): Boolean {
        return filterMsg(chain.sdkMessage, chain)
    }
}
