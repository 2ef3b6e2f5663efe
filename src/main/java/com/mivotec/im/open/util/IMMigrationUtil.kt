/*
 * Copies each conversation's pinned state within tag "1" to the conversation itself, once per
 * user. migrate checks a per-user "migrate_" preference flag and, if it is unset, migration starts
 * a background coroutine that loads the tagged conversations and passes each to handleTopByTag.
 * The callback-based RongCoreClient calls are turned into suspending calls with suspendCoroutine,
 * so the steps run strictly one after another. Once the loop ends, the flag is saved and a
 * "message_receive" event is posted so listeners can refresh.
 */
package com.mivotec.im.open.util

import com.mivotec.im.open.IMHelper
import com.belviria.CommonApp
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.data.PreferenceManager
import com.belviria.common.data.getSpValue
import com.belviria.common.data.putSpValue
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object IMMigrationUtil {

    /**
     * 处理会话置顶
     */
    private suspend fun handleTopByTag(conversation: Conversation) {
        // 查询会话在标签 "1" 中的置顶状态，失败时按未置顶处理
        val isTop = suspendCoroutine<Boolean> { continuation ->
            RongCoreClient.getInstance().getConversationTopStatusInTag(
                ConversationIdentifier(
                    conversation.conversationType, conversation.targetId
                ), "1", object : IRongCoreCallback.ResultCallback<Boolean>() {
                    override fun onSuccess(result: Boolean) {
                        continuation.resume(result)
                    }

                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                        // A failed status query counts as not pinned, so that conversation is
                        // skipped and the loop goes on.
                        continuation.resume(false)
                    }
                })
        }
        // Only pinned conversations are changed, and the 300 ms pause follows only a pin call;
        // unpinned ones cost just the status query.
        if (isTop) {
            IMHelper.setConversationTop(conversation.targetId, isTop, conversation.conversationType)
            // 停顿一下
            delay(300)
        }
    }

    /**
     * 只需要处理置顶
     */
    private fun migration() {
        GlobalScope.launch {
            // Runs on GlobalScope, tied to no lifecycle, and waits a fixed 3000 ms before the
            // first query.
            delay(3000)
            // One page request from start 0 with a count of 1000, so at most 1000 conversations
            // are handled in one run.
            val list = suspendCoroutine<List<Conversation>?> { continuation ->
                RongCoreClient.getInstance().getConversationsFromTagByPage("1", 0L, 1000,
                    object : IRongCoreCallback.ResultCallback<List<Conversation>>() {
                        override fun onSuccess(list: List<Conversation>?) {
                            continuation.resume(list ?: mutableListOf())
                        }

                        override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                            IMLog.writerLog("migration->loadConversations ：code = $errorCode,", 1)
                            continuation.resume(null)
                        }
                    })
            }
            // A query error ends the job without setting the flag, so it runs again next time; an
            // empty result sets the flag and ends the job without posting the refresh event.
            if (list.isNullOrEmpty()) {
                if (list != null) putSpValue(CommonApp.application, "migrate_" + PreferenceManager.getInstance().userId, true)
                return@launch
            }
            // Conversations are handled in sequence, and each call waits for its callback. With 10
            // pinned conversations, the loop takes at least 10 × 300 ms = 3 s.
            for (conversation in list) {
                handleTopByTag(conversation)
            }
            putSpValue(CommonApp.application, "migrate_" + PreferenceManager.getInstance().userId, true)
            withContext(Dispatchers.Main) {
                LiveDataBus.get().with("message_receive")
                    .postValue(MsgEvent("message_receive", MsgEvent.TYPE.MESSAGE))
            }
        }
    }

    /**
     * 迁移
     */
    fun migrate() {
        // Any exception from reading the flag or starting the job is printed and swallowed.
        try {
            // Defaults to false, so a user with no stored flag starts the migration.
            val status = CommonApp.application.getSpValue(
                "migrate_" + PreferenceManager.getInstance().userId, false
            ) as Boolean
            // 如果已经恢复过了 ，那么久啥都不用干了
            if (status) {
                return
            }
            IMLog.writerLog("开始迁移")
            migration()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // migration() only schedules its work and returns; the flag is set there once the
        // conversations have been handled.
        IMLog.writerLog("迁移完成")
    }
}
