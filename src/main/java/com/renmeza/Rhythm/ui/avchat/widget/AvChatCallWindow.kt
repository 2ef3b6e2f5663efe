package com.renmeza.Rhythm.ui.avchat.widget

import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.model.InviteUser
import com.norravo.avchat.AVChatManager

/**
 * 呼叫窗口：记下正在呼叫(等对方接听)的用户，发起一对一视频呼叫。
 * 指定了用户时交给 AVChatManager 打开通话页；随机匹配(uid 为空)要由匹配服务给出对方，
 * 这里没有对方可呼叫，回调 false。
 */
object AvChatCallWindow {

    private val callingUsers = mutableListOf<InviteUser>()

    /**
     * @param let 发起后(不论结果)回调，调用方用来刷新列表状态
     * @param callback 呼叫是否已发出(通话页已打开)
     */
    fun call(
        uid: Int?,
        avatar: String,
        isRandomMatch: Boolean = false,
        createInType: String = "",
        let: () -> Unit = {},
        callback: (Boolean) -> Unit = {}
    ) {
        val context = ActivityList.getTopActivity() ?: CommonApp.application
        if (uid == null || uid <= 0) {
            let()
            callback(false)
            return
        }
        val user = InviteUser(avatar, uid)
        callingUsers.removeAll { it.id == uid }
        callingUsers.add(user)
        AVChatManager.call(
            context,
            uid,
            avatar = avatar,
            source = createInType,
            inType = createInType
        ) { success, _ ->
            // 没有打开通话页(自己正忙)时，不再算作呼叫中
            if (success != true) callingUsers.remove(user)
            callback(success == true)
        }
        let()
    }

    fun getCallUser(uid: String?): InviteUser? =
        callingUsers.firstOrNull { it.id?.toString() == uid }

    fun getCallingUserList(): List<InviteUser>? = callingUsers.toList().takeIf { it.isNotEmpty() }

    /** 是否有正在呼叫的用户 */
    fun checkCalling(): Boolean = callingUsers.isNotEmpty()

    /**
     * 取消对某个用户的呼叫；是当前呼出的对象时，一并取消这次呼叫
     */
    fun cancelCall(uid: String) {
        callingUsers.removeAll { it.id?.toString() == uid }
        if (AVChatManager.beCalledId.toString() == uid) {
            AVChatManager.chatCancel()
        }
    }

    /** 收起窗口：不再显示任何呼叫中的用户 */
    fun dismiss() {
        callingUsers.clear()
    }
}
